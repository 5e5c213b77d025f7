/*
 * Root libGDX Game that sets up the shared Ref objects and ties lifecycle events to storage,
 * statistics and analytics. create loads storage, builds the purchase helper, asset manager, deck,
 * two win checkers and stats, chooses a Firebase handler by platform and shows LoadingScreen.
 * pause saves storage, closes the stats session and reports aggregate figures as Firebase user
 * properties, while resume reloads storage and opens a new session. dispose frees the stage,
 * assets and purchase manager.
 */
package sk.garnorio.games.mergepoker;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;

import sk.garnorio.games.mergepoker.data.Deck;
import sk.garnorio.games.mergepoker.data.Stats;
import sk.garnorio.games.mergepoker.data.StatsLine;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.data.WinChecker;
import sk.garnorio.games.mergepoker.firebase.FirebaseHandler;
import sk.garnorio.games.mergepoker.firebase.FirebaseHandlerDummy;
import sk.garnorio.games.mergepoker.firebase.FirebaseUserProperty;
import sk.garnorio.games.mergepoker.purchase.PurchaseHelper;
import sk.garnorio.games.mergepoker.screens.LoadingScreen;
import sk.garnorio.games.mergepoker.utils.Ref;

public class MergePokerGame extends Game {




	@Override
	public void create () {
		Storage.load();

		if (Gdx.app.getType() != Application.ApplicationType.Desktop) {
		}
		Ref.purchaseHelper = new PurchaseHelper();
		Ref.game = this;
		Ref.assetManager = new AssetManager();

		Ref.deck = new Deck();
		Ref.winChecker = new WinChecker();

		Ref.winCheckerTutorial = new WinChecker();

		Ref.stats = new Stats();
		// A session opens here and in resume and is closed in pause, so each stretch in the
		// foreground is counted as its own session.
		Ref.stats.startSession();

		// Desktop gets the dummy handler and every other platform the real one, and callers use
		// Ref.firebase the same way in both cases.
		if (Gdx.app.getType() == Application.ApplicationType.Desktop)
			Ref.firebase = new FirebaseHandlerDummy();
		else
			Ref.firebase = new FirebaseHandler();

		// Catching the back key sends the Android back button to the game's input instead of
		// closing the activity.
		Gdx.input.setCatchBackKey(true);

		setScreen(new LoadingScreen());
	}

	@Override
	public void pause() {
		Storage.save();
		// The session is stopped and persisted before any figures are read for reporting.
		Ref.stats.stopSessionAndPersist();

		// The casts to int truncate: an average of 12.9 coins is sent as "12", whereas WEEK and
		// LACK_OF_GOLDS_DAY are sent as returned.
		Ref.firebase.logUserProperty(FirebaseUserProperty.AVG_COINS, String.valueOf((int) Ref.stats.getAverageCoins()));
		Ref.firebase.logUserProperty(FirebaseUserProperty.AVG_POINTS, String.valueOf((int) Ref.stats.getAveragePointsGold()));
		Ref.firebase.logUserProperty(FirebaseUserProperty.AVG_CARDS, String.valueOf((int) Ref.stats.getAverageCardsXP()));
		Ref.firebase.logUserProperty(FirebaseUserProperty.DAYS_INSTALLED, String.valueOf((int) Ref.stats.getDays()));
		Ref.firebase.logUserProperty(FirebaseUserProperty.DAYS_ACTIVE, String.valueOf((int) Ref.stats.getActiveDays()));
		Ref.firebase.logUserProperty(FirebaseUserProperty.DECKS_PER_DAY, String.valueOf((int) Ref.stats.getPerActiveDay(StatsLine.DECKS_FINISHED)));
		Ref.firebase.logUserProperty(FirebaseUserProperty.DECKS_PER_SESSION, String.valueOf((int) Ref.stats.getDecksPerSession()));
		Ref.firebase.logUserProperty(FirebaseUserProperty.WEEK, String.valueOf(Ref.stats.getWeek()));
		Ref.firebase.logUserProperty(FirebaseUserProperty.LACK_OF_GOLDS_DAY, String.valueOf(Ref.stats.gameData.getValue(StatsLine.LACK_OF_GOLDS_DAY)));

		super.pause();
	}

	@Override
	public void resume() {
		Storage.load();
		Ref.stats.startSession();
		super.resume();
	}

	@Override
	public void dispose () {
		if (Ref.stage != null) {
			Ref.stage.dispose();
		}
		if (Ref.assetManager != null)
			Ref.assetManager.dispose();

		if (Ref.purchaseManager != null) {
			Ref.purchaseManager.dispose();
		}

		// Clearing the reference means a later initPurchaseManager finds null and does not dispose
		// this manager a second time.
		Ref.purchaseManager = null;
		Ref.purchaseHelper = null;
	}

}
