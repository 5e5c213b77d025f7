/*
 * Contract with a single call that takes a StatsGameData to persist.
 */
package sk.garnorio.games.mergepoker.firebase;

import sk.garnorio.games.mergepoker.data.StatsGameData;

public interface FirestoreHandler {

    void persistGameData(StatsGameData gameData);

}
