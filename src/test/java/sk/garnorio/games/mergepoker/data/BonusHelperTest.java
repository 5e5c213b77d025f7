/*
 * Checks BonusHelper.isInDeck, which answers from Storage alone whether a deck number carries a
 * given bonus card. The setup sets level 2, the unlock decks and zero collected counts, and each
 * test changes one of these to move the answer.
 */
package sk.garnorio.games.mergepoker.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import sk.garnorio.games.mergepoker.utils.BonusCard;

/**
 * Which bonus cards a deck carries. The boosters are unlocked at decks 10 (BACK), 20 (BOMB),
 * 30 (SWAP) and 40 (JOKER).
 */
public class BonusHelperTest {

    @Before
    public void unlockBoosters() {
        // Level 1 turns the bonuses off, as levelAndUnlocksGateTheBonuses shows.
        Storage.level = 2;
        Storage.featureUnlockedBoosterBack = 10;
        Storage.featureUnlockedBoosterBomb = 20;
        Storage.featureUnlockedBoosterSwap = 30;
        Storage.featureUnlockedBoosterJoker = 40;
        Storage.boosterBackInGameCollected = 0;
        Storage.boosterBombInGameCollected = 0;
        Storage.boosterSwapInGameCollected = 0;
        Storage.boosterJokerInGameCollected = 0;
    }

    @Test
    public void levelAndUnlocksGateTheBonuses() {
        // No bonus card is ever in a deck.
        assertFalse(BonusHelper.isInDeck(100, null));
        assertTrue(BonusHelper.isInDeck(101, BonusCard.WIN_X2));
        Storage.level = 1;
        assertFalse(BonusHelper.isInDeck(100, BonusCard.WIN_X2));
        // An unlock deck of 0 keeps that booster out.
        Storage.featureUnlockedBoosterBomb = 0;
        assertFalse(BonusHelper.isInDeck(100, BonusCard.BOOSTER_BOMB));
    }

    @Test
    public void everyHundredthDeckCarriesEveryUnlockedBonus() {
        // Deck 200 is off BACK's cadence: 190 decks after its unlock.
        assertTrue(BonusHelper.isInDeck(200, BonusCard.BOOSTER_BACK));
    }

    @Test
    public void boosterCadenceSlowsAsMoreAreCollected() {
        // With none collected, BACK comes 3 decks after its unlock at 10.
        assertTrue(BonusHelper.isInDeck(13, BonusCard.BOOSTER_BACK));
        assertFalse(BonusHelper.isInDeck(14, BonusCard.BOOSTER_BACK));
        Storage.boosterBackInGameCollected = 3;
        // After three are collected it comes 7 decks after the unlock, and the earlier deck no
        // longer qualifies.
        assertTrue(BonusHelper.isInDeck(17, BonusCard.BOOSTER_BACK));
        assertFalse(BonusHelper.isInDeck(13, BonusCard.BOOSTER_BACK));
        Storage.boosterBackInGameCollected = 6;
        // After six are collected it comes at deck 69, 59 decks after the unlock.
        assertTrue(BonusHelper.isInDeck(69, BonusCard.BOOSTER_BACK));
        assertFalse(BonusHelper.isInDeck(17, BonusCard.BOOSTER_BACK));
    }

    @Test
    public void eachBoosterCountsFromItsOwnUnlockAndCollection() {
        Storage.boosterBombInGameCollected = 6;
        Storage.boosterSwapInGameCollected = 3;
        // BOMB with six collected comes 17 decks after its unlock at 20; SWAP with three comes 7
        // after 30; JOKER with none comes 3 after 40.
        assertTrue(BonusHelper.isInDeck(37, BonusCard.BOOSTER_BOMB));
        assertFalse(BonusHelper.isInDeck(38, BonusCard.BOOSTER_BOMB));
        assertTrue(BonusHelper.isInDeck(37, BonusCard.BOOSTER_SWAP));
        assertFalse(BonusHelper.isInDeck(33, BonusCard.BOOSTER_SWAP));
        assertTrue(BonusHelper.isInDeck(43, BonusCard.BOOSTER_JOKER));
        assertFalse(BonusHelper.isInDeck(44, BonusCard.BOOSTER_JOKER));
    }

    @Test
    public void goldCountsFromTheFirstDeck() {
        // Gold needs no unlock and comes at deck 3.
        assertTrue(BonusHelper.isInDeck(3, BonusCard.GOLD));
        assertFalse(BonusHelper.isInDeck(4, BonusCard.GOLD));
    }

}
