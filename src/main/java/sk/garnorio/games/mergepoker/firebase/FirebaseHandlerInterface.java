/*
 * Contract for analytics logging: typed events with parameter maps, user properties, and crash log
 * messages.
 */
package sk.garnorio.games.mergepoker.firebase;

import java.util.Map;

public interface FirebaseHandlerInterface {

    void logEvent(FirebaseEvent event, Map<String, Object> map);

    void logUserProperty(FirebaseUserProperty property, String data);

    void logCrash(String message);
}
