/*
 * Checks Stats against its preferences and Storage: sessions, decks and their coins, inactive
 * days, day and week counts, and the day the golds ran low. Each test starts from a hard-reset
 * stats store, a dummy Firebase handler, an install time of now and zeroed counters. Values are
 * checked as saved, by reading them back through a new PreferencesWrapperStats after
 * stopSessionAndPersist. saveStat writes a value the same way before a session starts.
 */
package sk.garnorio.games.mergepoker.data;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import sk.garnorio.games.mergepoker.GameHarness;
import sk.garnorio.games.mergepoker.firebase.FirebaseHandlerDummy;
import sk.garnorio.games.mergepoker.persistence.PreferencesWrapperStats;
import sk.garnorio.games.mergepoker.utils.Ref;

/**
 * Sessions and days as the statistics count them; game data lives in the stats preferences.
 */
public class StatsTest {

    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * A new Stats for each test, since JUnit makes a new instance for each.
     */
    private final Stats stats = new Stats();

    @BeforeClass
    public static void gdx() {
        // Prepares libGDX once for the class through the harness.
        GameHarness.gdx();
    }

    @Before
    public void newPlayer() {
        new PreferencesWrapperStats().hardReset();
        Ref.firebase = new FirebaseHandlerDummy();
        Storage.installTime = System.currentTimeMillis();
        Storage.golds = 100;
        Storage.level = 1;
        Storage.decksStarted = 0;
        Storage.decksFinished = 0;
        Storage.challengeDecks = 0;
        Bet.setBetIndex(0);
    }

    @Test
    public void aSessionCountsOnceForFinishedDecks() {
        stats.startSession();
        // One deck of 50 coins.
        playDeck(50);
        // A second stop without a new deck changes nothing.
        stats.stopDeck();
        stats.stopSessionAndPersist();
        // The extra stopDeck left one deck counted in Storage as started, finished and for the
        // challenges.
        assertEquals(1, Storage.decksStarted);
        assertEquals(1, Storage.decksFinished);
        assertEquals(1, Storage.challengeDecks);

        // Back within 10 minutes: the same session goes on.
        stats.startSession();
        playDeck(30);
        stats.stopSessionAndPersist();
        // Two starts within the pause limit make one session in the saved stats.
        assertSaved(1, StatsLine.SESSIONS);
        assertSaved(2, StatsLine.DECKS_FINISHED);
        // 50 + 30 coins.
        assertSaved(80, StatsLine.COINS);

        // Back later: a new session.
        stats.sessionPauseTime -= 11 * 60 * 1000L;
        // The pause is moved 11 minutes back, past the 10-minute limit.
        stats.startSession();
        playDeck(0);
        stats.stopSessionAndPersist();
        assertSaved(2, StatsLine.SESSIONS);
    }

    @Test
    public void aSessionOfHarvestOnlyCountsApart() {
        stats.startSession();
        stats.incrementSessionData(StatsLine.HARVEST, 5);
        stats.stopSessionAndPersist();
        assertSaved(0, StatsLine.SESSIONS);
        // A session with harvest only is counted apart from the other sessions.
        assertSaved(1, StatsLine.SESSIONS_HARVEST_ONLY);
        assertSaved(5, StatsLine.HARVEST);
    }

    @Test
    public void longBreaksAddInactiveDays() {
        saveStat(StatsLine.DAYS_INACTIVE, 3);
        saveStat(StatsLine.LAST_PLAY_TIME, System.currentTimeMillis() - 29 * HOUR);
        stats.startSession();
        // 29 hours since the last play leave the inactive days at 3.
        assertEquals(3, stats.gameData.getValue(StatsLine.DAYS_INACTIVE));

        saveStat(StatsLine.LAST_PLAY_TIME, System.currentTimeMillis() - 72 * HOUR);
        stats.startSession();
        // 72 hours add two, giving 5.
        assertEquals(5, stats.gameData.getValue(StatsLine.DAYS_INACTIVE));
    }

    @Test
    public void daysRunFromInstallLessInactiveDays() {
        stats.load();
        // Right after install the day count is 1; 36 hours later it is 1.5, still in week 1.
        assertEquals(1f, stats.getDays(), 0f);
        Storage.installTime -= 36 * HOUR;
        assertEquals(1.5f, stats.getDays(), 0f);
        assertEquals(1, stats.getWeek());

        Storage.installTime = System.currentTimeMillis() - 240 * HOUR;
        // 240 hours, ten days, fall in week 2.
        assertEquals(2, stats.getWeek());
        stats.setGameData(StatsLine.DAYS_INACTIVE, 4);
        // Ten days less 4 inactive are 6 active; 20 inactive still leave 1.
        assertEquals(6f, stats.getActiveDays(), 0f);
        stats.setGameData(StatsLine.DAYS_INACTIVE, 20);
        assertEquals(1f, stats.getActiveDays(), 0f);
    }

    @Test
    public void lackOfGoldsDayIsSetOnce() {
        Storage.golds = 5;
        Storage.installTime = System.currentTimeMillis() - 72 * HOUR;
        stats.startSession();
        stats.stopSessionAndPersist();
        // Golds at 5 with the install 72 hours back save day 3.
        assertSaved(3, StatsLine.LACK_OF_GOLDS_DAY);

        Storage.installTime -= 48 * HOUR;
        stats.startSession();
        stats.stopSessionAndPersist();
        // Two days later the saved day stays 3.
        assertSaved(3, StatsLine.LACK_OF_GOLDS_DAY);
    }

    /**
     * One deck with its coins, between startDeck and stopDeck.
     */
    private void playDeck(long coins) {
        stats.startDeck();
        stats.incrementDeckData(StatsLine.COINS, coins);
        stats.stopDeck();
    }

    /**
     * Writes and flushes one stat directly, as a past session would have left it.
     */
    private static void saveStat(StatsLine line, long value) {
        PreferencesWrapperStats preferences = new PreferencesWrapperStats();
        preferences.putLong(line, value);
        preferences.flush();
    }

    private static void assertSaved(long expected, StatsLine line) {
        // The line's name is the assert message.
        assertEquals(line.name(), expected, new PreferencesWrapperStats().getLong(line));
    }

}
