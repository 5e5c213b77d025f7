/*
 * Claim button for the level-up reward. The dialog must call setBoosterForAdd before a tap. The
 * tap hands that booster to storage, runs the dialog animation, logs the level, and closes the
 * level-up dialog after 2.5 seconds. act ties visibility to the active flag, so after a claim the
 * button stays hidden until reset.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.utils.Timer;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.firebase.FirebaseEvent;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Ref;

public class ButtonCollectLevelUp extends AbstractButton {

    public ButtonCollectLevelUp(DialogLevelUp dialogLevelUp) {
        this.dialogLevelUp = dialogLevelUp;
        setTextActive("CLAIM");
        setTextInactive("CLAIMED");
        setActive(true);
    }

    Booster boosterForAdd;
    DialogLevelUp dialogLevelUp;

    @Override
    public void touchAction() {
        // Deactivating first makes act hide the button from the next frame on.
        setActive(false);
        Storage.addLevelUpReward(boosterForAdd);
        dialogLevelUp.runAnimation();
        Map<String, Object> map = new HashMap<>();
        // Storage.level is read after addLevelUpReward runs, so the event carries whatever value
        // that call leaves.
        map.put("level", Storage.level);
        Ref.firebase.logEvent(FirebaseEvent.level_up, map);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                Ref.dialogsGroup.closeDialog(Dialogs.LEVEL_UP);
            }
        }, 2.5f);
    }

    public void setBoosterForAdd(Booster boosterForAdd) {
        this.boosterForAdd = boosterForAdd;
    }

    public void reset(){
        setActive(true);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        setVisible(isActive());
    }
}
