/*
 * Manages a 53-card deck for one game: a master array of every card, a draw pile, the cards on the
 * table and a three-card backup row. shuffle must run before drawing; it randomizes the master
 * array, assigns bonus cards through BonusHelper and refills the draw pile, emptying the table and
 * backup. getNextCard moves cards from the end of the draw pile to the table, or returns backed-up
 * cards to their old slots while the BACK booster is active. The other methods move cards between
 * these lists.
 */
package sk.garnorio.games.mergepoker.data;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.utils.BonusCard;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Log;

public class Deck {

    /**
     * 4 suits × 13 values, plus one joker.
     */
    public static final int DECK_SIZE = 53;
    /**
     * Master array built once; the same CardData objects are reshuffled and given new bonuses each
     * game.
     */
    CardData[] listOriginal = new CardData[DECK_SIZE];
    /**
     * Draw pile; the next card drawn is the last element.
     */
    List<CardData> listDeck = new ArrayList<>();
    /**
     * Table cards in rows of three starting from the bottom, so indices 0..2 form the bottom row,
     * as printGame lays them out.
     */
    List<CardData> listGame = new ArrayList<>();
    List<CardData> listBackupRow = new ArrayList<>();

    /**
     * Position in listGame for the next card returned from backup. It resets to 0 once the backup
     * empties, so the three cards return to slots 0, 1 and 2 in order.
     */
    int indexBackupToGame = 0;

    public Deck() {
        int i = 0;

        for (CardSuit suit : CardSuit.values()) {
            for (CardValue value : CardValue.values()) {
                listOriginal[i] = new CardData(suit, value, false);
                i++;
            }
        }

        // After 52 cards i is 52, the last slot, which holds the joker.
        listOriginal[i] = new CardData(null, null, true);
    }

    public int getRemainingCards() {
        return listDeck.size();
    }

    public CardData getNextCard() {
        // With BACK active, cards come only from the backup row, and null tells the caller the
        // backup is used up.
        if (BoostersHandler.activated == Booster.BACK) {
            if (!listBackupRow.isEmpty()) {
                CardData cardData = listBackupRow.remove(0);
                listGame.add(indexBackupToGame++, cardData);

                if (listBackupRow.isEmpty()) {
                    indexBackupToGame = 0;
                }
                return cardData;
            } else {
                return null;
            }
        }

        // In this case the draw pile must not be empty, because remove throws on an empty list.
        CardData cardData = listDeck.remove(listDeck.size() - 1);
        listGame.add(cardData);
        return cardData;
    }

    public void shuffle() {
        // 500 swaps of two random positions, which may be the same; positions cover the whole
        // array, joker included.
        for (int i = 0; i < 500; i++) {
            int index1 = MathUtils.random(0, listOriginal.length - 1);
            int index2 = MathUtils.random(0, listOriginal.length - 1);
            CardData card1 = listOriginal[index1];
            CardData card2 = listOriginal[index2];
            listOriginal[index1] = card2;
            listOriginal[index2] = card1;
        }

        // Bonuses are set on the master array before it is copied, so the draw pile holds the
        // marked cards.
        setBonuses();

        listDeck.clear();
        for (CardData cardData : listOriginal) {
            listDeck.add(cardData);
        }
        listGame.clear();
        listBackupRow.clear();
    }

    private void setBonuses() {
        for (CardData cardData : listOriginal) {
            cardData.clearBonuses();
        }

        for (BonusCard bonusCard : BonusCard.values()) {
            // Storage.decksStarted is the deck number tested, so several bonus types can land in
            // one deck, each on its own card.
            boolean inDeck = BonusHelper.isInDeck(Storage.decksStarted, bonusCard);
            if (inDeck) {
                Log.info("Bonus in deck " + Storage.decksStarted + " " + bonusCard.name());
                setBonus(bonusCard);
            }
        }
    }

    private void setBonus(BonusCard bonusCard) {
        int set = 0;
        // Retries random positions until it finds a plain card with no bonus, so each call marks
        // exactly one card; at least one such card must remain.
        while (set < 1) {
            int index = MathUtils.random(0, listOriginal.length - 1);
            if (!listOriginal[index].isJoker() && !listOriginal[index].isAnyBonus()) {
                listOriginal[index].setBonusCard(bonusCard);
                set++;
            }
        }
    }

    public List<CardData> getDeckCards() {
        return listDeck;
    }

    public boolean isBackBoosterReady() {
        // Ready only when the backup holds exactly three cards.
        return listBackupRow.size() == 3;
    }

    public List<CardData> getListDeck() {
        return listDeck;
    }

    public List<CardData> getListGame() {
        return listGame;
    }

    public List<CardData> getListBackupRow() {
        return listBackupRow;
    }

    public void moveBottomRowToBackup() {
        // Replaces any earlier backup, and listGame must hold at least three cards. Removing index
        // 0 three times takes the bottom row in order, and the rows above shift down.
        listBackupRow.clear();
        for (int i = 0; i < 3; i++) {
            CardData temp = listGame.remove(0);
            listBackupRow.add(temp);
        }
    }

    public void moveTopRowBackToDeck() {
        // Keeps the first two rows (six cards). Cards are taken from the end and appended to the
        // draw pile, so table cards 6, 7 and 8 land as 8, 7, 6 and are drawn back as 6, 7, 8.
        while (listGame.size() > 6) {
            listDeck.add(listGame.remove(listGame.size() - 1));
        }
    }

    public void printDeck() {
        System.out.println("----------------------");
        System.out.println("DECK");
        for (CardData d : listDeck) {
            System.out.print(d);
        }
        System.out.println();
    }

    public void printGame() {
        System.out.println("----------------------");
        System.out.println("GAME");

        // Prints the top row first; slots beyond the size of listGame print as null.
        for (int i = 2; i >= 0; i--) {
            for (int j = 0; j < 3; j++) {
                int index = i * 3 + j;
                if (index < listGame.size()) {
                    CardData d = listGame.get(index);
                    System.out.print(d);
                }else {
                    System.out.print("null");
                }
            }
            System.out.println();
        }
    }

    public void printBackup() {
        System.out.println("----------------------");
        System.out.println("BACKUP");
        for (CardData d : listBackupRow) {
            System.out.print(d);
        }
        System.out.println();
    }


    public void removeSelectedCard(CardData selectedData) {
        // Removes the first card equal to the selection, as CardData.equals defines it.
        listGame.remove(selectedData);
    }

    public boolean isJokerInDeck() {
        return getJokerFromDeck() != null;
    }

    public CardData getJokerFromDeck() {
        for (CardData cardData : listDeck) {
            if (cardData.isJoker()) return cardData;
        }
        return null;
    }

    public void swapWithJoker(CardData selectedCard) {
        // Does nothing unless the selected card is on the table and the joker is still in the draw
        // pile.
        if (selectedCard == null || !listGame.contains(selectedCard)) {
            return;
        }
        if (!isJokerInDeck()) {
            return;
        }

        int selectedIndex = -1;
        for (int i = 0; i < listGame.size(); i++) {
            if (listGame.get(i).equals(selectedCard)) {
                selectedIndex = i;
                break;
            }
        }

        int jokerIndex = -1;
        CardData jokerCard = null;
        for (int i = 0; i < listDeck.size(); i++) {
            if (listDeck.get(i).isJoker()) {
                jokerCard = listDeck.get(i);
                jokerIndex = i;
                break;
            }
        }

        // Both cards are removed before either is inserted, and each goes into the other's former
        // position: the joker takes the selected card's table slot, and that card takes the
        // joker's place in the draw pile.
        listGame.remove(selectedCard);
        listDeck.remove(jokerCard);
        listGame.add(selectedIndex, jokerCard);
        listDeck.add(jokerIndex, selectedCard);
    }

}
