/*
 * Defines the fixed set of in-app products, each pairing a store key with a ShopItem and a
 * consumable flag, and keeps them in listProducts, which the key and item lookups and the purchase
 * configuration iterate. The store's prices are written back into the linked ShopItem, and
 * getLocalizedPriceNumberOnly formats them.
 */
package sk.garnorio.games.mergepoker.purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sk.garnorio.games.mergepoker.data.ShopItem;

public final class IAPProduct {

    /**
     * Shared by all products; PurchaseObserver overwrites it with the last non-blank currency code
     * the store reports.
     */
    public static String currencyCode = "EUR";
    /**
     * Captured once when the class loads, so later changes to the default locale do not affect
     * price formatting.
     */
    public static final Locale locale = Locale.getDefault();

    public static IAPProduct GOLDS_MINI = new IAPProduct("mergepoker_golds_mini", ShopItem.GOLDS_MINI, true);
    public static IAPProduct GOLDS_SMALL = new IAPProduct("mergepoker_golds_small", ShopItem.GOLDS_SMALL, true);
    public static IAPProduct GOLDS_BIG = new IAPProduct("mergepoker_golds_big", ShopItem.GOLDS_BIG, true);
    public static IAPProduct GOLDS_HUGE = new IAPProduct("mergepoker_golds_huge", ShopItem.GOLDS_HUGE, true);
    public static IAPProduct GOLDEN_WHEEL = new IAPProduct("mergepoker_golden_wheel", ShopItem.GOLDEN_WHEEL, true);

    public static List<IAPProduct> listProducts = new ArrayList<IAPProduct>();

    static {
        listProducts.add(GOLDS_MINI);
        listProducts.add(GOLDS_SMALL);
        listProducts.add(GOLDS_BIG);
        listProducts.add(GOLDS_HUGE);
        listProducts.add(GOLDEN_WHEEL);
    }

    public String key;
    public boolean consumable;
    ShopItem item;

    private IAPProduct(String key, ShopItem item, boolean consumable) {
        this.key = key;
        this.item = item;
        this.consumable = consumable;
    }

    public String getKey() {
        return key;
    }

    public String getLocalizedPriceNumberOnly() {
        // Two decimals with the locale's separator, e.g. a price of 1.99 prints as 1,99 in a
        // locale that uses a comma.
        return String.format(locale, "%.2f", item.getPrice());
    }

    public static IAPProduct getByKey(String key) {
        for (IAPProduct p : listProducts) {
            if (p.key.equals(key)) {
                return p;
            }
        }
        return null;
    }

    public static IAPProduct getByItem(ShopItem item) {
        for (IAPProduct p : listProducts) {
            if (p.item == item) {
                return p;
            }
        }
        return null;
    }

    public static List<IAPProduct> values() {
        return listProducts;
    }

}
