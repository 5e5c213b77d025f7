/*
 * No-op FirestoreHandler whose persistGameData ignores the game data it is given.
 */
package sk.garnorio.games.mergepoker.firebase;

import sk.garnorio.games.mergepoker.data.StatsGameData;

public class FirestoreHandlerEmpty implements FirestoreHandler {

    @Override
    public void persistGameData(StatsGameData gameData) {

    }
}
