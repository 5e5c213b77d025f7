/*
 * A "SHOP" button that closes the topmost dialog and then opens the shop window.
 */
package sk.garnorio.games.mergepoker.actors;

import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Ref;

public class ButtonShop extends AbstractButton {

    BitmapTextActor text;

    public ButtonShop() {

        setTextActive("SHOP");
        setActive(true);
    }

    @Override
    protected void touchAction() {

        Ref.dialogsGroup.closeTopDialog();
        Ref.windowManager.openNewWindow(Window.SHOP);
    }
}
