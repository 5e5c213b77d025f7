/*
 * Opens the privacy policy, the terms and this app's store page by firing ACTION_VIEW intents from
 * the activity passed in. The two policy addresses are constants inherited from the WebLinksUtils
 * interface.
 */
package sk.garnorio.games.mergepoker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import sk.garnorio.games.mergepoker.utils.WebLinksUtils;

public class WebLinksUtilsAndroid implements WebLinksUtils {

	Activity activity;

	public WebLinksUtilsAndroid(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void showPrivacyPolicy() {
		Intent intentPrivacy = new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL));
		activity.startActivity(intentPrivacy);
	}

	@Override
	public void showTerms() {
		Intent intentTerms = new Intent(Intent.ACTION_VIEW, Uri.parse(TERMS_URL));
		activity.startActivity(intentTerms);
	}

	@Override
	public void showAppProductPage() {
		// The market: URI names this app's package so that the store app opens its listing.
		Intent intentProductPage = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=sk.garnorio.games.mergepoker"));
		activity.startActivity(intentProductPage);
	}
}
