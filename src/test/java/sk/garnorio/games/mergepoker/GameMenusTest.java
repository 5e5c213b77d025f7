package sk.garnorio.games.mergepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.actors.ButtonSettings;
import sk.garnorio.games.mergepoker.actors.DeckStyleBox;
import sk.garnorio.games.mergepoker.actors.Dialogs;
import sk.garnorio.games.mergepoker.actors.StatsRow;
import sk.garnorio.games.mergepoker.actors.TitleLogo;
import sk.garnorio.games.mergepoker.actors.Window;
import sk.garnorio.games.mergepoker.data.DeckStyle;
import sk.garnorio.games.mergepoker.data.StatsLine;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;

/**
 * The windows and settings around the game: statistics, rules, the settings line, and the back key.
 */
public class GameMenusTest {

    private GameHarness game;

    @After
    public void close() {
        game.close();
    }

    @Test
    public void statisticsRulesSettingsAndTheBackKeyDoWhatTheyShow() {
        game = GameHarness.startPlayer();

        // Twenty-five taps on the title open the statistics of the saved game; back closes them.
        Ref.stats.setGameData(StatsLine.DECKS_STARTED, 7);
        TitleLogo logo = GameHarness.find(TitleLogo.class);
        for (int i = 0; i < 25; i++) {
            game.tap(logo);
        }
        game.run(1f);
        assertTrue(Ref.windowManager.isVisible(Window.STATISTICS));
        assertEquals("7", statistic("DECKS STARTED"));
        game.key(Input.Keys.BACK);
        game.run(1f);
        assertTrue(Ref.windowManager.isVisible(Window.HOME));

        // The settings line switches the sound and opens the deck styles; back closes the dialog.
        game.tap(GameHarness.find(ButtonSettings.class));
        game.run(1f);
        assertTrue(Storage.settingsSound);
        game.tap(GameHarness.image(Regions.ICON_SOUND));
        game.run(0.1f);
        assertFalse(Storage.settingsSound);
        GameHarness.image(Regions.ICON_SOUND_NO);
        game.tap(GameHarness.image(Regions.ICON_THEMES));
        game.run(1f);
        assertTrue(Ref.dialogsGroup.isVisibleDialog(Dialogs.DECK_STYLE));
        game.tap(GameHarness.findAll(DeckStyleBox.class).get(1));
        assertEquals(DeckStyle.COLORFUL, Storage.settingsDeckStyle);
        game.key(Input.Keys.BACK);
        game.run(1f);
        assertFalse(Ref.dialogsGroup.isVisibleAnyDialog());

        // Its help opens the rules; back closes them.
        game.tap(GameHarness.find(ButtonSettings.class));
        game.run(1f);
        game.tap(GameHarness.image(Regions.ICON_HELP));
        game.run(1f);
        assertTrue(Ref.windowManager.isVisible(Window.RULES));
        game.key(Input.Keys.BACK);
        game.run(1f);
        assertTrue(Ref.windowManager.isVisible(Window.HOME));

        // Back on the home window with nothing open leaves the game.
        assertTrue(game.app.isRunning());
        game.key(Input.Keys.BACK);
        game.run(0.1f);
        assertFalse(game.app.isRunning());
    }

    /** The value that the statistics row of the name shows: its second text. */
    private static String statistic(String name) {
        for (StatsRow row : GameHarness.findAll(StatsRow.class)) {
            List<String> texts = new ArrayList<>();
            for (Actor child : row.getChildren()) {
                if (child instanceof BitmapTextActor) {
                    texts.add(((BitmapTextActor) child).getText());
                }
            }
            if (texts.get(0).equals(name)) {
                return texts.get(1);
            }
        }
        throw new AssertionError("No statistic " + name);
    }
}
