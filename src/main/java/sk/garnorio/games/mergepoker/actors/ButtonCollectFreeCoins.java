/*
 * Claim button for the periodic free-coin reward. Each frame, act checks the storage countdown: at
 * or below zero the button turns active; otherwise it turns inactive and shows the remaining
 * minutes and seconds. A claim stamps the reward time, grants credit and 10 golds, then runs the
 * dialog animation and records stats and an analytics event.
 */
package sk.garnorio.games.mergepoker.actors;

import sk.garnorio.games.mergepoker.data.Bet;
import sk.garnorio.games.mergepoker.data.StatsLine;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.firebase.FirebaseEvent;
import sk.garnorio.games.mergepoker.utils.DateUtils;
import sk.garnorio.games.mergepoker.utils.Ref;

public class ButtonCollectFreeCoins extends AbstractButton {

    DialogFreeCoins dialogFreeCoins;

    public ButtonCollectFreeCoins(DialogFreeCoins dialogFreeCoins) {
        this.dialogFreeCoins = dialogFreeCoins;
        setTextActive("CLAIM");
        // Placeholder only, since act overwrites it with the formatted countdown every frame while
        // the reward is pending.
        setTextInactive(":00");
    }

    @Override
    protected void touchAction() {
        // The countdown is checked again here, so a touch that lands while the timer is still
        // running grants nothing.
        if (Storage.getMillsSecondsToFreeCoins() <= 0) {
            Storage.lastRewardDate = System.currentTimeMillis();
            Storage.addCredit(Bet.DECK_PRICE_START);
            Storage.golds = Storage.golds + 10;
            dialogFreeCoins.runAnimation();
            Ref.stats.incrementSessionData(StatsLine.HARVEST);
            Ref.firebase.logEvent(FirebaseEvent.harvest_coins, null);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if(Storage.getMillsSecondsToFreeCoins() <= 0){
            if(!isActive())
                setActive(true);
        }else{
            if(isActive())
                setActive(false);
            setTextInactive(DateUtils.formatAbsoluteMMSS(Storage.getMillsSecondsToFreeCoins()));
        }
    }
}
