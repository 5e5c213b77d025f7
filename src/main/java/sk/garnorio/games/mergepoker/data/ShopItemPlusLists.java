/*
 * Static bonus lists for the four gold packs, filled once at class load and passed by reference
 * into the ShopItem constants. The count per booster grows with pack size (1, 2, 4, then 9), and
 * JOKER appears only in the big and huge packs.
 */
package sk.garnorio.games.mergepoker.data;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.utils.Booster;

public class ShopItemPlusLists {

    /**
     * The references are final but the lists stay mutable, so any change shows in every ShopItem
     * that holds them.
     */
    public static final List<ShopItemPlus> GOLDS_MINI = new ArrayList<>();
    public static final List<ShopItemPlus> GOLDS_SMALL = new ArrayList<>();
    public static final List<ShopItemPlus> GOLDS_BIG = new ArrayList<>();
    public static final List<ShopItemPlus> GOLDS_HUGE = new ArrayList<>();

    static {
        GOLDS_MINI.add(new ShopItemPlus(Booster.BACK, 1));
        GOLDS_MINI.add(new ShopItemPlus(Booster.BOMB, 1));
        GOLDS_MINI.add(new ShopItemPlus(Booster.SWAP, 1));

        GOLDS_SMALL.add(new ShopItemPlus(Booster.BACK, 2));
        GOLDS_SMALL.add(new ShopItemPlus(Booster.BOMB, 2));
        GOLDS_SMALL.add(new ShopItemPlus(Booster.SWAP, 2));

        GOLDS_BIG.add(new ShopItemPlus(Booster.BACK, 4));
        GOLDS_BIG.add(new ShopItemPlus(Booster.BOMB, 4));
        GOLDS_BIG.add(new ShopItemPlus(Booster.SWAP, 4));
        GOLDS_BIG.add(new ShopItemPlus(Booster.JOKER, 4));

        GOLDS_HUGE.add(new ShopItemPlus(Booster.BACK, 9));
        GOLDS_HUGE.add(new ShopItemPlus(Booster.BOMB, 9));
        GOLDS_HUGE.add(new ShopItemPlus(Booster.SWAP, 9));
        GOLDS_HUGE.add(new ShopItemPlus(Booster.JOKER, 9));
    }

}
