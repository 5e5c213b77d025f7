/*
 * Holds the table of bet sizes and the buy-in multipliers that go with them, plus the chosen bet
 * index as shared static state. The getters without arguments read currentBetIndex, which
 * setBetIndex writes, and pass it to the indexed versions. A buy-in is the bet at an index
 * multiplied by the base at the same index.
 */
package sk.garnorio.games.mergepoker.data;

import com.badlogic.gdx.math.MathUtils;

import java.math.BigInteger;

public class Bet {

    /**
     * Starting deck price of 50; Challenge uses its int value as the coin reward for its first two
     * challenges.
     */
    public final static BigInteger DECK_PRICE_START = new BigInteger("50");

    /**
     * Read by getBet, getBuyIn and getBuyInBase when called without arguments; setBetIndex stores
     * any value unchecked, so callers must keep it within 0..29.
     */
    public static int currentBetIndex = 0;

    /**
     * Thirty bet sizes following a 1, 2, 5 pattern for each power of ten; indices 0..29 line up
     * with baseArray.
     */
    public static BigInteger[] betsArray = {
            new BigInteger("1"), new BigInteger("2"), new BigInteger("5"),
            new BigInteger("10"), new BigInteger("20"), new BigInteger("50"), new BigInteger("100"),
            new BigInteger("200"), new BigInteger("500"), new BigInteger("1000"),
            new BigInteger("2000"), new BigInteger("5000"), new BigInteger("10000"),
            new BigInteger("20000"), new BigInteger("50000"), new BigInteger("100000"),
            new BigInteger("200000"), new BigInteger("500000"), new BigInteger("1000000"),
            new BigInteger("2000000"), new BigInteger("5000000"), new BigInteger("10000000"),
            new BigInteger("20000000"), new BigInteger("50000000"), new BigInteger("100000000"),
            new BigInteger("200000000"), new BigInteger("500000000"), new BigInteger("1000000000"),
            new BigInteger("2000000000"), new BigInteger("5000000000")
    };

    /**
     * Buy-in multipliers for each index, rising from 30 to 80, in the same 30 slots as betsArray.
     */
    public static BigInteger[] baseArray = {
            new BigInteger("30"), new BigInteger("35"), new BigInteger("40"),
            new BigInteger("45"), new BigInteger("50"), new BigInteger("55"),
            new BigInteger("60"), new BigInteger("60"), new BigInteger("60"),
            new BigInteger("65"), new BigInteger("65"), new BigInteger("65"),
            new BigInteger("70"), new BigInteger("70"), new BigInteger("70"),
            new BigInteger("72"), new BigInteger("72"), new BigInteger("72"),
            new BigInteger("74"), new BigInteger("74"), new BigInteger("74"),
            new BigInteger("76"), new BigInteger("76"), new BigInteger("76"),
            new BigInteger("78"), new BigInteger("78"), new BigInteger("78"),
            new BigInteger("80"), new BigInteger("80"), new BigInteger("80")
    };

    public static BigInteger getBet() {
        return getBet(currentBetIndex);
    }

    public static BigInteger getBuyIn() {
        return getBuyIn(currentBetIndex);
    }

    public static BigInteger getBet(int index) {
        return betsArray[index];
    }

    public static void setBetIndex(int betIndex) {
        currentBetIndex = betIndex;
    }

    /**
     * Example: index 3 gives bet 10 and base 45, so the buy-in is 450. BigInteger keeps the
     * largest entries, such as 5000000000 × 80, from overflowing.
     */
    public static BigInteger getBuyIn(int index) {
        BigInteger bet = getBet(index);
        BigInteger buyInBase = getBuyInBase(index);

        return bet.multiply(buyInBase);
    }

    public static BigInteger getBuyInBase() {
        return getBuyInBase(currentBetIndex);
    }

    public static BigInteger getBuyInBase(int index) {
        // Clamping keeps the base lookup inside the 30-entry table. getBuyIn also calls getBet,
        // which does not clamp, so its index must already lie in 0..29.
        int i = MathUtils.clamp(index, 0, 29);

        return baseArray[i];
    }
    
}
