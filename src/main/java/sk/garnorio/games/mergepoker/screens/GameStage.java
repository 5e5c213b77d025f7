/*
 * Stage for the game screen that adds key handling. The back and delete keys close the top dialog
 * or the current window, or exit from the home window. Two typed keys act as shortcuts to stop the
 * AI and to cycle the deck style.
 */
package sk.garnorio.games.mergepoker.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import sk.garnorio.games.mergepoker.actors.Window;
import sk.garnorio.games.mergepoker.data.DeckStyle;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.utils.AI;
import sk.garnorio.games.mergepoker.utils.Log;
import sk.garnorio.games.mergepoker.utils.Ref;

public class GameStage extends Stage {

    public GameStage(Viewport viewport, Batch batch) {
        super(viewport, batch);
    }

    public GameStage(Viewport viewport) {
        super(viewport);
    }

    @Override
    public boolean keyTyped(char character) {
        if (character == 'q') {
            AI.RUN = false;
            Log.info("AI.RUN false");
            return true;
        }
        if (character == 'f') {
            // Cycles deck style ids and wraps to 0, e.g. with 4 styles id 3 goes to 0.
            int nextDeckStyleID = Storage.settingsDeckStyle.getId() + 1;
            if (nextDeckStyleID >= DeckStyle.values().length) {
                nextDeckStyleID = 0;
            }
            Storage.settingsDeckStyle = DeckStyle.getById(nextDeckStyleID);
        }
        // 'f' falls through and is reported unhandled, unlike 'q'.
        return false;
    }

    @Override
    public boolean keyDown(int keyCode) {
        switch (keyCode) {
            case Input.Keys.BACK: {
                handleBackKey();
                return true;
            }
            case Input.Keys.DEL: {
                handleBackKey();
                return true;
            }
        }
        return false;
    }

    private void handleBackKey() {
        if (Ref.dialogsGroup == null || Ref.windowManager == null) {
            return;
        }
        // While any dialog is open, back acts only on dialogs: a top dialog that cannot be closed
        // this way swallows the key, and no window is closed.
        if (Ref.dialogsGroup.isVisibleAnyDialog()) {
            if (Ref.dialogsGroup.topDialogIsCloseableWithBackButton()) {
                Ref.dialogsGroup.closeTopDialog();
            }
            return;
        }
        //No dialog is visible
        if (Ref.windowManager.isVisible(Window.HOME)) {
            // Back on the home window exits; on the game window it does nothing.
            Gdx.app.exit();
        } else if (Ref.windowManager.isVisible(Window.GAME)) {
            //regular game
        } else {
            Ref.windowManager.closeLastWindow();
        }
    }

    @Override
    public boolean keyUp(int keyCode) {
        // Releases of the same keys are reported handled as well, matching keyDown.
        switch (keyCode) {
            case Input.Keys.BACK: {
                return true;
            }
            case Input.Keys.DEL: {
                return true;
            }
        }
        return false;
    }
}
