/*
 * Shows a fixed-size dialog offering three shop items and a shop button, and retries
 * purchase-system setup while it is visible. The constructor builds the whole layout once,
 * stacking the rows from the top down. Then act() keeps a running timer that calls
 * Ref.purchaseHelper.initPurchaseSystem() about every three seconds.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.ShopItem;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Vars;

public class DialogOutOfCoins extends AbstractDialogSmall {

    /**
     * Seconds gathered since the last purchase-system retry. act() adds each frame's delta here
     * and sets it back to zero when it reaches 3.
     */
    private float deltaInit = 0;


    public DialogOutOfCoins() {
        super(600, 940);

        setPosition(Vars.WORLD_WIDTH/2f , Vars.WORLD_HEIGHT/2f, Align.center);
        setTitle("LACK OF COINS / GOLDS");
        setSubtitle("YOUR OPTIONS:");
        showCloseButton(Dialogs.OUT_OF_COINS);

        ShopItemRow shopItemRow = new ShopItemRow(ShopItem.COINS_MINI, getWidth()-20, false);
        // The first row's top sits 180 below the dialog top, at 940 - 180 = 760. Each next row
        // hangs 20 below the bottom of the row above it.
        shopItemRow.setPosition(getWidth()/2, getHeight()-180, Align.top);
        addActor(shopItemRow);

        ShopItemRow shopItemRow2 = new ShopItemRow(ShopItem.GOLDS_MINI, getWidth()-20, false);
        shopItemRow2.setPosition(getWidth()/2, shopItemRow.getY()-20, Align.top);
        addActor(shopItemRow2);

        ShopItemRow shopItemRow3 = new ShopItemRow(ShopItem.GOLDS_SMALL, getWidth()-20, false);
        shopItemRow3.setPosition(getWidth()/2, shopItemRow2.getY()-20, Align.top);
        addActor(shopItemRow3);


        ButtonShop buttonShop = new ButtonShop();
        buttonShop.setPosition(getWidth()/2, 90, Align.center);
        addActor(buttonShop);

        BitmapTextActor textActor = new BitmapTextActor("VISIT THE GAME SHOP FOR MORE OPTIONS", Font.fnt_bungee_21);
        textActor.setColor(Colors.TEXT_COINS);
        textActor.getColor().a = 0.5f;
        // The hint text sits 30 above the top edge of the shop button, so it moves if the button
        // moves.
        textActor.setPosition(getWidth()/2, buttonShop.getY(Align.top)+30);
        addActor(textActor);

    }


    @Override
    public void act(float delta) {
        // When hidden with no pending actions, the frame is skipped whole: the timer is not
        // advanced and no retry happens.
        if (!isVisible() && getActions().size <= 0) {
            return;
        }
        super.act(delta);
        deltaInit += delta;

        // The timer goes back to 0 rather than subtracting 3, so any overshoot is dropped. At 60
        // frames a second, a retry comes every 180 frames.
        if (deltaInit >= 3) {
            deltaInit = 0;

        	// init again IAP
            Ref.purchaseHelper.initPurchaseSystem();
        }
    }

    @Override
    public boolean isCloseableWithBackButton() {
        return true;
    }

}
