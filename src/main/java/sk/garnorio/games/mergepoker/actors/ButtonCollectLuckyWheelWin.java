/*
 * Claim button for a lucky-wheel prize, built from a gold amount and parallel booster and amount
 * arrays. A touch deactivates it, credits the golds and each booster count to storage, and fills
 * an analytics map keyed "golds" plus each booster's name. It then logs the map and starts the
 * gold animation. After 2.5 seconds a timer resets the wheel's effects and closes the top dialog.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.utils.Timer;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.firebase.FirebaseEvent;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Ref;

public class ButtonCollectLuckyWheelWin extends AbstractButton {

    int winGolds;
    Booster[] boosters;
    int amounts[];
    DialogLuckyWheelWin dialog;


    public ButtonCollectLuckyWheelWin(int winGolds, Booster[] boosters, int[] amounts, DialogLuckyWheelWin dialog) {
        this.winGolds = winGolds;
        this.boosters = boosters;
        this.amounts = amounts;
        this.dialog = dialog;
        setTextActive("CLAIM");
        setTextInactive("CLAIMED");
    }


    @Override
    protected void touchAction() {
        setActive(false);
        Map<String, Object> map = new HashMap<>();
        Storage.golds = Storage.golds + winGolds;
        map.put("golds", winGolds);
        for (int i = 0; i < boosters.length; i++) {
            Storage.addBoosters(boosters[i], amounts[i]);
            // Keys come from booster names, so if one booster appears twice its later amount
            // overwrites the earlier one in the map, although storage receives both.
            map.put(boosters[i].name(), amounts[i]);
        }
        Ref.firebase.logEvent(FirebaseEvent.lucky_wheel, map);
        dialog.runGoldsAnimation();
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                ((WindowLuckyWheel) Ref.windowManager.get(Window.LUCKY_WHEEL)).luckyWheel.resetEffects();
                Ref.dialogsGroup.closeTopDialog();
            }
        }, 2.5f);
    }
}
