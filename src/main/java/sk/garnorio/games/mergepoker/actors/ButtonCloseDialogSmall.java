/*
 * A 100x100 touch target that shows the dialog-close icon in its centre. When a touch is released,
 * it asks the shared dialogs group to close the dialog it was built for.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class ButtonCloseDialogSmall extends AGGroup {

    /**
     * The dialog this button closes. It is set once in the constructor and passed unchanged to
     * closeDialog.
     */
    Dialogs dialog;

    public ButtonCloseDialogSmall(Dialogs dialog) {
        this.dialog = dialog;
        setSize(100, 100);
        Image image;
        image = new Image(TexUtils.getTextureRegion(Regions.DIALOG_CLOSE));
        // The icon is centred from the group's own size, so setSize must run before this line.
        image.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        addActor(image);
        addListener(new TouchUpListener(getWidth(), getHeight()) {
            @Override
            public void touchUpAction() {
                closeAction();

            }
        });
    }

    public void closeAction() {
        Ref.dialogsGroup.closeDialog(dialog);
    }
}
