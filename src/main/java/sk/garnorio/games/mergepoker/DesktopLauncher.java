package sk.garnorio.games.mergepoker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import sk.garnorio.games.mergepoker.persistence.EncryptUtils;
import sk.garnorio.games.mergepoker.utils.NetworkUtils;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.WebLinksUtils;

/**
 * Desktop entry point. Like AndroidLauncher, it fills Ref with the platform services before the
 * game starts, in a portrait window for the 720x1280 viewport.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		EncryptUtils.init();

		// Connected when any network interface other than the loopback one is up.
		Ref.networkUtils = new NetworkUtils() {
			@Override
			public boolean isConnectedToNetwork() {
				try {
					for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
						if (networkInterface.isUp() && !networkInterface.isLoopback()) {
							return true;
						}
					}
				} catch (SocketException e) {
					return false;
				}
				return false;
			}
		};
		Ref.webLinksUtils = new WebLinksUtils() {
			@Override
			public void showAppProductPage() {
				Gdx.net.openURI(IOS_URL);
			}

			@Override
			public void showPrivacyPolicy() {
				Gdx.net.openURI(PRIVACY_POLICY_URL);
			}

			@Override
			public void showTerms() {
				Gdx.net.openURI(TERMS_URL);
			}
		};

		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(450, 800);
		new Lwjgl3Application(new MergePokerGame(), config);
	}
}
