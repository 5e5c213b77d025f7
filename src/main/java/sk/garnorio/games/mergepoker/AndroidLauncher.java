/*
 * Android entry activity for the game. On creation it fills the shared Ref registry with platform
 * services: encryption setup, device maker and model, a network check, web links and itself as
 * purchase initialiser. It then starts MergePokerGame and asks Play Core whether an immediate
 * update should run. onResume restarts an update flow that is already in progress, and
 * initPurchaseManager swaps in a fresh Google Billing purchase manager.
 */
package sk.garnorio.games.mergepoker;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import sk.garnorio.games.mergepoker.persistence.EncryptUtils;
import sk.garnorio.games.mergepoker.purchase.PurchaseHelper;
import sk.garnorio.games.mergepoker.purchase.PurchaseManagerInitialiser;
import sk.garnorio.games.mergepoker.purchase.PurchaseObserver;
import sk.garnorio.games.mergepoker.utils.NetworkUtils;
import sk.garnorio.games.mergepoker.utils.Ref;

/**
 * Implementing PurchaseManagerInitialiser lets game code reach initPurchaseManager through
 * Ref.purchaseManagerInitialiser without depending on Android classes.
 */
public class AndroidLauncher extends AndroidApplication implements PurchaseManagerInitialiser {

	/**
	 * Inside the anonymous listeners `this` means the listener, so this field supplies the
	 * activity that the update flow needs.
	 */
	final Activity thisActivity = this;
	private AppUpdateManager appUpdateManager;

	/**
	 * Request code that tags results coming back from the update flows started below.
	 */
	private int MY_REQUEST_CODE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The Ref fields are filled before initialize, so they are already set when the game
		// starts running.
		EncryptUtils.init();
		Ref.phoneManufacturer = Build.MANUFACTURER;
		Ref.phoneModel = Build.MODEL;
		Ref.purchaseManagerInitialiser = this;

		Ref.networkUtils = new NetworkUtils() {
			@Override
			public boolean isConnectedToNetwork() {
				ConnectivityManager connectivityManager
						= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
				// A null active network counts as offline, and a network that is still connecting
				// counts as online.
				return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
			}
		};
		Ref.webLinksUtils = new WebLinksUtilsAndroid(this);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Immersive mode hides the system bars, and the wakelock keeps the screen on while
		// playing.
		config.useImmersiveMode = true;
		config.useWakelock = true;
		initialize(new MergePokerGame(), config);

		// create an instance of the app update manager, for checking for app updates on Play Store
		try {
			appUpdateManager = AppUpdateManagerFactory.create(this);
			checkForUpdates();
		} catch (java.lang.Exception e) {
			// When the manager cannot be created the field stays null, and both checkForUpdates
			// and onResume then skip update handling.
			appUpdateManager = null;
		}

	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	public void initPurchaseManager() {
		PurchaseManagerConfig purchaseManagerConfig = PurchaseHelper.getConfigAndroid();

		// Any previous manager is disposed before it is replaced, so repeated calls leave only one
		// installed.
		if (Ref.purchaseManager != null) {
			Ref.purchaseManager.dispose();
		}

		Ref.purchaseManager = new PurchaseManagerGoogleBilling(this);
		Ref.purchaseManager.install(new PurchaseObserver(), purchaseManagerConfig, true);
	}

	private void checkForUpdates() {
		if (appUpdateManager != null) {
			Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

			appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
				@Override
				public void onSuccess(AppUpdateInfo appUpdateInfo) {
					// An update is started only when one is available and the immediate (blocking)
					// type is allowed, so no other update type is ever requested.
					if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
							appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
						try {
							appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, thisActivity, MY_REQUEST_CODE);
						} catch (IntentSender.SendIntentException e) {
							// If the flow cannot be launched the error is only printed, and the
							// game keeps running on the current version.
							e.printStackTrace();
						}

					}
				}
			});

		}


	}

	@Override
	protected void onResume() {
		super.onResume();

		if (appUpdateManager != null) {

			appUpdateManager
					.getAppUpdateInfo()
					.addOnSuccessListener(
							new OnSuccessListener<AppUpdateInfo>() {
								@Override
								public void onSuccess(AppUpdateInfo appUpdateInfo) {
									// This matches an immediate update that was started earlier
									// but not finished, such as when the user returns to the app
									// during it.
									if (appUpdateInfo.updateAvailability()
											== UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
										// If an in-app update is already running, resume the update.
										try {
											appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, thisActivity, MY_REQUEST_CODE);
										} catch (IntentSender.SendIntentException e) {
											e.printStackTrace();
										}
									}
								}
							});
		}


	}
}
