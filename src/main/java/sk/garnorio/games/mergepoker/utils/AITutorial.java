/*
 * Marks the best selection on the grid for the tutorial. runTutorial clears old marks, runs the
 * search, clears the selection flags and sets the tutorial flag on the winning cards. The search
 * has the same nested neighbour-chain shape as AI.findBestWin. It keeps its own selectedCards
 * list, sets the card flags itself and scores with Ref.winCheckerTutorial.check(selectedCards).
 * winCards and selectedCards are static and carry over between calls.
 */
package sk.garnorio.games.mergepoker.utils;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.actors.Card;
import sk.garnorio.games.mergepoker.data.Win;

public class AITutorial
{
    /**
     * The cards of the chain being scored, in the order they were added; it is passed to
     * winCheckerTutorial.
     */
    static List<Card> selectedCards = new ArrayList<>();
    private static List<Vector2> winCards = new ArrayList<>();


    /**
     * Clears the tutorial flag on every non-null grid cell.
     */
    public static void clearTutorial()
    {
        for (int rowIndex=0; rowIndex< 3; rowIndex++)
        {
            for (int colIndex=0; colIndex< 3; colIndex++)
            {
                Card card = Ref.grid.getCards()[rowIndex][colIndex];
                if (card != null) card.setTutorial(false);
            }
        }
    }

    public static void runTutorial()
    {
        clearTutorial();
        Win win = findBestWin();
        // The search leaves the last start card selected and flagged, so the selection is cleared
        // before the marking.
        removeAllFromSelected();
        if (win != null)
        {
            for (Vector2 v : winCards)
            {
                // v.y is the row and v.x is the column, as stored by storeWinCards.
                Card card = Ref.grid.getCards()[(int)v.y][(int)v.x];
                if (card != null) card.setTutorial(true);
            }
        }

    }

    /**
     * Skips null or removed cards. There is no duplicate check, so a card reached twice is listed
     * twice.
     */
    private static void addToSelected(int rowIndex, int colIndex)
    {
        Card card = Ref.grid.getCards()[rowIndex][colIndex];
        if (card == null || card.isRemovedFromGrid()) return;
        selectedCards.add(card);
        card.setSelected(true);
        card.setLast(true);
        card.setSelectedNumber(1);
    }

    /**
     * Does nothing for a card that is not in the list; List.remove drops only its first
     * occurrence.
     */
    private static void removeFromSelected(int row, int col)
    {
        Card card = Ref.grid.getCards()[row][col];
        if (card == null) return;
        if (!selectedCards.contains(card)) return;
        selectedCards.remove(card);
        card.setSelected(false);
        card.setLast(false);
        card.setSelectedNumber(0);
    }

    /**
     * Clears the flags on every non-null card, removed ones included, not only on those in the
     * list.
     */
    private static void removeAllFromSelected()
    {
        selectedCards.clear();
        for (int row=0; row<3; row++)
        {
            for (int col=0; col<3; col++)
            {
                Card card = Ref.grid.getCards()[row][col];
                if (card == null) continue;
                card.setSelected(false);
                card.setLast(false);
                card.setSelectedNumber(0);
            }
        }
    }




    /**
     * addToSelected skips removed cards, so a chain through one is scored without it, while its
     * neighbours are still followed.
     */
    private static Win findBestWin()
    {
        Win bestWin = null;

        for (int rowIndex=0; rowIndex< 3; rowIndex++)
        {
            for (int colIndex=0; colIndex< 3; colIndex++)
            {
                // outer loop (A):
                removeAllFromSelected();
                addToSelected(rowIndex, colIndex);

                List<Card> outerNeighbours = Ref.grid.getNeighbours(rowIndex, colIndex);

                for (Card outerCard : outerNeighbours)
                {
                    bestWin = checkWin(outerCard, bestWin);
                }

                for (Card outerCard : outerNeighbours)
                {
                    // midle loop (B):
                    if (outerCard == null) continue;

                    addToSelected(outerCard.getRow(), outerCard.getCol());

                    List<Card> midleNeighbours = Ref.grid.getNeighbours(outerCard.getRow(), outerCard.getCol());

                    for (Card midleCard : midleNeighbours)
                    {
                        bestWin = checkWin(midleCard, bestWin);
                    }

                    for (Card midleCard : midleNeighbours)
                    {
                        // inner loop (C):
                        if (midleCard == null) continue;
                        addToSelected(midleCard.getRow(), midleCard.getCol());

                        List<Card> innerNeighbours = Ref.grid.getNeighbours(midleCard.getRow(), midleCard.getCol());

                        for (Card innerCard : innerNeighbours)
                        {
                            bestWin = checkWin(innerCard, bestWin);
                        }

                        for (Card innerCard : innerNeighbours)
                        {
                            // far loop (D):
                            if (innerCard == null) continue;
                            addToSelected(innerCard.getRow(), innerCard.getCol());

                            List<Card> farNeighbours = Ref.grid.getNeighbours(innerCard.getRow(), innerCard.getCol());
                            for (Card farCard : farNeighbours)
                            {
                                bestWin = checkWin(farCard, bestWin);
                            }

                            removeFromSelected(innerCard.getRow(), innerCard.getCol());
                        }

                        removeFromSelected(midleCard.getRow(), midleCard.getCol());
                    }

                    removeFromSelected(outerCard.getRow(), outerCard.getCol());
                }
            }
        }

        return bestWin;
    }

    /**
     * The result is read from winCheckerTutorial.win. Only a strictly higher index replaces
     * bestWin, so the first of equal wins is kept.
     */
    private static Win checkWin(Card card, Win bestWin)
    {
        if (card == null) return bestWin;

        addToSelected(card.getRow(), card.getCol());

        Ref.winCheckerTutorial.check(selectedCards);

        if (Ref.winCheckerTutorial.win != null) {
            if (bestWin == null) {
                bestWin = Ref.winCheckerTutorial.win;
                storeWinCards(selectedCards);
            } else if (Ref.winCheckerTutorial.win.getIndex() > bestWin.getIndex()) {
                bestWin = Ref.winCheckerTutorial.win;
                storeWinCards(selectedCards);
            }
        }

        removeFromSelected(card.getRow(), card.getCol());
        return bestWin;
    }



    /**
     * Copies positions as (col, row), so the winning set survives the deselection that follows.
     */
    private static void storeWinCards(List<Card> selectedCards)
    {
        winCards.clear();

        for (Card card : selectedCards)
        {
            if (card != null)
                winCards.add(new Vector2(card.getCol(), card.getRow()));
        }
    }
}
