/*
 * Holds long counters per StatsLine: increment adds to a running total, set overwrites it, and
 * getValue reads a missing stat as 0 rather than null.
 */
package sk.garnorio.games.mergepoker.data;

import java.util.HashMap;
import java.util.Map;

public class StatsGameData {

    public Map<StatsLine, Long> map = new HashMap<>();

    public void increment(StatsLine stat, long add) {
        if (map.containsKey(stat)) {
            map.put(stat, map.get(stat) + add);
        } else {
            map.put(stat, add);
        }
    }

    public void set(StatsLine stat, long value) {
        map.put(stat, value);
    }

    public long getValue(StatsLine stat) {
        Long value = map.get(stat);
        return value != null ? value : 0;
    }

}
