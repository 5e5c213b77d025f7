/*
 * Kinds of reward a challenge can grant: two currencies and one per booster.
 */
package sk.garnorio.games.mergepoker.data;

public enum ChallengeRewardType {

    GOLD, COIN, BOOSTER_BACK, BOOSTER_BOMB, BOOSTER_SWAP, BOOSTER_JOKER

}
