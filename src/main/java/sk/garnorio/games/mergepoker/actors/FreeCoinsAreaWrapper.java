/*
 * Full-size backdrop that Footer slides in and out: a body-coloured fill, the BodyBgGrid pattern
 * and a 30% black overlay, with the FreeCoinsArea panel centred on top.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class FreeCoinsAreaWrapper extends AGGroup {

    FreeCoinsArea freeCoinsArea;

    public FreeCoinsAreaWrapper(float width, float height) {
        setSize(width, height);

        Image bg = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        bg.setFillParent(true);
        bg.setColor(Colors.BODY_BG);
        addActor(bg);
        addActor(new BodyBgGrid(getWidth(), getHeight()));


        // Added after the grid so the overlay darkens both earlier layers, as in FooterChallenges.
        Image darkBg = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        darkBg.setFillParent(true);
        darkBg.setColor(Color.BLACK);
        darkBg.getColor().a = 0.3f;
        addActor(darkBg);

        // Centred at half the width and height, so in Footer's 160-high bar the panel's centre
        // sits at y 80.
        addActor(freeCoinsArea = new FreeCoinsArea(getWidth() / 2, getHeight() / 2, Align.center));
    }
}
