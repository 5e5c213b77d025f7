/*
 * Shop categories; ShopItemUtils switches on them to pick price text, colours and icons.
 */
package sk.garnorio.games.mergepoker.data;

public enum ShopItemType {

    COIN,
    GOLD,
    BOOSTER,
    GOLDEN_WHEEL
}
