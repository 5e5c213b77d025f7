/*
 * Platform hook for opening the app's store page, privacy policy and terms; its fields are
 * implicitly public static final constants.
 */
package sk.garnorio.games.mergepoker.utils;

public interface WebLinksUtils {
    String PRIVACY_POLICY_URL = "http://www.gamestudio.example/privacypolicy.html";
    String TERMS_URL = "http://www.gamestudio.example/termsandconditions.html";
    String IOS_URL = "http://itunes.apple.com/app/idYOUR_APP_ID";

    String PACKAGE_NAME = "sk.garnorio.games.mergepoker";

    void showAppProductPage();
    void showPrivacyPolicy();
    void showTerms();
}
