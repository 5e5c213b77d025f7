/*
 * Shows the player's level as separator-formatted text beside a star in a fixed 200×40 box, and
 * publishes where star animations should stop. The text is refreshed from Storage only in frames
 * where the shown value is out of sync.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.NumberUtils;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class Level extends AGGroup {

    /**
     * Value last written to text. It starts at 0, so while Storage.level is 0 the placeholder "-"
     * stays.
     */
    long level;
    BitmapTextActor text;

    public Level(float x, float y, int align) {
        setSize(200, 40);
        setPosition(x, y, align);

        DebugBackground debugBackground = new DebugBackground(Color.GRAY);
        addActor(debugBackground);

        Image icon = new Image(TexUtils.getTextureRegion(Regions.STAR));
        icon.setPosition(getWidth() - 16, getHeight() / 2 + 1.3f, Align.center);
        addActor(icon);

        text = new BitmapTextActor("-", Font.fnt_bungee_40);
        text.setColor(Colors.TEXT_LEVEL);
        text.setPosition(getWidth() - 40, getHeight());
        text.setHorizontalAlign(Align.right);
        addActor(text);

        // star
        float STAR_STOP_X = Vars.WORLD_WIDTH - 30 - (getWidth() - icon.getX(Align.center));
        // Carries the icon's offset from this box's top-right corner over to a corner 30 in from
        // the world's right edge and 30 + BORDER_TOP_SHIFT + 90 below its top.
        float STAR_STOP_Y = Vars.WORLD_HEIGHT - 30 - Vars.BORDER_TOP_SHIFT - 90 - (getHeight() - icon.getY(Align.center));
        Vars.STAR_STOP = new Vector2(STAR_STOP_X, STAR_STOP_Y);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (level != Storage.level) {
            // While a level gain is pending, the old value is shown: level 12 with levelAdd 3
            // displays 9. Since 9 differs from 12, the text is set again every frame until
            // levelAdd drops to 0.
            if (Storage.levelAdd > 0) {
                level = Storage.level - Storage.levelAdd;
            } else {
                level = Storage.level;
            }
            text.setText(NumberUtils.thousandsSeparation(level));
        }
    }
}
