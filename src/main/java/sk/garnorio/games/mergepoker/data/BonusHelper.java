/*
 * Decides whether a given bonus card goes into the deck numbered decks, using player level,
 * unlocked boosters and in-game booster collection counts read from Storage. Deck.setBonuses calls
 * it once per bonus card on each shuffle. The checks run in order: null, level gate, unlock gate,
 * the rule for every hundredth deck, then a schedule for each card.
 */
package sk.garnorio.games.mergepoker.data;

import sk.garnorio.games.mergepoker.utils.BonusCard;

public class BonusHelper {

    public static void test() {
    }

    public static boolean isInDeck(long decks, BonusCard card) {

        if (card == null) {
            return false;
        }

        if (card == BonusCard.WIN_X2 && Storage.level <= 1) {
            return false;
        }

        if (card.isBooster() && !Storage.isBoosterUnlocked(card.getBooster())) {
            return false;
        }

        // Past the gates above, any deck number divisible by 100, including 0, gets every
        // remaining bonus card.
        if (decks % 100 == 0) {
            return true;
        }

        switch (card) {

            // Booster schedules count decks since the stored unlock value, and the gap widens as
            // more are collected: every 3rd deck while fewer than 3 are collected, every 7th while
            // fewer than 6, then a prime gap per booster (59 here, 17, 29 and 43 below). Example:
            // unlocked at 10 with none collected, deck 16 gives 6 % 3 == 0, so the booster
            // appears; deck 17 does not.
            case BOOSTER_BACK:
                if (Storage.boosterBackInGameCollected < 3) {
                    return (decks - Storage.featureUnlockedBoosterBack) % 3 == 0;
                } else if (Storage.boosterBackInGameCollected < 6) {
                    return (decks - Storage.featureUnlockedBoosterBack) % 7 == 0;
                } else {
                    return (decks - Storage.featureUnlockedBoosterBack) % 59 == 0;
                }

            case BOOSTER_BOMB:
                if (Storage.boosterBombInGameCollected < 3) {
                    return (decks - Storage.featureUnlockedBoosterBomb) % 3 == 0;
                } else if (Storage.boosterBombInGameCollected < 6) {
                    return (decks - Storage.featureUnlockedBoosterBomb) % 7 == 0;
                } else {
                    return (decks - Storage.featureUnlockedBoosterBomb) % 17 == 0;
                }

            case BOOSTER_SWAP:
                if (Storage.boosterSwapInGameCollected < 3) {
                    return (decks - Storage.featureUnlockedBoosterSwap) % 3 == 0;
                } else if (Storage.boosterSwapInGameCollected < 6) {
                    return (decks - Storage.featureUnlockedBoosterSwap) % 7 == 0;
                } else {
                    return (decks - Storage.featureUnlockedBoosterSwap) % 29 == 0;
                }

            case BOOSTER_JOKER:
                if (Storage.boosterJokerInGameCollected < 3) {
                    return (decks - Storage.featureUnlockedBoosterJoker) % 3 == 0;
                } else if (Storage.boosterJokerInGameCollected < 6) {
                    return (decks - Storage.featureUnlockedBoosterJoker) % 7 == 0;
                } else {
                    return (decks - Storage.featureUnlockedBoosterJoker) % 43 == 0;
                }

            // Once past the level gate, the double-win card goes into every deck.
            case WIN_X2:
                return true;

            // Gold appears on deck numbers that are multiples of
            // GoldSettings.BONUS_GOLD_FREQUENCY.
            case GOLD:
                return decks % GoldSettings.BONUS_GOLD_FREQUENCY == 0;
        }

        // Any other bonus card is placed only by the hundredth-deck rule.
        return false;
    }

}
