/*
 * Exercises Deck: shuffling, dealing from the end of its list into the game grid, marking bonus
 * cards, and the BACK booster's return of the last dealt row. noBonuses sets level 1, the first
 * deck and no unlocked boosters, so a shuffle marks no bonus. Both noBonuses and boosterOff clear
 * the static activated booster, which changes what getNextCard returns.
 */
package sk.garnorio.games.mergepoker.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sk.garnorio.games.mergepoker.utils.BonusCard;
import sk.garnorio.games.mergepoker.utils.Booster;

public class DeckTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own deck.
     */
    private final Deck deck = new Deck();

    @Before
    public void noBonuses() {
        Storage.level = 1;
        Storage.decksStarted = 1;
        setBoostersUnlocked(0);
        BoostersHandler.activated = null;
    }

    @After
    public void boosterOff() {
        BoostersHandler.activated = null;
    }

    @Test
    public void shuffledDeckDealsEveryCardOnceFromItsEnd() {
        deck.shuffle();
        // A copy, because dealing changes the deck's list.
        List<CardData> order = new ArrayList<>(deck.getListDeck());

        Set<String> dealt = new HashSet<>();
        for (int i = 0; i < Deck.DECK_SIZE; i++) {
            CardData card = deck.getNextCard();
            // Cards come from the end of the list: the i-th card dealt is order.get(size - 1 - i).
            assertSame(order.get(order.size() - 1 - i), card);
            // Strings are compared, so each card counts once by its value and not by identity.
            dealt.add(card.toString());
        }
        // 4 suits x 13 values and the joker.
        assertEquals(Deck.DECK_SIZE, dealt.size());
        assertTrue(dealt.contains(new CardData(null, null, true).toString()));
        assertEquals(0, deck.getRemainingCards());
        // Every dealt card is in the game list.
        assertEquals(order.size(), deck.getListGame().size());
    }

    @Test
    public void shuffleMarksOneCardPerBonusAndClearsTheOldOnes() {
        Storage.level = 2;
        Storage.decksStarted = 100;
        // Level 2, deck 100 and every booster unlocked at 1 make the deck carry each bonus.
        setBoostersUnlocked(1);
        deck.shuffle();
        List<BonusCard> bonuses = bonusesInDeck();
        // Sorted in enum order, so the list must equal values() exactly: one card per bonus and
        // none twice.
        bonuses.sort(null);
        assertEquals(Arrays.asList(BonusCard.values()), bonuses);

        // Reset to no bonuses; the next shuffle must remove the earlier marks.
        noBonuses();
        deck.shuffle();
        assertTrue(bonusesInDeck().isEmpty());
    }

    @Test
    public void backBoosterBringsTheOldBottomRowBack() {
        deck.shuffle();
        // Nine cards fill the grid, three to a row.
        for (int i = 0; i < 9; i++) {
            deck.getNextCard();
        }
        List<CardData> grid = new ArrayList<>(deck.getListGame());
        // The grid and the remaining count are kept to compare after the undo.
        int remaining = deck.getRemainingCards();

        // Deal: the bottom row leaves, the rest moves down and three new cards fill the top.
        deck.moveBottomRowToBackup();
        List<CardData> newTop = Arrays.asList(deck.getNextCard(), deck.getNextCard(), deck.getNextCard());
        // After a deal, the backup makes BACK ready.
        assertTrue(deck.isBackBoosterReady());

        // The new top row goes back into the deck, and with BACK active the next cards are the
        // backed-up bottom row.
        deck.moveTopRowBackToDeck();
        BoostersHandler.activated = Booster.BACK;
        for (int i = 0; i < 3; i++) {
            // They come in the order of the first three grid cards, the old bottom row.
            assertSame(grid.get(i), deck.getNextCard());
        }
        // Null once the backed-up row is used up.
        assertNull(deck.getNextCard());
        assertEquals(grid, deck.getListGame());
        // The deck count is what it was before the deal, since the top row went back.
        assertEquals(remaining, deck.getRemainingCards());
        // One backup allows one undo.
        assertFalse(deck.isBackBoosterReady());

        // The top row that went back comes again in the order it was dealt.
        BoostersHandler.activated = null;
        assertEquals(newTop, Arrays.asList(deck.getNextCard(), deck.getNextCard(), deck.getNextCard()));
    }

    private List<BonusCard> bonusesInDeck() {
        List<BonusCard> bonuses = new ArrayList<>();
        for (CardData card : deck.getListDeck()) {
            if (card.isAnyBonus()) {
                // A bonus is never on the joker.
                assertFalse(card.isJoker());
                bonuses.add(card.getBonusCard());
            }
        }
        return bonuses;
    }

    /**
     * Sets one unlock deck for all four boosters; 0 is used for none unlocked.
     */
    private static void setBoostersUnlocked(int deck) {
        Storage.featureUnlockedBoosterBack = deck;
        Storage.featureUnlockedBoosterBomb = deck;
        Storage.featureUnlockedBoosterSwap = deck;
        Storage.featureUnlockedBoosterJoker = deck;
    }

}
