/*
 * Accumulates per-deck counters keyed by StatsLine and measures deck play time. The constructor
 * stamps the start, pause and resume push the start forward by the paused span, and stop stores
 * the elapsed millis under DECKS_PLAY_TIME. getData returns the totals keyed by enum constant
 * name.
 */
package sk.garnorio.games.mergepoker.data;

import java.util.HashMap;
import java.util.Map;

public class StatsDeckData {

    public Map<StatsLine, Long> map = new HashMap<>();
    long startTime;
    long pauseFrom;

    public StatsDeckData() {
        startTime = System.currentTimeMillis();
    }

    public void increment(StatsLine stat, long add) {
        if (map.containsKey(stat)) {
            map.put(stat, map.get(stat) + add);
        } else {
            map.put(stat, add);
        }
    }

    public void clear() {
        map.clear();
    }

    public void stop() {
        // Overwrites rather than adds. For example, with a start at 1000, a 500 ms pause (start
        // moves to 1500) and a stop at 5000, it stores 3500.
        map.put(StatsLine.DECKS_PLAY_TIME, System.currentTimeMillis() - startTime);
    }

    public void pause() {
        pauseFrom = System.currentTimeMillis();
    }

    public void resume() {
        // A zero pauseFrom means no pause is pending, so a resume without a pause, or a second
        // resume, changes nothing; a repeated pause keeps only the latest pause time.
        if (pauseFrom > 0) {
            long pause = System.currentTimeMillis() - pauseFrom;
            startTime += pause;
            pauseFrom = 0;
        }
    }

    public Map<String, Object> getData() {
        Map<String, Object> ret = new HashMap<>();

        for (Map.Entry<StatsLine, Long> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            ret.put(entry.getKey().name(), entry.getValue());
        }
        return ret;
    }
}
