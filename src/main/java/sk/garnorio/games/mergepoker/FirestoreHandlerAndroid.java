/*
 * Android FirestoreHandler that keeps the user pseudo ID given at construction, while
 * persistGameData only inspects whether the data and its map are present and empty.
 */
package sk.garnorio.games.mergepoker;

import sk.garnorio.games.mergepoker.data.StatsGameData;
import sk.garnorio.games.mergepoker.firebase.FirestoreHandler;

public class FirestoreHandlerAndroid implements FirestoreHandler {

	String userPseudoId;

	public FirestoreHandlerAndroid(String userPseudoId) {
		this.userPseudoId = userPseudoId;
	}

	public void persistGameData(StatsGameData statsGameData) {
		if (statsGameData != null) {
			if (statsGameData.map != null && statsGameData.map.isEmpty()) {}
		}
	}

}
