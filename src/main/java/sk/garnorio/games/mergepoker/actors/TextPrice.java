/*
 * Lays out a price as two texts side by side: the main price, large and left-aligned at x 0, and a
 * smaller suffix from getPriceRight, right-aligned at the group's right edge. Both are black at
 * different opacities.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.ShopItem;
import sk.garnorio.games.mergepoker.data.ShopItemUtils;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Font;

public class TextPrice extends AGGroup {

    public TextPrice(ShopItem shopItem)  {
        BitmapTextActor priceRightBitmapTextActor = new BitmapTextActor(ShopItemUtils.getPriceRight(shopItem), Font.fnt_bungee_24);
        priceRightBitmapTextActor.setColor(Color.BLACK);
        priceRightBitmapTextActor.getColor().a = 0.7f;
        priceRightBitmapTextActor.setHorizontalAlign(Align.right);
        addActor(priceRightBitmapTextActor);

        BitmapTextActor priceBitmapTextActor = new BitmapTextActor(ShopItemUtils.getPrice(shopItem), Font.fnt_bungee_40);
        priceBitmapTextActor.setColor(Color.BLACK);
        priceBitmapTextActor.getColor().a = 0.85f;
        priceBitmapTextActor.setHorizontalAlign(Align.left);
        addActor(priceBitmapTextActor);

        // The width is the sum of both text widths so the two pieces fit end to end. The positions
        // can only be set after this, because the right text is anchored to the width.
        setWidth(priceRightBitmapTextActor.getWidth() + priceBitmapTextActor.getWidth());
        setHeight(priceBitmapTextActor.getHeight());
        priceRightBitmapTextActor.setPosition(getWidth(), priceRightBitmapTextActor.getHeight() + 2);
        // Both texts are placed at their own height plus 2.
        priceBitmapTextActor.setPosition(0, priceBitmapTextActor.getHeight()  + 2);
    }
}
