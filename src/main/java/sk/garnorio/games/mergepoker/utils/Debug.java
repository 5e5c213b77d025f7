/*
 * Global debug switches, all off by default.
 */
package sk.garnorio.games.mergepoker.utils;

public class Debug {
    /**
     * Log copies this into Log.level once, when Log is first loaded, so changing it afterwards has
     * no effect there.
     */
    public static LogLevel LOGGING = LogLevel.OFF;

    public static boolean PLAIN_PERSISTENCE = false;

    //background
    public static boolean DEBUG_BG = false;

    //touches
    public static boolean SHOW_TOUCH_VISUALIZER = false;

    public static boolean SHOW_FPS_ADVANCED = false;
    public static boolean SHOW_NULL_CARDS = false;
    public static boolean FAST_TO_END = false;
    public static boolean FAST_THROUGH_LOST_WIN = false;

    public static boolean ENABLE_LOGO_CLICK = false;
    
}
