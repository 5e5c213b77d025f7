/*
 * Tests WinChecker's hand recognition on lists of mocked cards built from short text, including
 * jokers and hands that pay nothing, and how WIN_X2 bonus cards and the bet level scale the
 * payout. Each check call runs the shared checker on a hand built by the hand helper and reads
 * back its public win field. The bet index is static shared state, so resetBet puts it back to 0
 * after every test.
 */
package sk.garnorio.games.mergepoker.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import org.junit.After;
import org.junit.Test;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.actors.Card;
import sk.garnorio.games.mergepoker.utils.BonusCard;

/**
 * The hands the grid pays for. A hand is written as cards like "H5" or "S10" (suit letter, then
 * the card number) and "*" for the joker.
 */
public class WinCheckerTest {

    /**
     * One checker serves every call in a test, and each check call replaces its earlier results:
     * the losing hand in eachWinX2CardAddsOneBaseWin reads a total of zero after a paying hand.
     */
    private final WinChecker checker = new WinChecker();

    @After
    public void resetBet() {
        // Without this reset, the bet index of 3 set in eachWinX2CardAddsOneBaseWin would stay in
        // effect for the tests that run after it.
        Bet.setBetIndex(0);
    }

    @Test
    public void eachHandIsRecognised() {
        assertEquals(Win.W_PAIR, check("H5 S5"));
        assertEquals(Win.W_2_PAIRS, check("H5 S5 D9 C9"));
        assertEquals(Win.W_3_OF_A_KIND, check("H5 S5 D5"));
        assertEquals(Win.W_STRAIGHT, check("H5 S6 D7 C8 H9"));
        // The ace counts low here (A, 2, 3, 4, 5) and high on the next line (10 to A).
        assertEquals(Win.W_STRAIGHT, check("HA S2 D3 C4 H5"));
        assertEquals(Win.W_STRAIGHT, check("H10 SJ DQ CK HA"));
        assertEquals(Win.W_FLUSH, check("H2 H5 H7 H9 HK"));
        assertEquals(Win.W_FULL_HOUSE, check("H5 S5 D5 C9 H9"));
        assertEquals(Win.W_4_OF_A_KIND, check("H5 S5 D5 C5"));
    }

    @Test
    public void theStrongerHandWins() {
        // Straight and flush at once, with the ace low: not royal.
        assertEquals(Win.W_STRAIGHT_FLUSH, check("HA H2 H3 H4 H5"));
        assertEquals(Win.W_ROYAL_FLUSH, check("H10 HJ HQ HK HA"));
        assertEquals(Win.W_5_OF_A_KIND, check("H5 S5 D5 C5 *"));
        // Ranked by index, each hand pays more than the one below it.
        for (int i = 1; i < Win.values().length; i++) {
            // The comparison is strict, so two hands with the same base win fail the test;
            // getByIndex must cover every index from 0 to values().length - 1.
            assertTrue(Win.getByIndex(i).getBaseWin().compareTo(Win.getByIndex(i - 1).getBaseWin()) > 0);
        }
    }

    @Test
    public void jokerStandsInForAnyCard() {
        assertEquals(Win.W_PAIR, check("H5 *"));
        assertEquals(Win.W_2_PAIRS, check("H5 S5 D9 *"));
        assertEquals(Win.W_3_OF_A_KIND, check("H5 S5 *"));
        assertEquals(Win.W_4_OF_A_KIND, check("H5 S5 D5 *"));
        assertEquals(Win.W_STRAIGHT, check("H5 S6 D7 * H9"));
        // The joker fills the missing 2 in a low-ace straight.
        assertEquals(Win.W_STRAIGHT, check("HA S3 D4 C5 *"));
        assertEquals(Win.W_FLUSH, check("H2 H5 H7 * HK"));
        // Two pairs plus a joker give a full house, the higher of the hands the joker could make.
        assertEquals(Win.W_FULL_HOUSE, check("H5 S5 D9 C9 *"));
        // The joker becomes the hearts 10 here, which makes the hand royal.
        assertEquals(Win.W_ROYAL_FLUSH, check("HJ HQ HK HA *"));
    }

    @Test
    public void nonHandsGiveNothing() {
        assertNull(check("H5 S6"));
        assertNull(check("* *"));
        // Every card has to belong to the hand: three of a kind plus one loose card gives null,
        // not three of a kind.
        assertNull(check("H5 S5 D5 C9"));
        assertNull(check("H5 S5 D5 C9 HK"));
        assertNull(check("H5 S5 D5 C5 H9"));
        assertNull(check("H5 S6 D7 C8 H10"));
        // Straights do not wrap round: Q, K, A, 2, 3 is no straight.
        assertNull(check("HQ SK DA C2 H3"));
        // One joker fills one gap only.
        assertNull(check("H5 S6 D8 * H10"));
    }

    @Test
    public void eachWinX2CardAddsOneBaseWin() {
        // The test takes index 3 to be a stake of 10, so the full house is worth 12 × 10 = 120.
        // Each of the two WIN_X2 cards adds another 120, giving 120 + 120 + 120 = 360. The GOLD
        // card leaves the amount unchanged.
        Bet.setBetIndex(3);
        List<Card> hand = hand("H5 S5 D5 C9 H9");
        hand.get(0).getCardData().setBonusCard(BonusCard.WIN_X2);
        hand.get(1).getCardData().setBonusCard(BonusCard.WIN_X2);
        hand.get(2).getCardData().setBonusCard(BonusCard.GOLD);
        checker.check(hand);

        // Full house pays 12 per unit of the stake of 10.
        assertEquals(BigInteger.valueOf(360), checker.getFullWinWithBonuses());
        // The optional double gives only the base 120 until displayDoubleWin is set. After that it
        // gives the full 360.
        assertEquals(BigInteger.valueOf(120), checker.getFullWinDoubleOptional());
        checker.displayDoubleWin = true;
        assertEquals(BigInteger.valueOf(360), checker.getFullWinDoubleOptional());

        // A losing hand still counts its one WIN_X2 card, but with no base win there is nothing to
        // add, so the total is zero.
        List<Card> lost = hand("H5 S6");
        lost.get(0).getCardData().setBonusCard(BonusCard.WIN_X2);
        checker.check(lost);
        assertEquals(1, checker.getBonusWinX2Count());
        assertEquals(BigInteger.ZERO, checker.getFullWinWithBonuses());
    }

    /**
     * Returns null when the cards form no paying hand.
     */
    private Win check(String cards) {
        checker.check(hand(cards));
        return checker.win;
    }

    /**
     * A name starts out as a joker (no suit, no value). Only when the text after its first
     * character matches a CardValue's card number does it become a real card.
     */
    private static List<Card> hand(String cards) {
        List<Card> hand = new ArrayList<>();
        for (String name : cards.split(" ")) {
            CardData data = new CardData(null, null, true);
            for (CardValue value : CardValue.values()) {
                if (name.substring(1).equals(value.getCardNumber())) {
                    // The letter's position in "HDSC" indexes CardSuit.values(), so the letters
                    // must follow the order of the enum's constants. A letter that is not in the
                    // string gives -1, and the array access then throws
                    // ArrayIndexOutOfBoundsException.
                    data = new CardData(CardSuit.values()["HDSC".indexOf(name.charAt(0))], value, false);
                }
            }
            // Only getCardData is stubbed on the mock. Any other call on the card returns
            // Mockito's default.
            Card card = mock(Card.class);
            when(card.getCardData()).thenReturn(data);
            hand.add(card);
        }
        return hand;
    }

}
