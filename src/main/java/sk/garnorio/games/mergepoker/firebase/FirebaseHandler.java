/*
 * Sends analytics events, user properties and crash log lines through the gdx-fireapp wrappers.
 * The constructor configures the app and starts crash reporting, so it must run before any logging
 * call. Event parameters come in as an Object map and are turned into strings first.
 */
package sk.garnorio.games.mergepoker.firebase;

import java.util.HashMap;
import java.util.Map;

import pl.mk5.gdx.fireapp.GdxFIRAnalytics;
import pl.mk5.gdx.fireapp.GdxFIRApp;
import pl.mk5.gdx.fireapp.GdxFIRCrash;

public class FirebaseHandler implements FirebaseHandlerInterface {

    public FirebaseHandler() {
        GdxFIRApp.inst().configure();
        GdxFIRCrash.inst().initialize();
    }

    @Override
    public void logEvent(FirebaseEvent event, Map<String, Object> map) {
        // The enum name is lowercased to form the event name, and a null parameter map is passed
        // on as null.
        GdxFIRAnalytics.inst().logEvent(event.name().toLowerCase(), createMap(map));
    }

    @Override
    public void logUserProperty(FirebaseUserProperty property, String data) {
        // Unlike event names, the property name keeps the enum's upper-case spelling.
        GdxFIRAnalytics.inst().setUserProperty(property.name(), data);
    }

    @Override
    public void logCrash(String message) {
        GdxFIRCrash.inst().log(message);
    }

    private Map<String, String> createMap(Map<String, Object> map) {
        if (map == null)
            return null;

        // Only Long, Integer, String and Boolean values are copied. Values of any other type, and
        // null values, are dropped without notice. Example: {coins: 5L, ratio: 2.5} becomes
        // {coins: "5"}.
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
            if (stringObjectEntry.getValue() instanceof Long) {
                result.put(stringObjectEntry.getKey(), String.valueOf(((long) stringObjectEntry.getValue())));
            } else if (stringObjectEntry.getValue() instanceof Integer) {
                result.put(stringObjectEntry.getKey(), String.valueOf(((int) stringObjectEntry.getValue())));
            } else if (stringObjectEntry.getValue() instanceof String) {
                result.put(stringObjectEntry.getKey(), (String) stringObjectEntry.getValue());
            } else if (stringObjectEntry.getValue() instanceof Boolean) {
                result.put(stringObjectEntry.getKey(), String.valueOf(((boolean) stringObjectEntry.getValue())));
            }
        }
        return result;
    }
}
