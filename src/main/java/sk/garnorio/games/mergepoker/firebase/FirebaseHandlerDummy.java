/*
 * No-op FirebaseHandlerInterface: all three logging calls accept their arguments and do nothing.
 */
package sk.garnorio.games.mergepoker.firebase;

import java.util.Map;

public class FirebaseHandlerDummy implements FirebaseHandlerInterface {

    @Override
    public void logEvent(FirebaseEvent event, Map<String, Object> map) {

    }

    @Override
    public void logUserProperty(FirebaseUserProperty property, String data) {

    }

    @Override
    public void logCrash(String message) {

    }
}
