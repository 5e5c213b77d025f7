/*
 * Builds a tinted tag reading "+N%" for a ShopItem, sized to its text: a left cap, a white-pixel
 * middle and a right cap, all tinted by the item's gold tier, with the black label on top.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.ShopItem;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class FreeStripe extends AGGroup {

    private static final float GAP = 7f;

    ShopItem item;

    public FreeStripe(ShopItem item) {
        this.item = item;
        TextureRegion leftTex = TexUtils.getTextureRegion(Regions.FREE_STRIPE_LEFT);
        TextureRegion rightTex = TexUtils.getTextureRegion(Regions.FREE_STRIPE_RIGHT);
        TextureRegion middleTex = TexUtils.getTextureRegion(Regions.PIXEL_WHITE);

        Image left = new Image(leftTex);

        Image right = new Image(rightTex);

        Image middle = new Image(middleTex);

        BitmapTextActor text = new BitmapTextActor("+" + item.getFreePercent() + "%", Font.fnt_bungee_24);

        // Width is both caps plus the text plus a 7-unit gap on each side; with 20-unit caps and
        // 60-unit text that is 20 + 60 + 20 + 14 = 114. The height follows the left cap.
        setSize(left.getWidth() + text.getWidth() + right.getWidth() + 2f * GAP, left.getHeight());
        left.setPosition(0, 0);
        middle.setPosition(left.getWidth(), 0);
        // The middle fills what lies between the caps; in the example 114 - 40 = 74, the text
        // width plus both gaps.
        middle.setSize(this.getWidth() - left.getWidth() - right.getWidth(), left.getHeight());
        // bottomRight alignment puts the right cap's right edge on the tag's right edge whatever
        // the cap's width.
        right.setPosition(this.getWidth(), 0, Align.bottomRight);
        text.setPosition(getWidth() / 2f, getHeight() - 3f);

        left.setColor(getColor(item));
        middle.setColor(getColor(item));
        right.setColor(getColor(item));

        text.setColor(Color.BLACK);
        text.getColor().a = 0.9f;

        addActor(left);
        addActor(middle);
        addActor(right);
        addActor(text);
    }

    /**
     * Only the three GOLDS tiers get their own colours; any other item gets white, which leaves
     * the textures untinted.
     */
    private Color getColor(ShopItem item) {
        switch (item) {
            case GOLDS_SMALL:
                return Colors.FREE_STRIPE_SMALL;
            case GOLDS_BIG:
                return Colors.FREE_STRIPE_BIG;
            case GOLDS_HUGE:
                return Colors.FREE_STRIPE_HUGE;

            default:
                return Color.WHITE;
        }
    }
}
