/*
 * Immutable pair of a reward kind and an amount, such as 50 coins or one booster, listed by
 * Challenge.
 */
package sk.garnorio.games.mergepoker.data;

public class ChallengeReward {

    private ChallengeRewardType type;
    private int amount;

    public ChallengeReward(ChallengeRewardType type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ChallengeRewardType getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

}
