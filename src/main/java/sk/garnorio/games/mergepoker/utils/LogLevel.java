package sk.garnorio.games.mergepoker.utils;

/**
 * Log prints a message when Log.level's number is at least the message's, so OFF prints nothing.
 */
public enum LogLevel {
    OFF(0),
    ERROR(1),
    WARN(2),
    INFO(3),
    DEBUG(4),
    TRACE(5);

    public final int level;

    LogLevel(int level) {
        this.level = level;
    }
}
