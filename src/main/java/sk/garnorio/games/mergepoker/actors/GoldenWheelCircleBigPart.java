/*
 * Draws one outer-ring label: a gold count followed by a coin, with a dark circle behind the coin,
 * inside a 180x244 box whose origin is its bottom center.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class GoldenWheelCircleBigPart extends AGGroup {

    Image gold;
    Image circle;
    BitmapTextActor text;

    public GoldenWheelCircleBigPart(long count) {
        setSize(180, 244);
        setOrigin(Align.bottom);

        text = new BitmapTextActor(String.valueOf(count), Font.fnt_bungee_64_gradient_outline);//bungee_64
        text.setColor(Colors.TEXT_GOLDS);
        text.setHorizontalAlign(Align.left);
        addActor(text);

        circle = new Image(TexUtils.getTextureRegion(Regions.CIRCLE56));
        circle.setColor(Color.BLACK);
        // The alpha is set after setColor so the black backdrop ends up 95% opaque.
        circle.getColor().a = 0.95f;
        addActor(circle);

        gold = new Image(TexUtils.getTextureRegion(Regions.GOLD_MEDIUM));
        addActor(gold);

        reset(0);
    }


    /**
     * Lays out the text and coin as one row centered in the box. For text 100 wide, the row is 100
     * + 10 + 48 = 158 wide, the text starts at x 90 - 79 = 11, and the coin center sits at 90 + 79
     * - 24 = 145. Layer 2 lowers the row by 40; any other layer leaves it at the top.
     */
    public void reset(int layer) {
        float shift = 10;
        float goldWidth = 48;
        float totalWidth = text.getWidth() + shift + goldWidth;
        float y = 0;
        if (layer == 1) {
            y = 0;
        } else if (layer == 2) {
            y = 40;
        }
        text.setPosition(getWidth() / 2 - totalWidth / 2, getHeight() - 10 + 22.5f - y);
        gold.setPosition(getWidth() / 2 + totalWidth / 2 - goldWidth / 2, getHeight() - goldWidth / 2 - y, Align.center);
        // The circle must be placed after the coin, because it copies the coin's center.
        circle.setPosition(gold.getX(Align.center), gold.getY(Align.center), Align.center);
    }
}
