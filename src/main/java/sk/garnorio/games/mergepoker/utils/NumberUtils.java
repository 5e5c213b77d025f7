/*
 * Formats numbers for display with spaces between thousands and, above a caller-chosen cutoff, a
 * K, M or B suffix with at most two truncated decimals.
 */
package sk.garnorio.games.mergepoker.utils;

import com.badlogic.gdx.math.MathUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {
    private static final long BILLION = 1000000000L;
    private static final long MILLION = 1000000L;
    private static final long THOUSAND = 1000L;

    /**
     * US locale supplies a dot as decimal separator; the block below makes the grouping separator
     * a space, so 1234567 prints as 1 234 567.
     */
    private static DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.US);

    static {
        DecimalFormatSymbols symbols = df.getDecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        // getDecimalFormatSymbols hands back a copy, so the edit only takes effect once set back.
        df.setDecimalFormatSymbols(symbols);
    }


    public static String formatNumber(long number) {
        return formatNumber(number, 0);
    }

    /**
     * Magnitudes up to rounding print in full. Otherwise 1 234 567 becomes 1.23 plus M, i.e.
     * 1.23M, while 2 000 000 becomes 2.0, whose zero fraction prints as 2M.
     */
    public static String formatNumber(long number, long rounding) {
        if(Math.abs(number) <= rounding) return thousandsSeparation(number);
        String character = getCharacter(number);

        double formated = formatNumberWithTwoFloatDigit(number);
        long roundedDown = (long)formated;

        // Decimals are dropped once the scaled value reaches 1000, e.g. 1 234 567 000 000 scales
        // to 1234.56 and prints as 1 234B.
        if (!MathUtils.isZero((float) Math.abs(formated - roundedDown)) && roundedDown < THOUSAND) {
            return thousandsSeparation(formated) + character;
        }
        return thousandsSeparation(roundedDown) + character;
    }

    public static String thousandsSeparation(long number) {
        return df.format(number);
    }

    public static String thousandsSeparation(double number) {
        return df.format(number);
    }

    public static String getCharacter(long number) {
        if (Math.abs(number) >= BILLION) return "B";
        if (Math.abs(number) >= MILLION) return "M";
        if (Math.abs(number) >= THOUSAND) return "K";
        return "";
    }

    public static double formatNumberWithTwoFloatDigit(long number) {
        // Each branch keeps two digits past the unit with integer division, which truncates: 1 999
        // / 10 = 199, / 100 = 1.99, never 2.
        if (Math.abs(number) >= BILLION) return (double) (number / 10000000) / 100;
        if (Math.abs(number) >= MILLION) return (double) (number / 10000) / 100;
        if (Math.abs(number) >= THOUSAND) return (double) (number / 10) / 100;
        return number;
    }

    private static long getRoundedDown(long number) {
        int size = ((Long) number).toString().length();
        if (number >= 0) size--;
        else size -= 2;
        String roundFactorString = "1";
        for (int i = 0; i < size; i++) {
            roundFactorString += "0";
        }
        long roundFactor = Long.parseLong(roundFactorString);
        return (number / roundFactor) * roundFactor;
    }

    public static String get2digit(long number) {
        // Pads 0 to 9 with a leading zero, e.g. 7 becomes 07; 10 and above pass through unchanged.
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
