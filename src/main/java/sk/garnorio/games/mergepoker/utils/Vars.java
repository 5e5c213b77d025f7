/*
 * Shared world and grid dimensions plus screen positions; non-final floats start at 0 and vectors
 * at (0,0) until other code assigns them.
 */
package sk.garnorio.games.mergepoker.utils;

import com.badlogic.gdx.math.Vector2;

public class Vars {

    public static float WORLD_WIDTH;
    public static float WORLD_HEIGHT;

    public static final float CARD_SIZE = 220;
    public static final float CARD_SIZE_HALF = CARD_SIZE / 2;

    public static final float CARD_GAP = 10;
    public static final float BORDER = 30;
    public static float BORDER_TOP_SHIFT;

    public static final float CARD_BORDER = 20;

    /**
     * Equals 3 × CARD_SIZE + 2 × CARD_GAP + 2 × CARD_BORDER: 660 + 20 + 40 = 720, the same as
     * MIN_WORLD_WIDTH.
     */
    public static final float GRID_SIZE = 720;

    public static float GRID_X;
    public static float GRID_Y;

    /**
     * Each vector is one shared mutable instance, so a set() on it is seen by every holder of the
     * reference.
     */
    public static Vector2 WIN_COIN = new Vector2();

    public static Vector2 WALLET_COIN = new Vector2();

    public static Vector2 STAR_START = new Vector2();
    public static Vector2 STAR_STOP = new Vector2();

    public static Vector2 GOLD_START = new Vector2();
    public static Vector2 GOLD_STOP = new Vector2();

    public static Vector2 X2_STOP = new Vector2();
    public static Vector2 BONUS_STOP = new Vector2();



    public static Vector2 LUCKY_WHEEL_CENTER = new Vector2();

    public static final float MIN_WORLD_HEIGHT = 1280;

    public static final float MIN_WORLD_WIDTH = 720;

    public static Vector2 NEW_FEATURE_BOOSTER_POS = new Vector2();
}
