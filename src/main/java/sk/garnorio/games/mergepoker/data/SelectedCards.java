/*
 * Tracks the ordered chain of cards chosen on the grid held in Ref.grid. Through addOrRemove, a
 * card's list position matches its 1-based selected number, and only the newest card has the last
 * flag. After each add or undo, the grid's neighbour marks are recomputed around that card, and
 * those marks decide which card may join next. The AI and potential-win methods add cards
 * directly, with no neighbour checks and no sound.
 */
package sk.garnorio.games.mergepoker.data;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.actors.Card;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Ref;

public class SelectedCards {

    private final List<Card> list = new ArrayList<Card>();

    /**
     * True when the card is second-to-last in the chain. Numbers are 1-based, so with three cards
     * this matches number 2, and tapping that card undoes card 3.
     */
    private boolean isOneBeforeLast(Card card) {
        if (!list.contains(card)) {
            return false;
        }
        if (!card.isSelected()) {
            return false;
        }
        if (card.getSelectedNumber() != (list.size() - 1)) {
            return false;
        }
        return true;
    }

    public void addOrRemove(int row, int col, boolean force) {
        addOrRemove(Ref.grid.getCards()[row][col], force);
    }

    public void addOrRemove(Card card, boolean force) {
        if (null == card) {
            return;
        }

        if (card.isRemovedFromGrid()) {
            return;
        }

        if (list.isEmpty()) {
            // 1. select first card
            list.add(card);
            card.setSelected(true);
            card.setLast(true);
            card.setSelectedNumber(1);
            Ref.grid.computeNeighboursAround(card.getRow(), card.getCol());
            SoundPlayer.play(Assets.mfx_card_select);
        } else if (force && list.size() == 1 && card.isSelected()) {
            // 2. unselect the only selected card
            reset();
            SoundPlayer.play(Assets.mfx_card_select, 0.5F);
        } else if (isOneBeforeLast(card)) {
            // 3. unselect last card - but only if it is last
            Card lastCard = list.get(list.size()-1);
            list.remove(lastCard);
            lastCard.setSelected(false);
            lastCard.setLast(false);
            lastCard.setSelectedNumber(0);
            // Clears the marks first so none linger around the removed card; if the list is now
            // empty, no new marks are set.
            Ref.grid.clearNeighbours();
            SoundPlayer.play(Assets.mfx_card_select, 0.5F);
            if (!list.isEmpty()) {
                Card newLast = list.get(list.size()-1);
                newLast.setLast(true);
                Ref.grid.computeNeighboursAround(newLast.getRow(), newLast.getCol());
            }
        } else if (!card.isSelected() && list.size() < 5) {
            // 4. select card selectable in neigbours
            if (card.isNeigbour() || force) {
                // Drops the last flag from earlier cards so that only the card added next holds
                // it.
                clearLastFlag();
                list.add(card);
                card.setSelected(true);
                card.setLast(true);
                // Uses the list size after adding, so the fifth card gets 5; the size check above
                // stops the chain at five.
                card.setSelectedNumber(list.size());
                Ref.grid.computeNeighboursAround(card.getRow(), card.getCol());
                SoundPlayer.play(Assets.mfx_card_select);
            }
        }
    }

    private void clearLastFlag()  {
        for (Card card : list) {
            card.setLast(false);
        }
    }

    public List<Card> getCards() {
        return list;
    }

    public void reset() {
        list.clear();
        Ref.grid.reset();
    }

    /**
     * Adds the card with no neighbour check, sound or neighbour recompute, and gives every card
     * added this way number 1 and the last flag.
     */
    public void addCardAI(int row, int col) {
        Card card = Ref.grid.getCards()[row][col];
        if (null == card) {
            return;
        }

        if (card.isRemovedFromGrid()) {
            return;
        }

        list.add(card);
        card.setSelected(true);
        card.setLast(true);
        card.setSelectedNumber(1);
    }

    /**
     * Skips the removed-from-grid check and the selection flags; the card is marked through
     * setAsPotentialWin instead.
     */
    public void addCardAsPotential(int row, int col) {
        Card card = Ref.grid.getCards()[row][col];
        if (null == card) {
            return;
        }
        list.add(card);
        card.setAsPotentialWin();
    }

    public void removeCard(int row, int col) {
        Card card = Ref.grid.getCards()[row][col];
        if (null == card) {
            return;
        }
        // Clears only the removed card's own flags; the remaining cards keep their numbers and
        // last flag.
        if (list.contains(card)) {
            list.remove(card);
            card.setSelected(false);
            card.setLast(false);
            card.setSelectedNumber(0);
        }
    }

    public boolean isBottomRowUsed() {
        for (Card card : list) {
            if (card.getRow() == 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isAnyBonus() {
        for (Card card: list) {
            // Null entries and cards without card data are skipped rather than causing a failure.
            if (null == card) {
                continue;
            }
            if (null == card.getCardData()) {
                continue;
            }
            if (card.getCardData().isAnyBonus()) {
                return true;
            }
        }
        return false;
    }

}
