/*
 * Turns touches on the 3x3 card grid into card selections, then either a scored win or a booster
 * action. A press selects the card whose circle it lands in. Each drag onto a new card passes that
 * card to addOrRemove and checks again for a win. The release hands off to evaluateWin, or to
 * evaluateBooster while a booster is armed. State is shared through static fields on Ref, Storage,
 * TouchHelper and BoostersHandler. TouchHelper.cards gates all card handling, while the hand
 * indicator follows the finger either way.
 */
package sk.garnorio.games.mergepoker.listeners;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.mergepoker.actors.Card;
import sk.garnorio.games.mergepoker.data.BoostersHandler;
import sk.garnorio.games.mergepoker.data.StatsLine;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.data.VectorGrid;
import sk.garnorio.games.mergepoker.firebase.FirebaseEvent;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.AITutorial;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Vars;

public class SelectCardsListener extends InputListener {

    /**
     * Hit areas for the nine cells in grid-local coordinates, indexed [row][col] and built once in
     * the constructor.
     */
    private Circle[][] circles = new Circle[3][3];
    /**
     * The cell the finger was last counted on, with -1,-1 meaning none; while the finger stays on
     * one card, drag events don't toggle that card again and again.
     */
    private int standingOnRow = -1, standingOnCol = -1;

    //side of one grid cell
    public final static float SIDE = 240;
    /**
     * The radius is less than half of SIDE (120), so a touch within 12 units of a cell edge, or in
     * a cell corner, hits no card.
     */
    public final static float CIRCLE_RADIUS = 108; //45% of SIDE
    public final static float BORDER = 40;

    private void setStandingOn(int row, int col) {
        standingOnRow = row;
        standingOnCol = col;
    }

    private boolean isStandingOn(int row, int col) {
        return standingOnRow == row && standingOnCol == col;
    }

    public SelectCardsListener() {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Each circle is centred on its cell: row 1, col 2 gives (2*240+120, 1*240+120) =
                // (600, 360). Rows grow with y, so in Scene2D's y-up space row 0 is the bottom
                // row.
                circles[row][col] = new Circle(
                        col * SIDE + SIDE / 2,
                        row * SIDE + SIDE / 2,
                        CIRCLE_RADIUS);
            }
        }
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The hand moves and shows before the TouchHelper.cards check, so it follows the finger
        // even when card input is locked.
        moveHand(x, y);
        Ref.touchesVisualizer.showHand();

        // Returning false means this listener gets no drag or release events for this touch.
        if (!TouchHelper.cards)
            return false;

        //collect touched cards
        VectorGrid collision = getCollision(x, y);

        if (collision != null) {
            // The pressed cell is remembered so the first drag event inside it doesn't toggle the
            // same card back.
            setStandingOn(collision.row, collision.col);
            //with the swap booster activated, add but don't remove
            Ref.selectedCards.addOrRemove(collision.row, collision.col, BoostersHandler.activated == Booster.SWAP);

            if (BoostersHandler.activated == null) {
                Ref.boostersLine.hideBoosters();
                Ref.footer.showBoosters();
            }

            if (Ref.settingsLine.isVisible())
                Ref.settingsLine.hideLine();

            Ref.footer.buttonShowBoosters.stopJumpAnimation();

            Ref.badge.animeItPrepare();
        }
        // Returns true even when no card was hit, so later drags and the release still reach this
        // listener.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        Ref.touchesVisualizer.hideHand();

        if (!TouchHelper.cards)
            return;
        // Cleared on release so the next press starts with no remembered cell.
        setStandingOn(-1, -1);

        // With no booster armed, the selection is scored as a win or dropped; otherwise the armed
        // booster is applied.
        if (BoostersHandler.activated == null) {
            evaluateWin();
        } else {
            evaluateBooster();
        }
    }

    private void moveHand(float x, float y) {
        // Listener coordinates are relative to the grid, so the grid's position in its parent is
        // added. Example: grid at (60, 300) and touch at (10, 20) gives (70, 320).
        float realX = Ref.grid.getX() + x;
        float realY = Ref.grid.getY() + y;
        Ref.touchesVisualizer.setHandPosition(realX, realY);
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {

        moveHand(x, y);

        if (!TouchHelper.cards)
            return;


        //out of grid
        if (y < 0 || y > Vars.GRID_SIZE || x < 0 || x > Vars.GRID_SIZE) {
            // Leaving the square from 0 to Vars.GRID_SIZE on either axis cancels the selection and
            // any pending win. The select sound plays only if something had been selected.
            Ref.winChecker.win = null;
            if (!Ref.selectedCards.getCards().isEmpty()) {
                SoundPlayer.play(Assets.mfx_card_select, 0.5f);
            }
            Ref.selectedCards.reset();
            Ref.movingBonus.prepare();
            setStandingOn(-1, -1);
            return;
        }

        //booster active
        if (BoostersHandler.activated != null) {

            // While a booster is armed, dragging never adds cards; it can only cancel the
            // selection made on press.
            if (Ref.selectedCards.getCards().isEmpty())
                return;

            //moved onto another cell
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 3; col++) {
                    // Cells are tested here as whole squares, not circles, and with strict bounds,
                    // so a point exactly on a border matches no cell. Entering any cell other than
                    // the pressed one clears the selection, after which the empty-selection check
                    // above makes later drags return at once.
                    boolean standingOnX = x > col * SIDE && x < (col + 1) * SIDE;
                    boolean standingOnY = y > row * SIDE && y < (row + 1) * SIDE;

                    if (standingOnX && standingOnY && !isStandingOn(row, col)) {
                        Ref.selectedCards.reset();
                        setStandingOn(-1, -1);
                        SoundPlayer.play(Assets.mfx_card_select, 0.5f);
                    }
                }
            }


            return;
        }

        VectorGrid collision = getCollision(x, y);

        //not on a card
        if (collision == null)
            return;

        //already on card since last card selection
        if (isStandingOn(collision.row, collision.col))
            return;

        //card entered
        setStandingOn(collision.row, collision.col);
        // Comparing the sizes before and after shows whether addOrRemove really changed the
        // selection; only then is the win checked again and the bonus preview refreshed.
        int selectedCardsSizePre = Ref.selectedCards.getCards().size();
        Ref.selectedCards.addOrRemove(collision.row, collision.col, false);
        int selectedCardsSizePost = Ref.selectedCards.getCards().size();

        if (selectedCardsSizePre != selectedCardsSizePost) {
            Ref.winChecker.check();
            // The win sound plays on every change that leaves a win in place, not just when a win
            // first appears.
            if (Ref.winChecker.win != null)
                SoundPlayer.play(Assets.mfx_win_selected);
            Ref.movingBonus.prepare();
        }

    }

    /**
     * Scans from (0,0) row by row and returns the first hit circle whose card is present. Centres
     * are 240 apart and radii 108, so circles never overlap and at most one can match. Gaps,
     * corners and empty or removed cells give null.
     */
    private VectorGrid getCollision(float x, float y) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                if (circles[row][col].contains(x, y))
                    if (!Ref.grid.isCardNullOrRemoved(row, col))
                        return new VectorGrid(row, col);
            }
        }
        return null;
    }

    /**
     * Runs on release with no booster armed and reads Ref.winChecker.win as set by check() during
     * the drags. A win locks the stage, pays out points, experience and coins, records stats and
     * starts the animations; with no win the selection is dropped.
     */
    public void evaluateWin() {

        //win found
        if (Ref.winChecker.win != null) {
            //animate, disabling input
            TouchHelper.disableStage(SelectCardsListener.class.getSimpleName() + " " + Ref.winChecker.win.getTitle());
            AITutorial.clearTutorial();

            // The returned delay goes to movingCoins.runAction below; the bonus path doesn't use
            // it.
            float soundWinDelay = SoundPlayer.playWin(Ref.winChecker.win.getIndex(), Assets.mfx_win);

            //points
            Storage.pointsAdd = Ref.winChecker.getBaseWinNoBonuses();
            // Points use the base win without bonuses, experience is one per selected card, and
            // coins use the full win with bonuses. Example: a five-card win adds 5 xp.
            Storage.points += Storage.pointsAdd;
            Ref.goldMeter.runAddAnimation();

            //experience
            Storage.xpAdd = Ref.selectedCards.getCards().size();
            Storage.xp += Storage.xpAdd;
            Ref.experience.runAddAnimation();

            //credits
            Storage.creditAdd = Ref.winChecker.getFullWinWithBonuses();
            Storage.addCredit(Storage.creditAdd);
            Storage.currentDeckWins = Storage.currentDeckWins.add(Ref.winChecker.getFullWinWithBonuses());

            // Indexed by the win's index, so the array needs one slot for each win type.
            Storage.challengeWins[Ref.winChecker.win.getIndex()]++;

            //stats
            Ref.stats.incrementDeckData(StatsLine.COINS, Ref.winChecker.getBaseWinWithBonuses());
            Ref.stats.incrementDeckData(StatsLine.POINTS, Ref.winChecker.getBaseWinNoBonuses());
            Ref.stats.incrementDeckData(StatsLine.CARDS, Ref.selectedCards.getCards().size());

            // A win found right after the back booster is counted only under the back-booster
            // stats, and the flag is cleared. Stat names are built from the win's enum name, so a
            // win named X needs both StatsLine.X and StatsLine.X_BACK, or valueOf throws
            // IllegalArgumentException.
            if (BoostersHandler.usedBackForStats) {
                BoostersHandler.usedBackForStats = false;
                Ref.stats.incrementDeckData(StatsLine.WINS_FOUND_BACK_BOOSTER, 1L);
                Ref.stats.incrementDeckData(StatsLine.valueOf(Ref.winChecker.win.name() + "_BACK"), 1L);
            } else {
                Ref.stats.incrementDeckData(StatsLine.WINS_FOUND, 1L);
                Ref.stats.incrementDeckData(StatsLine.valueOf(Ref.winChecker.win.name()), 1L);
            }
            // Each bonus card in the win counts once in BONUSES_FOUND and once in its type's stat;
            // a bonus type missing from the switch counts only in the total.
            if (Ref.selectedCards.isAnyBonus()) {
                for (Card card : Ref.selectedCards.getCards()) {
                    if (!card.getCardData().isAnyBonus())
                        continue;

                    Ref.stats.incrementDeckData(StatsLine.BONUSES_FOUND);

                    switch (card.getCardData().getBonusCard()) {

                        case WIN_X2:
                            Ref.stats.incrementDeckData(StatsLine.BONUS_X2);
                            break;
                        case BOOSTER_BOMB:
                            Ref.stats.incrementDeckData(StatsLine.BONUS_BOMB);
                            break;
                        case BOOSTER_SWAP:
                            Ref.stats.incrementDeckData(StatsLine.BONUS_SWAP);
                            break;
                        case BOOSTER_JOKER:
                            Ref.stats.incrementDeckData(StatsLine.BONUS_JOKER);
                            break;
                        case BOOSTER_BACK:
                            Ref.stats.incrementDeckData(StatsLine.BONUS_BACK);
                            break;
                        case GOLD:
                            Ref.stats.incrementDeckData(StatsLine.BONUS_GOLD);
                            break;
                    }
                }

                // Bonus wins play the bonus animation instead of the coin flight.
                Ref.movingBonus.move();
            } else {
                Ref.movingCoins.runAction(Ref.winChecker.win, soundWinDelay);
            }
            //grid overlay
            Ref.badge.animeIt(Ref.winChecker.win);

            //reset usages
            BoostersHandler.usedAny = false;
            BoostersHandler.usedBack = true;

            //grid animation and reset
            Ref.grid.evaluateWin();
        }
        //no win
        else {
            //deselect cards
            if (Ref.selectedCards.getCards().size() > 0)
                SoundPlayer.play(Assets.mfx_card_select, 0.5f);
            // A failed release clears the selection and restarts the booster button's jump
            // animation that touchDown stopped.
            Ref.selectedCards.reset();
            Ref.footer.buttonShowBoosters.startJumpAnimation();
        }
    }

    /**
     * Dispatches on the armed booster. When the selection size or stock doesn't fit, each handler
     * returns early and leaves both the booster and the selection in place. Any other booster type
     * just clears the selection.
     */
    public void evaluateBooster() {
        if (BoostersHandler.activated == null)
            return;

        switch (BoostersHandler.activated) {

            case JOKER:
                evaluateBoosterJoker();
                break;
            case BOMB:
                evaluateBoosterBomb();
                break;
            case SWAP:
                evaluateBoosterSwap();
                break;
            default:
                Ref.selectedCards.reset();
        }

    }

    /**
     * Must run while BoostersHandler.activated is still set, because the stat name and analytics
     * parameter come from it. Example: BOMB gives BOOSTER_BOMB_USED, which must exist in
     * StatsLine.
     */
    private void boosterStats() {
        if (BoostersHandler.activated == null)
            return;

        Ref.stats.incrementDeckData(StatsLine.BOOSTERS_USED);
        Ref.stats.incrementDeckData(StatsLine.valueOf("BOOSTER_" + BoostersHandler.activated.name() + "_USED"));
        Map<String, Object> map = new HashMap<>();
        map.put("booster", BoostersHandler.activated.name());
        Ref.firebase.logEvent(FirebaseEvent.booster_used, map);

    }

    /**
     * Needs exactly one selected card and a bomb in stock. Input is locked and
     * isAnyBoosterActiveRunning set before the grid removes the card; this path doesn't reset the
     * selection.
     */
    private void evaluateBoosterBomb() {
        if (Ref.selectedCards.getCards().size() != 1)
            return;

        if (Storage.boosterBomb <= 0)
            return;
        boosterStats();

        TouchHelper.disableStage(getClass().getSimpleName());
        TouchHelper.isAnyBoosterActiveRunning = true;

        Storage.boosterBomb--;
        BoostersHandler.activated = null;
        BoostersHandler.usedAny = true;
        SoundPlayer.play(Assets.mfx_booster);

        Ref.grid.removeSelected();

        hideBoosters();
    }

    /**
     * Needs exactly two selected cards and a swap in stock. The stock count drops and activated is
     * cleared before swapSelected runs.
     */
    private void evaluateBoosterSwap() {

        if (Ref.selectedCards.getCards().size() != 2)
            return;

        if (Storage.boosterSwap <= 0)
            return;
        boosterStats();

        TouchHelper.disableStage(getClass().getSimpleName());
        TouchHelper.isAnyBoosterActiveRunning = true;

        Storage.boosterSwap--;
        BoostersHandler.activated = null;
        BoostersHandler.usedAny = true;
        SoundPlayer.play(Assets.mfx_booster);

        Ref.grid.swapSelected();

        hideBoosters();
    }

    /**
     * Also needs a joker still in the deck. Row and column are read before the selection is reset,
     * because reset would empty the list that get(0) reads.
     */
    private void evaluateBoosterJoker() {

        if (Ref.selectedCards.getCards().size() != 1)
            return;
        if (!Ref.deck.isJokerInDeck())
            return;
        if (Storage.boosterJoker <= 0)
            return;
        boosterStats();

        TouchHelper.disableStage(getClass().getSimpleName());
        TouchHelper.isAnyBoosterActiveRunning = true;

        Storage.boosterJoker--;
        BoostersHandler.activated = null;
        BoostersHandler.usedAny = true;

        int row = Ref.selectedCards.getCards().get(0).getRow();
        int col = Ref.selectedCards.getCards().get(0).getCol();

        SoundPlayer.play(Assets.mfx_booster);

        Ref.grid.swapWithJoker(row, col);

        Ref.selectedCards.reset();

        hideBoosters();
    }

    /**
     * After 0.2 seconds, libGDX's Timer hides the booster and settings lines on the application
     * thread.
     */
    private void hideBoosters() {
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                Ref.boostersLine.hideBoosters();
                Ref.settingsLine.hideLine();
            }
        }, 0.2f);
    }


}
