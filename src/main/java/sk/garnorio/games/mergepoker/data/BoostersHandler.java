/*
 * Static booster state shared across the game: the activated booster, which Deck.getNextCard
 * checks for BACK, and flags that record booster use.
 */
package sk.garnorio.games.mergepoker.data;

import sk.garnorio.games.mergepoker.utils.Booster;

public class BoostersHandler {

    public static Booster activated;
    public static boolean usedAny;
    public static boolean usedBack;
    public static boolean usedBackForStats;

}
