/*
 * Names the four boosters, each with the short text shown when it is used.
 */
package sk.garnorio.games.mergepoker.utils;

public enum Booster {
    /**
     * The text tells the player how many cards to pick, so `SWAP` needs two cards.
     */
    BOMB("SELECT 1 CARD"), SWAP("SELECT 2 CARDS"), JOKER ("SELECT 1 CARD"), BACK("BACK BOOSTER");

    String desc;

    Booster(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

}
