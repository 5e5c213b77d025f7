/*
 * Enumerates the shop's offers, each fixed at class load with a type, title, amount, price, free
 * percent and bonus list. Coin and booster prices are taken from Prices while the constants are
 * built: COINS_SMALL gets 500/10 = 50 and BOOSTER_SWAP gets 30. Gold packs start at 0, and
 * setPrice can overwrite any price on the shared constant. Booster items map to and from Booster
 * values through getLikeBooster and getByBooster.
 */
package sk.garnorio.games.mergepoker.data;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.utils.Booster;

public enum ShopItem {

    /* type, title, amount, price, free percent, pluses */
    COINS_MINI      (ShopItemType.COIN, "COINS", 100, Prices.getCoinsPrice(100), 0),
    COINS_SMALL     (ShopItemType.COIN, "COINS", 500, Prices.getCoinsPrice(500), 0),
    COINS_BIG       (ShopItemType.COIN, "COINS", 1000, Prices.getCoinsPrice(1000), 0),

    GOLDS_MINI      (ShopItemType.GOLD, "MINI PACK", 100, 0.00f, 0, ShopItemPlusLists.GOLDS_MINI),
    GOLDS_SMALL     (ShopItemType.GOLD, "SMALL PACK", 210, 0.00f, 5, ShopItemPlusLists.GOLDS_SMALL),
    GOLDS_BIG       (ShopItemType.GOLD, "BIG PACK", 440, 0.00f, 10, ShopItemPlusLists.GOLDS_BIG),
    GOLDS_HUGE      (ShopItemType.GOLD, "HUGE PACK", 1000, 0.00f, 25, ShopItemPlusLists.GOLDS_HUGE),

    BOOSTER_BACK    (ShopItemType.BOOSTER,"BACK", 3, Prices.BOOSTERS.get(Booster.BACK), 0),
    BOOSTER_BOMB    (ShopItemType.BOOSTER,"BOMB", 3, Prices.BOOSTERS.get(Booster.BOMB), 0),
    BOOSTER_SWAP    (ShopItemType.BOOSTER,"SWAP", 3, Prices.BOOSTERS.get(Booster.SWAP), 0),
    BOOSTER_JOKER   (ShopItemType.BOOSTER,"JOKER", 3, Prices.BOOSTERS.get(Booster.JOKER), 0),
    BOOSTER_PACK    (ShopItemType.BOOSTER, "MULTIPACK", 1, Prices.BOOSTERS_PACK, 0),

    GOLDEN_WHEEL    (ShopItemType.GOLDEN_WHEEL, "GOLDEN WHEEL", 3, 0.99f, 0);

    private ShopItemType type;
    private String title;
    private int amount;
    private float price;
    private int freePercent;
    private List<ShopItemPlus> pluses;

    /**
     * Gives items without bonuses their own empty list, so getPluses never returns null.
     */
    ShopItem(ShopItemType type, String title, int amount, float price, int freePercent) {
        this(type, title, amount, price, freePercent, new ArrayList<ShopItemPlus>());
    }

    /**
     * Stores the list by reference, so the gold packs share the static lists in ShopItemPlusLists.
     */
    ShopItem(ShopItemType type, String title, int amount, float price, int freePercent, List<ShopItemPlus> pluses) {
        this.type = type;
        this.title = title;
        this.amount = amount;
        this.price = price;
        this.freePercent = freePercent;
        this.pluses = pluses;
    }

    public ShopItemType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getAmount() {
        return amount;
    }

    public float getPrice() {
        return price;
    }

    public int getFreePercent() {
        return freePercent;
    }

    public List<ShopItemPlus> getPluses() {
        return pluses;
    }

    /**
     * Builds a new list holding only the bonuses whose booster Storage reports as unlocked, in the
     * pack's order. For example, BIG PACK with only BACK and BOMB unlocked yields those two.
     */
    public List<ShopItemPlus> getPlusesUnlocked() {
        List<ShopItemPlus> list = new ArrayList<>();
        for (ShopItemPlus shopItemPlus : pluses) {
            if (Storage.isBoosterUnlocked(shopItemPlus.booster)) {
                list.add(shopItemPlus);
            }
        }
        return list;
    }

    /**
     * BOOSTER_PACK and every non-booster item give null.
     */
    public Booster getLikeBooster() {
        switch (this) {
            case BOOSTER_BACK:
                return Booster.BACK;
            case BOOSTER_BOMB:
                return Booster.BOMB;
            case BOOSTER_SWAP:
                return Booster.SWAP;
            case BOOSTER_JOKER:
                return Booster.JOKER;
            default:
                return null;
        }
    }

    /**
     * Inverse of getLikeBooster. A null booster throws NullPointerException from the switch, and a
     * value not listed returns null.
     */
    public static ShopItem getByBooster(Booster booster) {
        switch (booster) {
            case BOMB: return BOOSTER_BOMB;
            case SWAP: return BOOSTER_SWAP;
            case JOKER: return BOOSTER_JOKER;
            case BACK: return BOOSTER_BACK;
        }
        return null;
    }

    public void setPrice(float price) {
        this.price = price;
    }

}
