/*
 * Builds one challenge from its type as a fixed list of tasks and rewards. Each booster reward is
 * added only if that booster's unlock value in Storage is positive when the object is built.
 * Progress is not stored here: tasks read counters from Storage, and the claimed flag lives in
 * Storage.challengesClaimed at the type's index. isDone and getPercentDone combine the task counts
 * for claiming and display.
 */
package sk.garnorio.games.mergepoker.data;

import java.util.ArrayList;
import java.util.List;

public class Challenge {

    ChallengeType challengeType;
    List<ChallengeTask> tasks;
    List<ChallengeReward> rewards;

    public Challenge(ChallengeType challengeType) {
        this.challengeType = challengeType;

        tasks = new ArrayList<>();
        rewards = new ArrayList<>();

        // Every current ChallengeType has a case. A type without one would leave tasks empty,
        // making isDone true and getPercentDone compute 0/0, which is NaN in float.
        switch (challengeType) {
            case CHALLENGE_1:
                tasks.add(new ChallengeTask(ChallengeTaskType.PLAY_DECK, 3));
                tasks.add(new ChallengeTask(ChallengeTaskType.FIND_HAND, 5, Win.W_2_PAIRS));
                tasks.add(new ChallengeTask(ChallengeTaskType.FIND_HAND, 5, Win.W_PAIR));

                // The coin reward is the starting deck price, 50.
                rewards.add(new ChallengeReward(ChallengeRewardType.COIN, Bet.DECK_PRICE_START.intValue()));
                break;

            case CHALLENGE_2:
                tasks.add(new ChallengeTask(ChallengeTaskType.PLAY_DECK, 6));
                tasks.add(new ChallengeTask(ChallengeTaskType.FIND_HAND, 5, Win.W_STRAIGHT));
                tasks.add(new ChallengeTask(ChallengeTaskType.FIND_HAND, 5, Win.W_3_OF_A_KIND));

                rewards.add(new ChallengeReward(ChallengeRewardType.COIN, Bet.DECK_PRICE_START.intValue()));
                // The unlock is checked only here, so a booster unlocked later appears only in a
                // Challenge built after that point.
                if (Storage.featureUnlockedBoosterBack > 0) {
                    rewards.add(new ChallengeReward(ChallengeRewardType.BOOSTER_BACK, 1));
                }
                break;

            case CHALLENGE_3:
                tasks.add(new ChallengeTask(ChallengeTaskType.PLAY_DECK, 9));
                tasks.add(new ChallengeTask(ChallengeTaskType.FIND_HAND, 5, Win.W_FULL_HOUSE));
                tasks.add(new ChallengeTask(ChallengeTaskType.FIND_HAND, 5, Win.W_FLUSH));

                rewards.add(new ChallengeReward(ChallengeRewardType.GOLD, (int) GoldSettings.CHALLENGE_3_GOLDS));
                if (Storage.featureUnlockedBoosterBomb > 0) {
                    rewards.add(new ChallengeReward(ChallengeRewardType.BOOSTER_BOMB, 1));
                }
                break;

            case CHALLENGE_4:
                tasks.add(new ChallengeTask(ChallengeTaskType.PLAY_DECK, 12));
                tasks.add(new ChallengeTask(ChallengeTaskType.FIND_HAND, 1, Win.W_4_OF_A_KIND));

                rewards.add(new ChallengeReward(ChallengeRewardType.GOLD, (int) GoldSettings.CHALLENGE_4_GOLDS));
                if (Storage.featureUnlockedBoosterSwap > 0) {
                    rewards.add(new ChallengeReward(ChallengeRewardType.BOOSTER_SWAP, 1));
                }
                break;

            case CHALLENGE_5:
                tasks.add(new ChallengeTask(ChallengeTaskType.PLAY_DECK, 15));
                tasks.add(new ChallengeTask(ChallengeTaskType.FIND_HAND, 1, Win.W_STRAIGHT_FLUSH));

                rewards.add(new ChallengeReward(ChallengeRewardType.GOLD, (int) GoldSettings.CHALLENGE_5_GOLDS));
                if (Storage.featureUnlockedBoosterJoker > 0) {
                    rewards.add(new ChallengeReward(ChallengeRewardType.BOOSTER_JOKER, 1));
                }
                break;
        }
    }

    public ChallengeType getChallengeType() {
        return challengeType;
    }

    public List<ChallengeTask> getTasks() {
        return tasks;
    }

    public List<ChallengeReward> getRewards() {
        return rewards;
    }

    /**
     * The flag is read from and written to shared Storage, so every Challenge object of the same
     * type sees the same value.
     */
    public boolean isClaimed() {
        return Storage.challengesClaimed[challengeType.getIndex()];
    }

    public void setClaimed(boolean claimed) {
        Storage.challengesClaimed[challengeType.getIndex()] = claimed;
    }

    public boolean isDone() {
        int countRequired = 0;
        int countDone = 0;
        // getCountDone clamps each task to its requirement, so the sums match only when every task
        // is finished. Example: requirements 3, 5, 5 total 13; progress 3, 5, 4 totals 12, so the
        // challenge is not done.
        for (ChallengeTask task : getTasks()) {
            countRequired += task.getCountRequired();
            countDone += task.getCountDone();
        }

        return countDone == countRequired;
    }

    public float getPercentDone() {
        float percent = 0;
        float count = 0;
        // Averages the fraction for each task instead of pooling the counts. Example for
        // CHALLENGE_4: 6 of 12 decks is 0.5 and 0 of 1 four of a kind is 0, giving 0.25.
        for (ChallengeTask task : getTasks()) {
            percent += (float)task.getCountDone() / task.getCountRequired();
            count+=1;
        }

        return percent / count;
    }

}
