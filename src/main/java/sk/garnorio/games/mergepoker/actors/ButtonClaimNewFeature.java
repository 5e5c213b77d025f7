/*
 * Handles the "GREAT!" button of the new-feature dialog. With a booster, it deactivates itself,
 * hands the booster to Ref.movingBonus, hides the given icon and closes the dialog 1.3 s later;
 * with no booster it closes the dialog at once.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Ref;

public class ButtonClaimNewFeature extends AbstractButton {

    Booster booster;
    Image icon;

    public ButtonClaimNewFeature(Booster booster, Image icon) {
        this.booster = booster;
        this.icon = icon;

        setTextActive("GREAT!");
        setTextInactive("GREAT!");
        setActive(true);
    }

    @Override
    public void touchAction() {
        if (booster != null) {
            setActive(false);
            Ref.movingBonus.move(booster);
            icon.setVisible(false);

            // The dialog stays open for 1.3 s after the move starts.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    Ref.dialogsGroup.closeDialog(Dialogs.NEW_FEATURE);
                }
            }, 1.3f);

        } else {
            Ref.dialogsGroup.closeDialog(Dialogs.NEW_FEATURE);
        }
    }

}
