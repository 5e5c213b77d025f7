package sk.garnorio.games.mergepoker.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Every method mutates the shared date1, calendar and formatters, so calls must come from a single
 * thread.
 */
public class DateUtils {

    private static final SimpleDateFormat formatterHHMMSSSSS = new SimpleDateFormat("HH:mm:ss:SSS");
    private static final SimpleDateFormat formatterHHMMSS = new SimpleDateFormat("HH:mm:ss");
    private static final SimpleDateFormat formatterMMSS = new SimpleDateFormat("mm:ss");
    /**
     * Seconds only, with a leading colon, for example ":05".
     */
    private static final SimpleDateFormat formatterSS = new SimpleDateFormat(":ss");

    private static final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    private static final Date date1 = new Date();

    static {
        // The formatters that show hours and minutes of a duration are set to GMT. The other two
        // keep the default time zone: the log's clock time and seconds alone.
        formatterHHMMSS.setTimeZone(TimeZone.getTimeZone("GMT"));
        formatterMMSS.setTimeZone(TimeZone.getTimeZone("GMT"));
    }



    /**
     * timestamp is a duration in milliseconds. An hour or more uses the absolute hour count, which
     * can exceed 24. A minute or more gives "mm:ss", for example 90000 gives "01:30". Less than a
     * minute gives ":ss".
     */
    public static String formatTimeAuto(long timestamp) {
        if(timestamp>=3600000) { // 1h
            return formatAbsoluteHHMMSS(timestamp);
        } else if(timestamp>=60000) { // 1m
            return formatMMSS(timestamp);
        } else {
            return formatSS(timestamp);
        }
    }


    public static String formatHHMMSSSSS(long timestamp) {
        date1.setTime(timestamp);
        return formatterHHMMSSSSS.format(date1);
    }

    public static String formatHHMMSS(long timestamp) {
        date1.setTime(timestamp);
        return formatterHHMMSS.format(date1);
    }

    public static String formatMMSS(long timestamp) {
        date1.setTime(timestamp);
        return formatterMMSS.format(date1);
    }

    public static String formatSS(long timestamp) {
        date1.setTime(timestamp);
        return formatterSS.format(date1);
    }

    public static String formatAbsoluteHHMMSS(long timestamp) {
        date1.setTime(timestamp);
        calendar.setTime(date1);
        // days counts whole days elapsed since the epoch start, read in GMT. Durations of a year
        // or more wrap because DAY_OF_YEAR restarts. Example: 93784000 ms gives 26 hours, 3
        // minutes, 4 seconds.
        long days = calendar.get(Calendar.DAY_OF_YEAR)-1;
        long hours = calendar.get(Calendar.HOUR_OF_DAY)+(days*24);
        long minutes = calendar.get(Calendar.MINUTE);
        long seconds = calendar.get(Calendar.SECOND);
        return NumberUtils.get2digit(hours)+":"+NumberUtils.get2digit(minutes)+":"+NumberUtils.get2digit(seconds);
    }

    /**
     * All hours and days are folded into the minute count. Example: 3723000 ms gives 62 minutes
     * and 3 seconds.
     */
    public static String formatAbsoluteMMSS(long timestamp) {
        date1.setTime(timestamp);
        calendar.setTime(date1);
        long day = calendar.get(Calendar.DAY_OF_YEAR)-1;
        long hour = calendar.get(Calendar.HOUR_OF_DAY)+(day*24);
        long minute = calendar.get(Calendar.MINUTE)+(hour*60);
        long second = calendar.get(Calendar.SECOND);
        return NumberUtils.get2digit(minute)+":"+NumberUtils.get2digit(second);
    }
}
