/*
 * Keeps the 50 newest timestamped messages in memory, newest first, and echoes to standard output
 * those the current threshold allows.
 */
package sk.garnorio.games.mergepoker.utils;

import java.util.ArrayList;
import java.util.List;

public class Log {

    public static final List<String> log = new ArrayList<String>();

    /**
     * Seeded once from Debug.LOGGING when Log loads; assign it directly to change what prints at
     * runtime.
     */
    public static LogLevel level = Debug.LOGGING;

    public static void error(String message) {
        log(message, LogLevel.ERROR);
    }

    public static void warn(String message) {
        log(message, LogLevel.WARN);
    }

    public static void info(String message) {
        log(message, LogLevel.INFO);
    }

    public static void debug(String message) {
        log(message, LogLevel.DEBUG);
    }

    public static void trace(String message) {
        log(message, LogLevel.TRACE);
    }

    private static void log(String message, LogLevel level) {
        String formatted = time() + "[" + level.name() + "] " + message;
        // Inserting at index 0 keeps the newest first; the check below drops the last, oldest
        // entry once the list passes 50.
        Log.log.add(0, formatted);
        if (Log.log.size() > 50) {
            Log.log.remove(Log.log.size() - 1);
        }
        // Storing comes first, so the in-memory list keeps every level even when nothing is
        // printed.
        if (Log.level.level >= level.level) {
            System.out.println(formatted);
        }
    }

    private static String time() {
        return "[" + DateUtils.formatHHMMSSSSS(System.currentTimeMillis()) + "] ";
    }
}
