/*
 * Shop prices held as mutable statics; the static block fills the booster map when the class
 * loads.
 */
package sk.garnorio.games.mergepoker.data;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.mergepoker.utils.Booster;

public class Prices {

    public static int BOOSTERS_PACK = 30;

    public static Map<Booster, Integer> BOOSTERS = new HashMap<>();

    public static int COINS_100 = 10;

    /**
     * Integer division by 10, so 500 coins give 50 and 105 coins give 10.
     */
    public static int getCoinsPrice(int coins) {
        return coins/COINS_100;
    }

    static {
        BOOSTERS.put(Booster.BACK, 10);
        BOOSTERS.put(Booster.BOMB, 20);
        BOOSTERS.put(Booster.SWAP, 30);
        BOOSTERS.put(Booster.JOKER, 40);
    }

}
