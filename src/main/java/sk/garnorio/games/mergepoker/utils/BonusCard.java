/*
 * Names the rewards a bonus card can grant: a win multiplier, gold, or one of the four boosters.
 * Each booster card is linked to its `Booster`, and `getByBooster` finds a card from a booster.
 */
package sk.garnorio.games.mergepoker.utils;

public enum BonusCard {
    WIN_X2, BOOSTER_BOMB(Booster.BOMB), BOOSTER_SWAP(Booster.SWAP), BOOSTER_JOKER(Booster.JOKER),
    BOOSTER_BACK(Booster.BACK), GOLD;

    /**
     * Left null for `WIN_X2` and `GOLD`, which use the no-argument constructor, and `isBooster`
     * relies on that.
     */
    Booster booster;

    BonusCard() {
    }

    BonusCard(Booster booster) {
        this.booster = booster;
    }

    public boolean isBooster() {
        return booster != null;
    }

    public Booster getBooster() {
        return booster;
    }

    public static BonusCard getByBooster(Booster booster) {
        for (BonusCard bonuscard : BonusCard.values()) {
            // The null check matters: without it, `getByBooster(null)` would match `WIN_X2`. With
            // it, null or an unmatched booster falls through and returns null.
            if (bonuscard.getBooster() != null && booster == bonuscard.getBooster()) {
                return bonuscard;
            }
        }
        return null;
    }

}
