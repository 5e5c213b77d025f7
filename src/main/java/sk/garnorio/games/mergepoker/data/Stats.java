/*
 * Collects play statistics in three layers: per-deck counters fold into session counters on
 * stopDeck, and session counters fold into gameData on stopSessionAndPersist, which then saves
 * gameData to preferences. startSession must run first, since it loads gameData and creates
 * sessionData, which startDeck and the increment methods write to. Whether a session is counted
 * across pauses depends on the stored pause time and on whether a deck was finished. The
 * calculation methods derive per-day and per-deck figures from gameData, truncated to one decimal.
 */
package sk.garnorio.games.mergepoker.data;

import com.badlogic.gdx.math.MathUtils;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.mergepoker.firebase.FirebaseEvent;
import sk.garnorio.games.mergepoker.persistence.PreferencesWrapperStats;
import sk.garnorio.games.mergepoker.utils.DateUtils;
import sk.garnorio.games.mergepoker.utils.Ref;

public class Stats {

    /**
     * Kept across pauses; startSession clears its map instead of replacing it.
     */
    StatsSessionData sessionData;

    StatsDeckData deckData;
    public StatsGameData gameData;
    /**
     * Still points to the last finished deck's counters after deckData is set to null.
     */
    public Map<StatsLine, Long> lastDeckDataMap;

    /**
     * Null until the first stop; compared with the resume time to detect a resume within ten
     * minutes.
     */
    Long sessionPauseTime = null;
    /**
     * Decides whether the next stopSessionAndPersist adds one to a session count.
     */
    boolean incrementSession = true;
    boolean oneDeckPlayed = false;

    public Stats() {
    }

    public void startDeck() {
        deckData = new StatsDeckData();
        Storage.decksStarted++;
        sessionData.increment(StatsLine.DECKS_STARTED, 1);
    }

    public void stopDeck() {
        if (null == deckData) {
            return;
        }
        deckData.stop();
        for (Map.Entry<StatsLine, Long> e : deckData.map.entrySet()) {
            sessionData.increment(e.getKey(), e.getValue());
        }
        Storage.decksFinished++;
        Storage.challengeDecks++;
        sessionData.increment(StatsLine.DECKS_FINISHED, 1);
        sessionData.increment(StatsLine.DECKS_BUYINS_BASE, Bet.getBuyInBase().longValue());

        // Need to keep a deck data map !!!
        lastDeckDataMap = deckData.map;

        // Picks the event bracket by level, with later checks overriding earlier ones: level 5
        // logs l_05, 8 logs l_10, 15 logs l_20 and 21 logs l_50.
        FirebaseEvent event = FirebaseEvent.avg_coins_l_05;
        if (Storage.level > 5) {
            event = FirebaseEvent.avg_coins_l_10;
        }

        if (Storage.level > 10) {
            event = FirebaseEvent.avg_coins_l_20;
        }

        if (Storage.level > 20) {
            event = FirebaseEvent.avg_coins_l_50;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("coins", deckData.map.get(StatsLine.COINS));

        Ref.firebase.logEvent(event, params);

        // Setting this to null turns a repeated stopDeck into a no-op through the null check
        // above.
        deckData = null;
    }

    public void startSession() {
        load();

        if (gameData.getValue(StatsLine.LAST_PLAY_TIME) > 0) {
            // Whole hours since the last saved play; only a positive stored time is considered.
            long hours = (System.currentTimeMillis() - gameData.getValue(StatsLine.LAST_PLAY_TIME)) / 1000 / 60 / 60;
            if (hours >= 30) {
                // For example, 54 hours gives 9, the clamp keeps 8, and 8 / 4 adds 2 inactive
                // days; 30 hours adds 1.
                long days = hours / 6;
                days = MathUtils.clamp(days - 1, 0, days) / 4;
                gameData.increment(StatsLine.DAYS_INACTIVE, days);
            }
        }

        if (null != deckData) {
            deckData.resume();
        }
        if (null == sessionData) {
            sessionData = new StatsSessionData();
            incrementSession = true;
        } else {
            // These values were already added into gameData at the last stop, so clearing them
            // prevents counting them twice.
            sessionData.map.clear();
            // After a resume within ten minutes of a finished deck, the continued session is not
            // counted again. A resume within ten minutes without a finished deck keeps the earlier
            // flag value; any other resume counts a new session.
            boolean resumedWithin10Minutes = sessionPauseTime != null && System.currentTimeMillis() - sessionPauseTime < 1000*60*10;
            if (resumedWithin10Minutes) {
                if (oneDeckPlayed) {
                    incrementSession = false;
                }
            } else {
                incrementSession = true;
            }
        }
    }

    public void stopSessionAndPersist() {
        if (null != deckData) {
            deckData.pause();
        }

        // Runs before save, so a newly recorded low-gold day is persisted along with the rest.
        setLackOfGolds();

        sessionPauseTime = System.currentTimeMillis();
        oneDeckPlayed = sessionData.map.containsKey(StatsLine.DECKS_FINISHED) &&
                sessionData.map.get(StatsLine.DECKS_FINISHED) > 0;
        Long harvest = sessionData.map.get(StatsLine.HARVEST);
        boolean harvesting = harvest != null && harvest > 0;

        // A finished deck counts a full session; otherwise harvesting alone counts a harvest-only
        // session, and with neither, no session is counted.
        if (incrementSession && oneDeckPlayed) {
            gameData.increment(StatsLine.SESSIONS, 1);
        } else if (incrementSession && harvesting) {
            // if diff is only harvest
            gameData.increment(StatsLine.SESSIONS_HARVEST_ONLY, 1);
        }

        // The session map is not cleared here, so a second call before startSession would add the
        // same values again.
        for (Map.Entry<StatsLine, Long> e : sessionData.map.entrySet()) {
            gameData.increment(e.getKey(), e.getValue());
        }

        gameData.set(StatsLine.LAST_PLAY_TIME, System.currentTimeMillis());
        save();
    }

    private void setLackOfGolds() {
        // A negative stored day means none has been recorded yet, so the event fires only at the
        // first stop with fewer than 10 golds.
        if (Storage.golds < 10 && gameData.getValue(StatsLine.LACK_OF_GOLDS_DAY) < 0) {
            setGameData(StatsLine.LACK_OF_GOLDS_DAY, (int) getActiveDaysFromZero());

            Map<String, Object> params = new HashMap<>();
            params.put("decks_started", Storage.decksStarted);
            params.put("days_installed", (int) getDaysFromZero());
            params.put("days_active", (int) getActiveDaysFromZero());
            params.put("week", getWeek());

            Ref.firebase.logEvent(FirebaseEvent.lack_of_golds, params);
        }
    }

    public void incrementDeckData(StatsLine statsLine) {
        incrementDeckData(statsLine, 1);
    }

    public void incrementDeckData(StatsLine statsLine, long value) {
        deckData.increment(statsLine, value);
    }

    public void incrementSessionData(StatsLine statsLine) {
        incrementSessionData(statsLine, 1);
    }

    public void incrementSessionData(StatsLine statsLine, long value) {
        sessionData.increment(statsLine, value);
    }

    public void setGameData(StatsLine statsLine, long value) {
        gameData.set(statsLine, value);
    }

    public void load() {
        gameData = new StatsGameData();

        PreferencesWrapperStats preferences = new PreferencesWrapperStats();

        // Reads every line; LACK_OF_GOLDS_DAY defaults to -1 so that an unrecorded day differs
        // from day 0.
        for (StatsLine statsLine : StatsLine.values()) {
            if (statsLine != StatsLine.LACK_OF_GOLDS_DAY) {
                gameData.set(statsLine, preferences.getLong(statsLine));
            } else {
                gameData.set(statsLine, preferences.getLong(statsLine, -1L));
            }
        }
    }

    public void save() {
        PreferencesWrapperStats preferences = new PreferencesWrapperStats();

        for (StatsLine statsLine : StatsLine.values()) {
            preferences.putLong(statsLine, gameData.getValue(statsLine));
        }

        preferences.flush();
    }

    /// CUSTOM CALCULATIONS

    public float getDays() {
        // Days since install, floored at 1 so that per-day divisors stay non-zero.
        return cut(Math.max(1f, (System.currentTimeMillis() - Storage.installTime) / (1000f*60f*60f*24f) ));
    }

    public float getDaysFromZero() {
        return cut((System.currentTimeMillis() - Storage.installTime) / (1000f*60f*60f*24f));
    }

    /**
     * Days 1.0 to 6.9 give week 1, and 7.0 gives week 2.
     */
    public int getWeek() {
        return (int)(getDays() / 7f) + 1;
    }

    public float getActiveDays() {
        // game data has DAYS_INACTIVE variable, they are not counted
        return cut(Math.max(1f, getDays() - gameData.getValue(StatsLine.DAYS_INACTIVE)));
    }

    /**
     * Unlike getActiveDays, this applies no floor, so the result can be zero or negative.
     */
    public float getActiveDaysFromZero() {
        // game data has DAYS_INACTIVE variable, they are not counted
        return cut(getDaysFromZero() - gameData.getValue(StatsLine.DAYS_INACTIVE));
    }

    public float getAverageCoins() {
        // Taking the max with 1 avoids division by zero; with no finished decks, the total itself
        // is returned.
        return cut((float)gameData.getValue(StatsLine.COINS) / Math.max(1, gameData.getValue(StatsLine.DECKS_FINISHED)));
    }

    public float getAverageCardsXP() {
        return cut((float)gameData.getValue(StatsLine.CARDS) / Math.max(1, gameData.getValue(StatsLine.DECKS_FINISHED)));
    }

    public float getAveragePointsGold() {
        return cut((float)gameData.getValue(StatsLine.POINTS) / Math.max(1, gameData.getValue(StatsLine.DECKS_FINISHED)));
    }

    public float getDecksPerSession() {
        return cut((float)gameData.getValue(StatsLine.DECKS_FINISHED) / Math.max(1, gameData.getValue(StatsLine.SESSIONS)));
    }

    public float getPerDay(StatsLine statsLine) {
        return cut(gameData.getValue(statsLine) / getDays());
    }

    public float getPerActiveDay(StatsLine statsLine) {
        return cut(gameData.getValue(statsLine) / getActiveDays());
    }

    public String getPlayTimeTotal() {
        return formatTime(gameData.getValue(StatsLine.DECKS_PLAY_TIME));
    }

    public String getAvgPlayTime(StatsLine statsLine) {
        return formatTime(gameData.getValue(StatsLine.DECKS_PLAY_TIME) / Math.max(1, gameData.getValue(statsLine)));
    }

    public String getAvgPlayTimeActiveDays() {
        // Truncates active days to a whole number, for example 2.8 to 2, and the result is never
        // below 1.
        return formatTime(gameData.getValue(StatsLine.DECKS_PLAY_TIME) / (long) getActiveDays());
    }

    private String formatTime(long millis) {
        return DateUtils.formatTimeAuto(millis);
    }

    private float cut(float value) {
        // Truncates toward zero to one decimal, so 2.37 becomes 2.3 and -0.37 becomes -0.3.
        return ((long)(value * 10))/((float)10);
    }

}
