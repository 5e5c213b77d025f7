/*
 * Draws a static 80-unit bar for the challenges screen, stacked in add order: a body-coloured
 * fill, the BodyBgGrid pattern, a 30% black overlay and a faint notice about the daily reset.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class FooterChallenges extends AGGroup {

    public static final float HEIGHT = 80f;

    public FooterChallenges() {
        setSize(Vars.WORLD_WIDTH, HEIGHT);

        Image bg = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        bg.setFillParent(true);
        bg.setColor(Colors.BODY_BG);
        addActor(bg);

        addActor(new BodyBgGrid(getWidth(), getHeight()));

        // Added after the grid so the black layer at alpha 0.3 darkens both the fill and the grid
        // beneath it.
        Image bg2 = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        bg2.setFillParent(true);
        bg2.setColor(Color.BLACK);
        bg2.getColor().a = 0.3f;
        addActor(bg2);

        BitmapTextActor text = new BitmapTextActor("CHALLENGES RESET DAILY AT 6 A.M.", Font.fnt_bungee_24);
        text.setColor(Colors.TEXT_ALMOST_WHITE);
        // Alpha 0.2 on the near-white colour keeps the notice faint against the dark bar.
        text.getColor().a = 0.2f;
        text.setPosition(getWidth() / 2f, 52f);
        addActor(text);
    }
}
