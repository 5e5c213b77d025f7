package sk.garnorio.games.mergepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.badlogic.gdx.utils.SharedLibraryLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

import sk.garnorio.games.mergepoker.actors.ProcessingBox;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.firebase.FirebaseEvent;
import sk.garnorio.games.mergepoker.firebase.FirebaseHandler;
import sk.garnorio.games.mergepoker.purchase.IAPProduct;
import sk.garnorio.games.mergepoker.purchase.PurchaseHelper;
import sk.garnorio.games.mergepoker.shadows.ShadowAndroidGraphics;
import sk.garnorio.games.mergepoker.utils.Ref;

/**
 * The Android start: AndroidLauncher run by Robolectric, with the app's manifest and the GL driver
 * stand-in. The game's frames never come (no surface), so this covers what the launcher sets up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class AndroidLauncherTest {

    @Test
    public void launcherStartsTheGameAndItsServices() throws Exception {
        ShadowBuild.setManufacturer("Garnorio");
        ShadowBuild.setModel("Phone 1");
        // The app as the manifest gives it, started as the phone's launcher does: the MAIN/LAUNCHER
        // intent of the app's package names the activity.
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertEquals("sk.garnorio.games.mergepoker", info.packageName);
        assertEquals("1.3.26", info.versionName);
        assertEquals(Arrays.asList("android.permission.ACCESS_NETWORK_STATE", "android.permission.INTERNET",
                "com.android.vending.BILLING"), Arrays.asList(info.requestedPermissions));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(info.packageName);
        ResolveInfo found = app.getPackageManager().resolveActivity(main, 0);
        assertEquals(AndroidLauncher.class.getName(), found.activityInfo.name);
        main.setClassName(info.packageName, found.activityInfo.name);
        Activity started = Robolectric.buildActivity(Class.forName(found.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        AndroidLauncher launcher = (AndroidLauncher) started;
        ShadowActivity activity = shadowOf(launcher);

        // The manifest's target SDK, libGDX's natives, and the game started through libGDX.
        assertEquals(34, launcher.getApplicationInfo().targetSdkVersion);
        assertTrue(SharedLibraryLoader.isLoaded("gdx"));
        assertSame(launcher, Gdx.app);
        assertEquals(Application.ApplicationType.Android, Gdx.app.getType());
        assertTrue(launcher.getApplicationListener() instanceof MergePokerGame);
        assertEquals("Garnorio", Ref.phoneManufacturer);
        assertEquals("Phone 1", Ref.phoneModel);
        assertSame(launcher, Ref.purchaseManagerInitialiser);

        // onCreate's and onResume's update checks asked Play Core, which finds no Play Store here.
        assertEquals(2, ShadowLog.getLogsForTag("PlayCore").stream().filter(l -> l.msg.contains("onError(-9)")).count());
        assertNull(activity.getNextStartedActivity());

        // The purchase system installs the billing stand-in, where a purchase ends unpaid; a second
        // start disposes the first manager.
        Ref.purchaseHelper = new PurchaseHelper();
        Ref.purchaseHelper.initPurchaseSystem();
        PurchaseManager first = Ref.purchaseManager;
        assertTrue(first instanceof PurchaseManagerGoogleBilling && first.installed());
        assertFalse(Ref.purchaseHelper.initialisationInProgress);
        Ref.processingBox = mock(ProcessingBox.class);
        long golds = Storage.golds;
        BigInteger credit = Storage.getCredit();
        first.purchase(IAPProduct.GOLDS_MINI.getKey());
        verify(Ref.processingBox).setVisible(false);
        assertEquals(golds, Storage.golds);
        assertEquals(credit, Storage.getCredit());
        Ref.purchaseHelper.initPurchaseSystem();
        assertNotSame(first, Ref.purchaseManager);
        assertTrue(Ref.purchaseManager.installed() && !first.installed());

        // The network check follows the phone's connectivity.
        assertTrue(Ref.networkUtils.isConnectedToNetwork());
        shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Ref.networkUtils.isConnectedToNetwork());

        // Web links open as VIEW intents.
        Ref.webLinksUtils.showPrivacyPolicy();
        assertView(activity, "http://www.gamestudio.example/privacypolicy.html");
        Ref.webLinksUtils.showTerms();
        assertView(activity, "http://www.gamestudio.example/termsandconditions.html");
        Ref.webLinksUtils.showAppProductPage();
        assertView(activity, "market://details?id=sk.garnorio.games.mergepoker");

        // FirebaseHandler, the game's analytics on Android, logs through the gdx-fireapp stand-in.
        new FirebaseHandler().logEvent(FirebaseEvent.purchase, Collections.singletonMap("place", "shop"));
        assertEquals("event purchase {place=shop}", ShadowLog.getLogsForTag("GdxFIRAnalytics").get(0).msg);
    }

    private static void assertView(ShadowActivity activity, String url) {
        Intent intent = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
