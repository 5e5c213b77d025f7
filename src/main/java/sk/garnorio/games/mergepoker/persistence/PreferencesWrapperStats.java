/*
 * Keeps unencrypted long counters for each StatsLine in their own libGDX Preferences file, keyed
 * by the enum constant's name. Writes need flush to persist.
 */
package sk.garnorio.games.mergepoker.persistence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import sk.garnorio.games.mergepoker.data.StatsLine;

public class PreferencesWrapperStats {

    private Preferences pref = Gdx.app.getPreferences("WEZIFBHSDU_stats.xml");

    public void flush() {
        pref.flush();
    }

    public void hardReset() {
        pref.clear();
        pref.flush();
    }

    public void putLong(StatsLine statsLine, long value) {
        pref.putLong(statsLine.name(), value);
    }

    public long getLong(StatsLine statsLine) {
        return getLong(statsLine, 0L);
    }

    /**
     * Missing entries return defaultValue; the one-argument overload passes 0.
     */
    public long getLong(StatsLine statsLine, Long defaultValue) {
        return pref.getLong(statsLine.name(), defaultValue);
    }
}
