/*
 * Builds the shop window: a clipped draggable shop list under a title, a close button and the top
 * background. Each opening refreshes the list and the subtitle. The purchase system is initialised
 * after the window opens and again every three seconds of active time while it is visible or still
 * running actions.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Vars;

public class WindowShop extends AbstractWindow {

    ShopDraggable shopDraggable;
    TitleDialogBig title;
    /**
     * Seconds accumulated toward the next purchase-system init. It is reset to 0 at 3.
     */
    private float deltaInit = 0;

    public WindowShop() {

        AGGroup shopClip = new AGGroup();
        shopClip.setSize(Vars.WORLD_WIDTH, Vars.WORLD_HEIGHT - Top.HEIGHT - TitleDialogBig.HEIGHT);
        shopClip.setPosition(0, 0);
        shopClip.addActor(shopDraggable = new ShopDraggable());
        shopDraggable.moveToTop();

        addActor(shopClip);

        // title
        title = new TitleDialogBig(
                "SHOP",
                getSubtitle()
        );
        addActor(title);

        final ButtonCloseDialogBig closeButton = new ButtonCloseDialogBig();
        closeButton.setPosition(getWidth() - 66, title.getY(Align.center), Align.center);
        addActor(closeButton);

        addActor(new TopBG());

        setVisible(false);

    }

    @Override
    protected void doBeforeOpen() {

        shopDraggable.refresh();
        shopDraggable.moveToTop();
        // Boosters unlocked since the shop was built show in the subtitle.
        title.setSubtitle(getSubtitle());

        Ref.footer.hideAll();

    }

    private static String getSubtitle() {
        // The subtitle mentions boosters only once at least one booster is unlocked.
        return Storage.boostersUnlockedCount() > 0 ? "GOLDS, BOOSTERS AND COINS" : "GOLDS AND COINS";
    }

    @Override
    protected void doAfterOpen() {

        // Runs on every opening, in addition to the periodic call in act.
        Ref.purchaseHelper.initPurchaseSystem();

    }

    @Override
    public void act(float delta) {

        if (isVisible()) {
            super.act(delta);
        } else {
            // A hidden shop keeps acting only while actions are queued on it. Otherwise it returns
            // before the timer advances.
            if (getActions().size > 0) {
                super.act(delta);
            } else {
                return;
            }
        }

        deltaInit += delta;
        // For example, with 1/60 s frames, about 180 active frames trigger one init. Any overshoot
        // past 3 is dropped.
        if (deltaInit >= 3) {
            deltaInit = 0;
            Ref.purchaseHelper.initPurchaseSystem();
        }


    }
}
