/*
 * Fixed game-economy constants that other code reads statically: coin amounts are BigInteger
 * values and gold amounts are plain longs, next to wheel payouts and time and frequency settings.
 * Nothing in the class changes them.
 */
package sk.garnorio.games.mergepoker.data;

import java.math.BigInteger;

public class GoldSettings {

    public static final long GOLD_POINTS_BORDER = 120;

    public static final BigInteger CREDIT_START_AMOUNT = new BigInteger("1000");
    public static final long GOLDS_INIT_AMOUNT = 200;

    public static final BigInteger COINS_FOR_LEVEL_UP = new BigInteger("100");
    public static final long GOLDS_FOR_LEVEL_UP = 30;

    public static final BigInteger COINS_FOR_LEVEL_UP_PLUS = new BigInteger("20");
    public static final long GOLDS_FOR_LEVEL_UP_PLUS = 1;

    public static final long XP_LEVEL_UP_MULTI = 60;

    public static final long LUCKY_WHEEL_HOURS = 24;
    public static final long[] LUCKY_WHEEL_GOLDS = new long[]{40, 20, 25, 30, 25, 20};

    /**
     * Same length as the lucky wheel array, with each entry doubled: 40 becomes 80 and 25 becomes
     * 50.
     */
    public static final long[] GOLDEN_WHEEL_GOLDS = new long[]{80, 40, 50, 60, 50, 40};

    public static final long BONUS_GOLD_FREQUENCY = 3;
    public static final long REGULAR_REWARD_MINUTES = 60;

    public static final long CHALLENGE_3_GOLDS = 5;
    public static final long CHALLENGE_4_GOLDS = 10;
    public static final long CHALLENGE_5_GOLDS = 15;

    public static final long CITY_PRICE_GOLDS = 10;

}
