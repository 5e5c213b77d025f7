/*
 * Starts the game through the harness and checks what a start sets up. It checks that every asset
 * is loaded and the home window opens, and that images resolve under a Turkish default locale. It
 * also checks that a first start shows the legal dialog before the tutorial, and that state saved
 * by a pause comes back on a restart. Each test assigns its own harness from startPlayer or start,
 * and close shuts it after the test.
 */
package sk.garnorio.games.mergepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;

import org.junit.After;
import org.junit.Test;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Locale;

import sk.garnorio.games.mergepoker.actors.ButtonIntroPlay;
import sk.garnorio.games.mergepoker.actors.ButtonLink;
import sk.garnorio.games.mergepoker.actors.ButtonPrivacyPolicyOK;
import sk.garnorio.games.mergepoker.actors.Dialogs;
import sk.garnorio.games.mergepoker.actors.HomeWindow;
import sk.garnorio.games.mergepoker.actors.SelectBetCity;
import sk.garnorio.games.mergepoker.actors.Window;
import sk.garnorio.games.mergepoker.data.StatsLine;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Nation;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.WebLinksUtils;

/**
 * The game's starts: the loading of its assets, the first start's legal dialog, and what a start
 * brings back of the last one.
 */
public class GameStartTest {

    /**
     * Set inside each test because they start the game in different ways; restart replaces it, so
     * close reaches the last one.
     */
    private GameHarness game;

    @After
    public void close() {
        game.close();
    }

    @Test
    public void startLoadsEveryAssetAndOpensTheHomeWindow() {
        game = GameHarness.startPlayer();

        for (Assets asset : Assets.values()) {
            // Each asset's path and type must be loaded in the asset manager; the path in the
            // message names a failing one.
            assertTrue(asset.getPath(), Ref.assetManager.isLoaded(asset.getPath(), asset.getType()));
        }
        assertTrue(Ref.windowManager.isVisible(Window.HOME));
        assertTrue(GameHarness.find(HomeWindow.class).isVisible());
        assertFalse(Ref.dialogsGroup.isVisibleAnyDialog());
        // Input goes to the stage.
        assertSame(Ref.stage, Gdx.input.getInputProcessor());

        // A text dimmed before it is given a colour dims itself, not libGDX's shared white.
        new BitmapTextActor("1", Font.fnt_bungee_24).getColor().a = 0.5f;
        assertEquals(1f, Color.WHITE.a, 0f);
    }

    @Test
    public void aTurkishDeviceFindsEveryImageAndFlag() {
        // The default locale is saved and restored in finally, so the following tests run under
        // it.
        Locale locale = Locale.getDefault();
        // Turkish lower-cases I to a dotless i.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            game = GameHarness.startPlayer();
            for (Regions region : Regions.values()) {
                // Every named region must resolve to a texture region, as must each nation's flag
                // below.
                assertNotNull(region.getName(), TexUtils.getTextureRegion(region));
            }
            for (Nation nation : Nation.values()) {
                assertNotNull(nation.getFlagRegionName(), TexUtils.getTextureRegion(nation.getFlagRegionName()));
            }
            // The name must come out with a plain capital I; Turkish upper-casing would give a
            // dotted one.
            assertEquals("CHILE", Nation.Chile.getNationName());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void firstStartAsksForTheTermsThenTeachesTheGame() {
        // This start leaves privacyPolicyOK false, so the privacy dialog opens first.
        game = GameHarness.start();
        assertTrue(Ref.dialogsGroup.isVisibleDialog(Dialogs.PRIVACY_POLICY));
        assertFalse(Storage.privacyPolicyOK);

        // The back key does not dismiss it; its links open the pages.
        game.key(Input.Keys.BACK);
        assertTrue(Ref.dialogsGroup.isVisibleDialog(Dialogs.PRIVACY_POLICY));
        for (ButtonLink link : GameHarness.findAll(ButtonLink.class)) {
            // Each link tap is recorded in openedLinks, in tap order.
            game.tap(link);
        }
        assertEquals(Arrays.asList(WebLinksUtils.PRIVACY_POLICY_URL, WebLinksUtils.TERMS_URL), game.openedLinks);

        game.tap(GameHarness.find(ButtonPrivacyPolicyOK.class));
        game.run(1f);
        // Accepting stores the consent and moves on to the tutorial intro.
        assertTrue(Storage.privacyPolicyOK);
        assertFalse(Ref.dialogsGroup.isVisibleDialog(Dialogs.PRIVACY_POLICY));
        assertTrue(Ref.dialogsGroup.isVisibleDialog(Dialogs.TUTORIAL_INTRO));

        // The intro's PLAY comes once its animation has run, and leads on to the deck styles.
        game.run(10f);
        game.tap(GameHarness.find(ButtonIntroPlay.class));
        game.run(1f);
        assertTrue(Ref.dialogsGroup.isVisibleDialog(Dialogs.DECK_STYLE));
    }

    @Test
    public void whatPauseSavesComesBackOnTheNextStart() {
        game = GameHarness.startPlayer();
        // PLAY of the bet city selection starts a game; after it, the start counts 4 decks
        // started.
        game.tap(GameHarness.find(SelectBetCity.class).playButton);
        game.run(2f);
        BigInteger credit = Storage.getCredit();
        long golds = Storage.golds;
        assertEquals(4, Storage.decksStarted);

        // restart returns a new harness over what the first one saved, and it replaces game so
        // that close shuts it.
        game = game.restart();
        assertEquals(credit, Storage.getCredit());
        assertEquals(golds, Storage.golds);
        assertEquals(4, Storage.decksStarted);
        assertTrue(Storage.privacyPolicyOK);
        // The stats show one deck started and a last play time, both read back after the restart.
        assertEquals(1, Ref.stats.gameData.getValue(StatsLine.DECKS_STARTED));
        assertTrue(Ref.stats.gameData.getValue(StatsLine.LAST_PLAY_TIME) > 0);
    }
}
