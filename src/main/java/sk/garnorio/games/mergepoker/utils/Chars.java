/*
 * Holds text symbols shared by display code, such as the multiplication sign.
 */
package sk.garnorio.games.mergepoker.utils;

public class Chars {
    public static final String MULTIPLICATION = "×";
}
