/*
 * Shows the player's gold balance in a 200x40 box, with a coin at the right and a right-aligned
 * number. Each frame act compares the shown value with Storage and rewrites the text only on a
 * change. The constructor also publishes Vars.GOLD_STOP, a fixed point in world coordinates.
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

public class Golds extends AGGroup {

    /**
     * Starting at -1111 makes the first act call see a difference from Storage.golds and replace
     * the "x" placeholder text.
     */
    long count = -1111;
    BitmapTextActor text;

    public Golds(float x, float y, int align) {
        setSize(200, 40);
        setPosition(x, y, align);

        addActor(new DebugBackground(Color.GRAY));

        Image goldImage = new Image(TexUtils.getTextureRegion(Regions.GOLD));
        goldImage.setPosition(getWidth() - 16, getHeight() / 2 + 1.3f, Align.center);
        addActor(goldImage);

        text = new BitmapTextActor("x", Font.fnt_bungee_40);//bungee_40
        text.setColor(Colors.TEXT_GOLDS);
        text.setPosition(getWidth() - 40, getHeight());
        text.setHorizontalAlign(Align.right);
        addActor(text);

        // These use fixed margins rather than the x and y passed in, as if the box's right edge
        // were 30 units from the world's right edge. With the coin center at 184, x1 is
        // WORLD_WIDTH - 46. Its y of 21.3 puts y1 18.7 below WORLD_HEIGHT - 30 - BORDER_TOP_SHIFT
        // - 45.
        float x1 = Vars.WORLD_WIDTH - 30 - (getWidth() - goldImage.getX(Align.center));
        float y1 = Vars.WORLD_HEIGHT - 30 - Vars.BORDER_TOP_SHIFT - 45 - (getHeight() - goldImage.getY(Align.center));
        Vars.GOLD_STOP = new Vector2(x1, y1);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (count != Storage.golds) {
            // While goldsAdd is positive, the shown value lags the stored balance by goldsAdd.
            // That keeps count unequal to Storage.golds, so the text is rewritten every frame
            // until goldsAdd drops to zero.
            if (Storage.goldsAdd > 0)
                count = Storage.golds - Storage.goldsAdd;
            else
                count = Storage.golds;
            text.setText(NumberUtils.thousandsSeparation(count));
        }
    }
}
