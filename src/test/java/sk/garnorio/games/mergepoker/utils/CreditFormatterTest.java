/*
 * Checks that formatCredit picks a K, M, B, T or Q suffix from a BigInteger's digit count, cuts
 * off extra decimals and drops trailing zero decimals. It also checks the overload with a minimum,
 * which writes smaller values in full with thousands grouped by spaces.
 */
package sk.garnorio.games.mergepoker.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigInteger;

public class CreditFormatterTest {

    @Test
    public void digitCountPicksTheSuffixAndDecimalsAreTruncated() {
        assertEquals("999", format("999"));
        assertEquals("10.5K", format("10500"));
        // 1234567 is 1.234567M, which is cut to three decimals, giving 1.234M with no rounding up.
        assertEquals("1.234M", format("1234567"));
        assertEquals("2B", format("2000000000"));
        assertEquals("3.1T", format("3100000000000"));
        // Quadrillions have no larger suffix, so their leading digits grow and are grouped.
        assertEquals("1 000 Q", format("1000000000000000000"));
    }

    @Test
    public void trailingZeroDecimalsAreDropped() {
        assertEquals("1K", format("1000"));
        // 1050 is 1.050K; the trailing zero is dropped, giving 1.05K.
        assertEquals("1.05K", format("1050"));
    }

    @Test
    public void valuesBelowTheMinimumAreWrittenInFull() {
        // 123456789 is below the minimum of 1000000000, so it gets no suffix.
        assertEquals("123 456 789", CreditFormatter.formatCredit(new BigInteger("123456789"), 1000000000L));
    }

    private static String format(String value) {
        return CreditFormatter.formatCredit(new BigInteger(value));
    }

}
