/*
 * Collects session counters per StatsLine through increment, which starts a missing stat at the
 * added amount. getData copies the totals into a map keyed by enum constant name, skipping null
 * values.
 */
package sk.garnorio.games.mergepoker.data;

import java.util.HashMap;
import java.util.Map;

public class StatsSessionData {

    public Map<StatsLine, Long> map = new HashMap<>();

    public void increment(StatsLine stat, long add) {
        if (map.containsKey(stat)) {
            map.put(stat, map.get(stat) + add);
        } else {
            map.put(stat, add);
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
