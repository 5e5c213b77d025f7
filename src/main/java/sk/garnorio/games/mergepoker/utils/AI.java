/*
 * Plays the game on each call to play while RUN is set. It picks a bet on the home screen, closes
 * the result window, answers or closes dialogs, and otherwise submits the best card selection it
 * finds or deals. findBestWin uses the shared Ref.selectedCards as a scratch selection and scores
 * each candidate with Ref.winChecker. Each candidate is a chain of 2 to 5 cards, each card taken
 * from getNeighbours of the card before it. checkWin keeps the Win with the highest index and
 * copies its cards into winCards, which play and selectPotentialMaxWin then turn back into a
 * selection.
 */
package sk.garnorio.games.mergepoker.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.actors.ButtonClaimNewFeature;
import sk.garnorio.games.mergepoker.actors.ButtonCollectLevelUp;
import sk.garnorio.games.mergepoker.actors.ButtonDeal;
import sk.garnorio.games.mergepoker.actors.Card;
import sk.garnorio.games.mergepoker.actors.DialogLevelUp;
import sk.garnorio.games.mergepoker.actors.DialogNewFeature;
import sk.garnorio.games.mergepoker.actors.Dialogs;
import sk.garnorio.games.mergepoker.actors.HomeWindow;
import sk.garnorio.games.mergepoker.actors.Window;
import sk.garnorio.games.mergepoker.data.Bet;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.data.Win;

public class AI
{
    public static boolean RUN = false;
    public static final float SPEED = 0.1f;
    public static final float SPEED_SUPER = 0.01f;
    public static boolean USE_SUPERSPEED = false;

    /**
     * Reset only while there is no input processor, so the first nine calls after one appears
     * return early; after that, each call acts.
     */
    private static int blankFrameCounter = 0;


    /**
     * True only while selectPotentialMaxWin is searching.
     */
    public static boolean SEARCHING_POTENTIAL_WIN = false;


    public static void play()
    {
        if (!RUN) return;

        InputProcessor inputProcessor = Gdx.input.getInputProcessor();
        if (inputProcessor == null) {
            blankFrameCounter = 0;  // resetni pocitadlo
            return;
        }

        // Any cell of the 3x3 grid holding a card flagged as removed stops this call, with an
        // error logged.
        for (int j=0; j<3; j++) {
            for (int i=0; i<3; i++) {
                if (Ref.grid.getCards()[j][i] != null && Ref.grid.getCards()[j][i].isRemovedFromGrid()) {
                    Log.error("there is at least one empty but not null card");
                    return;
                }
            }
        }

        if (++blankFrameCounter < 10) return;


        if (Ref.windowManager.isVisible(Window.HOME))
        {
            // Ends on the highest index i that the credit can buy into and that is below the
            // level; a player at level 2, for example, can get at most index 1. Index 0 stays when
            // no index qualifies.
            Bet.setBetIndex(0);
            for (int i=0; i<Bet.betsArray.length; i++) {
                if (Storage.getCredit().compareTo(Bet.getBuyIn(i)) >= 0 && Storage.level > i)
                    Bet.setBetIndex(i);
            }
            ((HomeWindow) Ref.windowManager.get(Window.HOME)).selectCityFrame.playAI();
            return;
        }

        if (Ref.windowManager.isVisible(Window.RESULT) && !Ref.dialogsGroup.isVisibleAnyDialog())
        {
            // Multiples of 4 add 10 golds, and multiples of 20 add 58 more, so a count of 20 adds
            // 68; the window then closes, so this runs once per result.
            if (Storage.decksStarted % 4 == 0)      // kazdy 4
            {
                Storage.golds +=10;

            }

            if (Storage.decksStarted % 20 == 0)      // kazdy 20
            {
                Storage.golds +=28;
                Storage.golds +=30;
            }

            Ref.windowManager.closeLastWindow();
            return;
        }

        if (Ref.dialogsGroup.isVisibleAnyDialog())
        {
            // The collect and claim buttons are pressed only when visible; any other dialog is
            // closed.
            if (Ref.dialogsGroup.isVisibleDialog(Dialogs.LEVEL_UP))
            {
                ButtonCollectLevelUp buttonCollectLevelUp = ((DialogLevelUp)Ref.dialogsGroup.getDialog(Dialogs.LEVEL_UP)).getButtonCollect();
                if (buttonCollectLevelUp.isVisible()) buttonCollectLevelUp.touchAction();
            }
            else if (Ref.dialogsGroup.isVisibleDialog(Dialogs.NEW_FEATURE))
            {
                ButtonClaimNewFeature buttonClaimNewFeature = ((DialogNewFeature)Ref.dialogsGroup.getDialog(Dialogs.NEW_FEATURE)).getButtonClaim();
                if (buttonClaimNewFeature.isVisible()) buttonClaimNewFeature.touchAction();
            }
            else
            {
                Ref.dialogsGroup.closeTopDialog();
            }
            return;
        }

        if (!TouchHelper.buttonDeal) return;

        // Cleared here, so winCards stays empty when the search finds no win.
        winCards.clear();
        Win maxWin = findBestWin(false);
        // One call in 20 ignores the found win and deals. A straight is also dropped one time in
        // 5, so it is kept with a probability of 0.95 * 0.8 = 0.76.
        int rnd = MathUtils.random(1, 20);
        if (rnd == 1) maxWin = null;
        if (maxWin == Win.W_STRAIGHT)
        {
            int rnd1 = MathUtils.random(1, 5);
            if (rnd1 == 1) maxWin = null;
        }
        if (maxWin != null)
        {
            // The search leaves its last start card selected, so the selection is reset before the
            // winning cards are added back.
            Ref.selectedCards.reset();
            for (Vector2 v : winCards)
            {
                // winCards holds (col, row) as (x, y), so y is passed as the row.
                Ref.selectedCards.addCardAI((int)v.y, (int)v.x);
            }
            // The search left winChecker holding its last score, so the restored selection is
            // checked again before evaluateWin.
            Ref.winChecker.check();
            Ref.selectCardsListener.evaluateWin();
        }
        else
        {
            ButtonDeal.touchAction();
        }

    }

    // A1 B1 C1
    // A2 B2 C2
    // A3 B3 C3

    public static Win potential;

    /**
     * Searches only selections that use the bottom row and stores the result in potential. It then
     * clears winChecker.win and the selection, and marks the winning cards as potential. It
     * returns null when nothing wins.
     */
    public static Win selectPotentialMaxWin()
    {
        SEARCHING_POTENTIAL_WIN = true;
        Win win = findBestWin(true);
        potential = win;
        Ref.winChecker.win = null;
        Ref.selectedCards.reset();
        if (win != null)
        {
            for (Vector2 v : winCards)
            {
                Ref.selectedCards.addCardAsPotential((int)v.y, (int)v.x);
            }
        }
        SEARCHING_POTENTIAL_WIN = false;
        return win;
    }

    /**
     * Each start cell resets the selection. Each level adds its card before going deeper and
     * removes it afterwards, so the selection falls back to the start card. Neighbour lists may
     * contain nulls, which are skipped.
     */
    private static Win findBestWin(boolean payAttentionOnBottom)
    {

        Win bestWin = null;

        for (int rowIndex=0; rowIndex< 3; rowIndex++)
        {
            for (int colIndex=0; colIndex< 3; colIndex++)
            {
                // outer loop (A):
                Ref.selectedCards.reset();
                Ref.selectedCards.addCardAI(rowIndex, colIndex);

                List<Card> outerNeighbours = Ref.grid.getNeighbours(rowIndex, colIndex);

                for (Card outerCard : outerNeighbours)
                {
                    bestWin = checkWin(outerCard, bestWin, payAttentionOnBottom);
                }

                for (Card outerCard : outerNeighbours)
                {
                    // midle loop (B):
                    if (outerCard == null) continue;

                    Ref.selectedCards.addCardAI(outerCard.getRow(), outerCard.getCol());

                    List<Card> midleNeighbours = Ref.grid.getNeighbours(outerCard.getRow(), outerCard.getCol());

                    for (Card midleCard : midleNeighbours)
                    {
                        bestWin = checkWin(midleCard, bestWin, payAttentionOnBottom);
                    }

                    for (Card midleCard : midleNeighbours)
                    {
                        // inner loop (C):
                        if (midleCard == null) continue;
                        Ref.selectedCards.addCardAI(midleCard.getRow(), midleCard.getCol());

                        List<Card> innerNeighbours = Ref.grid.getNeighbours(midleCard.getRow(), midleCard.getCol());

                        for (Card innerCard : innerNeighbours)
                        {
                            bestWin = checkWin(innerCard, bestWin, payAttentionOnBottom);
                        }

                        for (Card innerCard : innerNeighbours)
                        {
                            // far loop (D):
                            if (innerCard == null) continue;
                            Ref.selectedCards.addCardAI(innerCard.getRow(), innerCard.getCol());

                            List<Card> farNeighbours = Ref.grid.getNeighbours(innerCard.getRow(), innerCard.getCol());
                            for (Card farCard : farNeighbours)
                            {
                                bestWin = checkWin(farCard, bestWin, payAttentionOnBottom);
                            }

                            Ref.selectedCards.removeCard(innerCard.getRow(), innerCard.getCol());
                        }

                        Ref.selectedCards.removeCard(midleCard.getRow(), midleCard.getCol());
                    }

                    Ref.selectedCards.removeCard(outerCard.getRow(), outerCard.getCol());
                }
            }
        }

        return bestWin;
    }

    private static Win checkWin(Card card, Win bestWin, boolean payAttentionOnBottom)
    {
        // Adds the card for scoring only and removes it before returning. A null neighbour leaves
        // bestWin unchanged.
        if (card == null) return bestWin;

        Ref.selectedCards.addCardAI(card.getRow(), card.getCol());

        // With payAttentionOnBottom false, every selection is scored.
        boolean betIsValid = (!payAttentionOnBottom || Ref.selectedCards.isBottomRowUsed());

        if (betIsValid) {
            Ref.winChecker.check();     // win je teraz v Ref.winChecker.win

            if (Ref.winChecker.win != null) {
                if (bestWin == null) {
                    bestWin = Ref.winChecker.win;
                    storeWinCards(Ref.selectedCards.getCards());
                } else if (Ref.winChecker.win.getIndex() > bestWin.getIndex()) {
                    bestWin = Ref.winChecker.win;
                    storeWinCards(Ref.selectedCards.getCards());
                }
            }
        }

        Ref.selectedCards.removeCard(card.getRow(), card.getCol());
        return bestWin;
    }



    /**
     * Cards of the current best win as (col, row) vectors, rewritten on each improvement.
     */
    private static List<Vector2> winCards = new ArrayList<>();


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
