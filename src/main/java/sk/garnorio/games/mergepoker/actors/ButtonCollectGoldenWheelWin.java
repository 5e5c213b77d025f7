/*
 * Claim button for a golden-wheel prize, built from a gold amount and parallel booster and amount
 * arrays. A touch deactivates it, adds the golds and each booster count to storage, spends one
 * golden wheel, saves, and starts the gold animation. After three seconds a timer resets the
 * wheel's effects and closes whichever dialog is on top. reset makes it active and visible again
 * for reuse.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Ref;

public class ButtonCollectGoldenWheelWin extends AbstractButton {

    int winGolds;
    Booster[] boosters;
    int amounts[];
    DialogGoldenWheelWin dialogGoldenWheelWin;

    public ButtonCollectGoldenWheelWin(int winGolds, Booster[] boosters, int[] amounts, DialogGoldenWheelWin dialogGoldenWheelWin) {
        this.winGolds = winGolds;
        this.boosters = boosters;
        this.amounts = amounts;
        this.dialogGoldenWheelWin = dialogGoldenWheelWin;
        setTextActive("CLAIM");
        setTextInactive("CLAIMED");
    }

    @Override
    protected void touchAction() {
        setActive(false);
        Storage.golds = Storage.golds + winGolds;
        // boosters and amounts are read at the same index, so amounts must be at least as long as
        // boosters.
        for (int i = 0; i < boosters.length; i++) {
            Storage.addBoosters(boosters[i], amounts[i]);
        }
        Storage.goldenWheel--;
        Storage.save();
        dialogGoldenWheelWin.runGoldsAnimation();
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                ((WindowGoldenWheel) Ref.windowManager.get(Window.GOLDEN_WHEEL)).goldenWheel.resetEffects();
                Ref.dialogsGroup.closeTopDialog();
            }
        }, 3);
    }

    public void reset(){
        setActive(true);
        setVisible(true);
    }
}
