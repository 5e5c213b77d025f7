/*
 * A "PLAY!" button for the intro tutorial dialog; touching it marks the privacy policy as accepted
 * in Storage and closes that dialog.
 */
package sk.garnorio.games.mergepoker.actors;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.utils.Ref;

public class ButtonIntroPlay extends AbstractButton {

    public ButtonIntroPlay() {

        setTextActive("PLAY!");
        setActive(true);
    }

    @Override
    protected void touchAction() {

        Storage.privacyPolicyOK = true;
        
        Ref.dialogsGroup.closeDialog(Dialogs.TUTORIAL_INTRO);
    }
}
