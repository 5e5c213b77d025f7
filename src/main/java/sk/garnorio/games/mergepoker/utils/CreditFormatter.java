package sk.garnorio.games.mergepoker.utils;

import java.math.BigInteger;
import java.util.Locale;

/**
 * Format large number (string) to short format according to size using alphabets.
 * Example : 10500 to 10.5K
 *
 */
public class CreditFormatter {

    private static final String THOUSAND = "1000";
    private static final String MILLION = "1000000";
    private static final String BILLION = "1000000000";
    private static final String TRILLION = "1000000000000";
    private static final String QUADRILLION = "1000000000000000";

    /**
     * Format large number (string) to short format according to size
     * using alphabets. Example : 10500 to 10.5K
     *
     * @param value {@link BigInteger}
     */
    public static String formatCredit(BigInteger value) {
        return formatCredit(value, 0);
    }

    /**
     * Format large number (string) to short format according to size
     * using alphabets. Example : 10500 to 10.5K
     *
     * @param value    {@link BigInteger}
     * @param minValue values below this are not shortened
     */
    public static String formatCredit(BigInteger value, long minValue) {
        // With the default minValue of 0, only negative values take this path. They are printed in
        // full with space separators.
        if (value.compareTo(new BigInteger(String.valueOf(minValue))) < 0) return thousandSeparator(value);
        // The digit count picks the suffix: 4–6 K, 7–9 M, 10–12 B, 13–15 T, 16 or more " Q" (with
        // a leading space). After subtracting, msdPosition is the count of leading digits. This is
        // 1–3, except for Q, where it is unbounded and is printed with separators.
        int msdPosition = value.toString().length(); // most significant digit position
        if (msdPosition >= 16) {
            msdPosition = msdPosition - 15;
            return format(value, msdPosition, " Q");
        } else if (msdPosition >= 13) {
            msdPosition = msdPosition - 12;
            return format(value, msdPosition, "T");
        } else if (msdPosition >= 10) {
            msdPosition = msdPosition - 9;
            return format(value, msdPosition, "B");
        } else if (msdPosition >= 7) {
            msdPosition = msdPosition - 6;
            return format(value, msdPosition, "M");
        } else if (msdPosition >= 4) {
            msdPosition = msdPosition - 3;
            return format(value, msdPosition, "K");
        } else {
            return  thousandSeparator(value);
        }
    }

    private static String thousandSeparator(BigInteger value) {
        // Locale.US fixes the grouping character as a comma before it is swapped for a space.
        // Example: 1234567 becomes "1 234 567".
        return String.format(Locale.US,"%,d", value).replace(",", " ");
    }

    /**
     * @param value      value to format
     * @param msbPos     shift msb2 in billion, million, thousand,...
     * @param symbol     billion, million, thousand,...
     */
    private static String format(BigInteger value, int msbPos, String symbol) {
        // Example: 10500 with msbPos 2 gives msb1 = 10 and msb2Str "500", trimmed to "5", so the
        // result is "10.5K". Up to three decimals are kept and truncated, not rounded, so 1234567
        // gives "1.234M".
        BigInteger msb1 = new BigInteger(value.toString().substring(0, msbPos)); // leading digits before comma
        // The suffix thresholds always leave at least three digits after msbPos, so msb2Str has
        // three characters and the substring calls below stay in range.
        int idx2  = msbPos + 3 > value.toString().length() ? value.toString().length() : msbPos + 3;
        String msb2Str = value.toString().substring(msbPos, (idx2)).trim();
        if ("000".equals(msb2Str) || "00".equals(msb2Str) || "0".equals(msb2Str) || "".equals(msb2Str)) msb2Str = null;
        // The third digit must be trimmed before the second. Checking the second first would
        // shorten "100" to "1" and then index past its end. "050" becomes "05", so 1050 gives
        // "1.05K". The second is trimmed only after the third, so 1005 keeps "005" ("1.005K").
        if (msb2Str != null && "0".equals(msb2Str.substring(2, 3))) msb2Str = msb2Str.substring(0,2);
        if (msb2Str != null && msb2Str.length() == 2 && "0".equals(msb2Str.substring(1, 2))) msb2Str = msb2Str.substring(0,1);
        String parsedValue = thousandSeparator(msb1);
        if (msb2Str != null) parsedValue += "." + msb2Str;
        parsedValue += symbol;
        return parsedValue;
    }
}
