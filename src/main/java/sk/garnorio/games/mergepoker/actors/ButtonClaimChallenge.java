/*
 * Claims one challenge's rewards when tapped. The first tap marks the challenge claimed, adds each
 * reward to Storage by type, sums the amounts per kind for a single toast and logs a claim event
 * with the challenge's index and name. The touched flag together with setActive(false) blocks
 * repeat taps until reset is called.
 */
package sk.garnorio.games.mergepoker.actors;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.mergepoker.data.Challenge;
import sk.garnorio.games.mergepoker.data.ChallengeReward;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.firebase.FirebaseEvent;
import sk.garnorio.games.mergepoker.toast.ToastReceivedSomething;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Ref;

public class ButtonClaimChallenge extends AbstractButton {

    Challenge challenge;
    /**
     * Set once a claim has been attempted; later taps return at once.
     */
    boolean touched;

    public ButtonClaimChallenge(Challenge challenge) {
        this.challenge = challenge;
        setTextActive("CLAIM");
        setTextInactive("CLAIMED");
        setActive(!challenge.isClaimed());

        // An already claimed challenge starts touched and inactive, so taps do nothing until reset.
        touched = challenge.isClaimed();
    }

    @Override
    protected void touchAction() {
        if (touched == true) {
            return;
        } else {
            touched = true;
            setActive(false);

            // A challenge that is already claimed gets the button disabled but pays nothing.
            if (challenge != null && challenge.isClaimed() == false) {
                // The challenge is marked claimed before the payout.
                challenge.setClaimed(true);

                int coinsClaimed = 0;
                int goldsClaimed = 0;
                int boostersClaimedBack = 0;
                int boostersClaimedBomb = 0;
                int boostersClaimedJoker = 0;
                int boostersClaimedSwap = 0;

                // Rewards of the same type add up: two GOLD rewards of 50 and 25 raise
                // Storage.golds by 75 and the toast shows 75. Coins go through Storage.addCredit,
                // and reward types not listed add nothing.
                for (ChallengeReward r : challenge.getRewards()) {
                    switch (r.getType()) {
                        case GOLD:
                            Storage.golds += r.getAmount();
                            goldsClaimed += r.getAmount();
                            break;
                        case COIN:
                            Storage.addCredit(r.getAmount());
                            coinsClaimed += r.getAmount();
                            break;
                        case BOOSTER_BACK:
                            Storage.addBoosters(Booster.BACK, r.getAmount());
                            boostersClaimedBack += r.getAmount();
                            break;
                        case BOOSTER_BOMB:
                            Storage.addBoosters(Booster.BOMB, r.getAmount());
                            boostersClaimedBomb += r.getAmount();
                            break;
                        case BOOSTER_SWAP:
                            Storage.addBoosters(Booster.SWAP, r.getAmount());
                            boostersClaimedSwap += r.getAmount();
                            break;
                        case BOOSTER_JOKER:
                            Storage.addBoosters(Booster.JOKER, r.getAmount());
                            boostersClaimedJoker += r.getAmount();
                            break;
                    }
                }

                // One toast carries all six totals, with 0 for kinds the challenge did not give.
                ToastReceivedSomething toast = new ToastReceivedSomething(
                        coinsClaimed, goldsClaimed,
                        boostersClaimedBack, boostersClaimedBomb, boostersClaimedSwap, boostersClaimedJoker);
                Ref.toastManager.showToast(toast);

                Map<String, Object> parameters = new HashMap<String, Object>();
                parameters.put("id", challenge.getChallengeType().getIndex());
                parameters.put("type", challenge.getChallengeType().name());
                Ref.firebase.logEvent(FirebaseEvent.challenge_claimed, parameters);
            }
        }
    }

    /**
     * Re-arms the button; for a challenge already claimed, the next tap passes the touched check
     * but still pays nothing.
     */
    public void reset() {
        touched = false;
        setActive(true);
    }

}
