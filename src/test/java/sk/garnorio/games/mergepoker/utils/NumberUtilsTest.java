/*
 * Checks that formatNumber scales longs with a suffix, that its threshold overload writes smaller
 * numbers in full, and that get2digit pads clock fields to two digits.
 */
package sk.garnorio.games.mergepoker.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilsTest {

    @Test
    public void largeNumbersAreScaledWithASuffix() {
        assertEquals("999", NumberUtils.formatNumber(999));
        assertEquals("5K", NumberUtils.formatNumber(5000));
        // Truncated, not rounded.
        assertEquals("1.99M", NumberUtils.formatNumber(1999999));
        // Past a thousand of the suffix the decimals go.
        assertEquals("1 234B", NumberUtils.formatNumber(1234567890123L));
    }

    @Test
    public void numbersWithinTheRoundingAreWrittenInFull() {
        // 1234567 is below the 10000000 threshold, so it gets no suffix, only spaces between each
        // group of three digits.
        assertEquals("1 234 567", NumberUtils.formatNumber(1234567, 10000000));
    }

    @Test
    public void twoDigitsForClockFields() {
        // A single digit gets a leading zero; two digits are left as they are.
        assertEquals("07", NumberUtils.get2digit(7));
        assertEquals("12", NumberUtils.get2digit(12));
    }

}
