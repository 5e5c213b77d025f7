/*
 * Main game screen. It creates the grid first and publishes it in Ref, then adds the touch area,
 * the deal button, the top bar, the remaining-cards display and the badge. The touch area and the
 * badge read the grid's bounds, so that order must hold. resetGame arms a flag that the next
 * doAfterOpen consumes once: it then shows any newly unlocked feature, starts the deal animations
 * and opens the tutorial dialogs.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.BoostersHandler;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.utils.Feature;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Vars;

public class WindowGame extends AbstractWindow {

    // flag
    private boolean gameJustStarted = false;

    public WindowGame() {
        setSize(Vars.WORLD_WIDTH, Vars.WORLD_HEIGHT);

        Ref.grid = new Grid();
        addActor(Ref.grid);

        addActor(new TouchArea());
        addActor(new SelectedCardsEffect());

        Ref.buttonDeal = new ButtonDeal();
        addActor(Ref.buttonDeal);

        addActor(new GameTop());

        addActor(new RemainingCards());
        Ref.badge = new BadgeContainer();
        Ref.badge.setPosition(getWidth() / 2f, Ref.grid.getY(Align.center) + 116f, Align.center);
        addActor(Ref.badge);

        gameJustStarted = false;
    }

    @Override
    protected void doBeforeOpen() {
        Ref.footer.showBoostersAndSettings();
    }

    @Override
    protected void doAfterOpen() {
        // The flag is cleared before the work, so reopening the window without a new reset only
        // shows the footer and skips the deal animations and dialogs.
        if (gameJustStarted) {
            gameJustStarted = false;
            Feature newFeature = Storage.unlockNewFeature();
            if (newFeature != null) {
                DialogNewFeature.feature = newFeature;
                Ref.dialogsGroup.openDialog(Dialogs.NEW_FEATURE);
            }
            Ref.badge.animeItPrepare();
            Ref.grid.createNewCardsAnimation();
            // tutorial
            if (Storage.decksStarted == 1) {
                Ref.dialogsGroup.openDialog(Dialogs.TUTORIAL_START);
            } else {
                if (Storage.decksStarted == 3) {
                    Ref.dialogsGroup.openDialog(Dialogs.TUTORIAL_STOP);
                }
            }
        }
    }

    public void resetGame() {
        // The grid and every booster flag are cleared here, so the next opening starts from an
        // empty board with no booster active or marked used.
        gameJustStarted = true;
        Ref.grid.clearGrid();
        Ref.grid.dealButtonPressed = false;
        BoostersHandler.activated = null;
        BoostersHandler.usedAny = false;
        BoostersHandler.usedBack = false;
        BoostersHandler.usedBackForStats = false;
        TouchHelper.isAnyBoosterActiveRunning = false;
    }

}
