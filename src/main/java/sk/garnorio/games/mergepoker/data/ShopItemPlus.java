/*
 * Pairs a booster with a count, used as a shop item's bonus; both fields are public and mutable.
 */
package sk.garnorio.games.mergepoker.data;

import sk.garnorio.games.mergepoker.utils.Booster;

public class ShopItemPlus {

    public Booster booster;
    public int count;

    public ShopItemPlus(Booster booster, int count) {
        this.booster = booster;
        this.count = count;
    }

}
