/*
 * Maps a shop item to its display pieces by switching on the item's type. These are price text
 * split into whole and fractional parts, price and amount colours, a title suffix and an icon.
 */
package sk.garnorio.games.mergepoker.data;

import com.badlogic.gdx.graphics.Color;

import sk.garnorio.games.mergepoker.actors.FreeStripe;
import sk.garnorio.games.mergepoker.purchase.IAPProduct;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Regions;

public class ShopItemUtils {

    public static FreeStripe getFreeStripe(ShopItem shopItem) {
        return new FreeStripe(shopItem);
    }

    /**
     * Truncates to the whole part, so 0.99 shows 0 and 30.0 shows 30. For gold and golden wheel
     * items, getPriceRight supplies the fraction.
     */
    public static String getPrice(ShopItem shopItem) {
        switch (shopItem.getType()) {
            case BOOSTER:
            case COIN:
            case GOLD:
            case GOLDEN_WHEEL:
                return String.valueOf((int)shopItem.getPrice());
            default:
                return "";
        }
    }

    public static String getPriceRight(ShopItem shopItem) {
        switch (shopItem.getType()) {
            case BOOSTER:
            case COIN:
                return "";
            case GOLD:
            case GOLDEN_WHEEL:
                // Keeps the text from the dot onward, so 0.99 gives ".99", and then appends a
                // space and the currency code. Paired with getPrice, the label reads 0 followed by
                // .99 and the code.
                String priceString = String.valueOf(shopItem.getPrice());
                int index = priceString.indexOf(".");
                if (index > -1) {
                    priceString = priceString.substring(index, priceString.length());
                }
                return priceString + " " + IAPProduct.currencyCode;
            default:
                return "";
        }
    }

    /**
     * For boosters, coins and gold packs, this is the opposite colour to getItemColor; the golden
     * wheel falls through to white.
     */
    public static Color getPriceColor(ShopItem shopItem) {
        switch (shopItem.getType()) {
            case BOOSTER:
            case COIN:
                return Colors.TEXT_GOLDS;
            case GOLD:
                return Colors.TEXT_COINS;
            default:
                return Color.WHITE;
        }
    }

    /**
     * Appends the multiplication sign for boosters and the golden wheel.
     */
    public static String getItemTitleAdd(ShopItem shopItem) {
        switch (shopItem.getType()) {
            case BOOSTER:
                return "\u00D7";
            case GOLDEN_WHEEL:
                return "\u00D7";
            default:
                return "";
        }
    }

    public static Color getItemColor(ShopItem shopItem) {
        switch (shopItem.getType()) {
            case BOOSTER:
                return Colors.TEXT_COINS;
            case COIN:
                return Colors.TEXT_COINS;
            case GOLD:
            case GOLDEN_WHEEL:
                return Colors.TEXT_GOLDS;
            default:
                return null;
        }
    }

    public static Regions getItemIcon(ShopItem shopItem) {
        switch (shopItem.getType()) {
            case BOOSTER:
                // The inner switch names the four single boosters; BOOSTER_PACK matches none of
                // them and falls through to the golden wheel icon.
                switch (shopItem) {
                    case BOOSTER_BACK: return Regions.ICON_BOOSTER_BACK_SMALL;
                    case BOOSTER_BOMB: return Regions.ICON_BOOSTER_BOMB_SMALL;
                    case BOOSTER_SWAP: return Regions.ICON_BOOSTER_SWAP_SMALL;
                    case BOOSTER_JOKER: return Regions.ICON_BOOSTER_JOKER_SMALL;
                }
                return Regions.GOLDEN_WHEEL_ICON;
            case COIN:
                return Regions.COIN_SMALL;
            case GOLD:
                return Regions.GOLD;
            case GOLDEN_WHEEL:
                return Regions.GOLDEN_WHEEL_ICON;
            default:
                return null;
        }
    }
}
