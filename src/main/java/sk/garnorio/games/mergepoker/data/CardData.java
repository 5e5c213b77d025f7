/*
 * A single playing card with suit, value, a joker flag and an optional bonus card, which Deck
 * clears and reassigns on each shuffle. The joker carries null suit and value.
 */
package sk.garnorio.games.mergepoker.data;

import sk.garnorio.games.mergepoker.utils.BonusCard;

public class CardData {

    /**
     * Null means the card carries no bonus; isAnyBonus tests exactly that.
     */
    BonusCard bonusCard;
    CardSuit suit;
    CardValue value;
    boolean joker;

    public CardData(CardSuit suit, CardValue value, boolean joker) {
        this.suit = suit;
        this.value = value;
        this.joker = joker;
    }

    public CardSuit getSuit() {
        return suit;
    }

    public CardValue getValue() {
        return value;
    }

    public boolean isJoker() {
        return joker;
    }

    public boolean isAnyBonus() {
        return bonusCard != null;
    }

    public BonusCard getBonusCard() {
        return bonusCard;
    }

    public void setBonusCard(BonusCard bonusCard) {
        this.bonusCard = bonusCard;
    }

    public void clearBonuses() {
        bonusCard = null;
    }

    @Override
    public String toString() {
        return suit + " " + value + "; ";
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares suit, value, joker flag and bonus by reference, which works for enums
        // and nulls alike; a different bonus alone makes two cards unequal. Deck depends on this
        // for contains, remove and its index searches.
        if (!(o instanceof CardData)) {
            return false;
        }
        CardData other = (CardData)o;

        return suit == other.suit && value == other.value && joker == other.joker && bonusCard == other.bonusCard;
    }

}
