/*
 * One requirement within a challenge: play a number of decks, or find a number of a given poker
 * hand. Progress is computed on demand from Storage counters and capped at the required count. The
 * label comes from the task type or from the hand title.
 */
package sk.garnorio.games.mergepoker.data;

import com.badlogic.gdx.math.MathUtils;

public class ChallengeTask {

    ChallengeTaskType type;
    int countRequired;
    Win win;

    public ChallengeTask(ChallengeTaskType type, int countRequired, Win win) {
        this.type = type;
        this.countRequired = countRequired;
        this.win = win;
    }

    /**
     * Used for PLAY_DECK tasks and leaves win null; the other methods read win only for the other
     * task type.
     */
    public ChallengeTask(ChallengeTaskType type, int countRequired) {
        this.type = type;
        this.countRequired = countRequired;
    }

    public ChallengeTaskType getType() {
        return type;
    }

    public int getCountRequired() {
        return countRequired;
    }

    public Win getWin() {
        return win;
    }

    public String getName() {
        if (type == ChallengeTaskType.PLAY_DECK) return type.getName();
        else if (win == Win.W_STRAIGHT_FLUSH) {
            return win.getTitle() + "\nOR BETTER";
        } else {
            return win.getTitle();
        }
    }

    public int getCountDone() {
        if (type == ChallengeTaskType.PLAY_DECK) return MathUtils.clamp(Storage.challengeDecks, 0, countRequired);

        int count = Storage.challengeWins[win.getIndex()];
        // Royal flushes and five of a kind count toward the straight flush task. Example: 0
        // straight flushes plus 1 royal flush gives 1, which meets a requirement of 1.
        if (win == Win.W_STRAIGHT_FLUSH) {
            count = count + Storage.challengeWins[Win.W_ROYAL_FLUSH.getIndex()];
            count = count + Storage.challengeWins[Win.W_5_OF_A_KIND.getIndex()];
        }
        // Capping progress at the requirement is what lets Challenge.isDone compare sums.
        return MathUtils.clamp(count, 0, countRequired);
    }

}
