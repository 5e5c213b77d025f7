/*
 * Drives PurchaseObserver through a mocked gdx-pay PurchaseManager. handleInstall reads each
 * product's Information into ShopItem prices and IAPProduct.currencyCode. A purchase through
 * PurchaseHelper is answered at once by handlePurchase, which adds the goods to Storage and saves
 * them. The setup puts the mocks into Ref's static fields, where the tested code reads them.
 * storePrices puts the shared prices and currency back after each test because they outlive the
 * test instance.
 */
package sk.garnorio.games.mergepoker.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.Transaction;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.mergepoker.GameHarness;
import sk.garnorio.games.mergepoker.actors.ProcessingBox;
import sk.garnorio.games.mergepoker.data.ShopItem;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.firebase.FirebaseHandlerDummy;
import sk.garnorio.games.mergepoker.persistence.EncryptUtils;
import sk.garnorio.games.mergepoker.persistence.PrefKey;
import sk.garnorio.games.mergepoker.persistence.PreferencesWrapper;
import sk.garnorio.games.mergepoker.utils.Ref;

/**
 * The store's answers: product prices read at install, and a paid purchase delivered.
 */
public class PurchaseObserverTest {

    /**
     * Product information the mocked store gives by product key; each test fills it before
     * handleInstall. A key that was never added gives null.
     */
    private final Map<String, Information> informations = new HashMap<>();
    private final PurchaseObserver observer = new PurchaseObserver();

    @BeforeClass
    public static void gdx() {
        GameHarness.gdx();
        EncryptUtils.init();
    }

    @Before
    public void store() {
        // A store that answers with the test's informations and pays for every purchase at once.
        PurchaseManager store = mock(PurchaseManager.class);
        when(store.installed()).thenReturn(true);
        when(store.getInformation(anyString())).thenAnswer(call -> informations.get(call.getArgument(0)));
        // The mocked purchase builds a Transaction carrying the requested identifier and calls
        // handlePurchase on the same thread. Because of this, Ref.purchaseHelper.purchase returns
        // only after the goods have been handed over, and the checks can follow it directly.
        doAnswer(call -> {
            Transaction transaction = new Transaction();
            transaction.setIdentifier(call.getArgument(0));
            observer.handlePurchase(transaction);
            return null;
        }).when(store).purchase(anyString());
        Ref.purchaseManager = store;
        Ref.purchaseHelper = new PurchaseHelper();
        Ref.firebase = new FirebaseHandlerDummy();
        Ref.toastManager = null;
    }

    @After
    public void storePrices() {
        ShopItem.GOLDS_MINI.setPrice(0f);
        ShopItem.GOLDS_SMALL.setPrice(0f);
        ShopItem.GOLDEN_WHEEL.setPrice(0.99f);
        IAPProduct.currencyCode = "EUR";
    }

    @Test
    public void installReadsPricesInCentsOrFromTheLocalText() {
        informations.put(IAPProduct.GOLDS_MINI.getKey(),
                Information.newBuilder().priceInCents(199).localPricing("9,99 €").priceCurrencyCode(" CZK ").build());
        // With no cents given, the price is parsed from the local text, with the comma as the
        // decimal separator: "4,99 €" gives 4.99.
        informations.put(IAPProduct.GOLDS_SMALL.getKey(), Information.newBuilder().localPricing("4,99 €").build());
        informations.put(IAPProduct.GOLDEN_WHEEL.getKey(), Information.newBuilder().localName("Wheel").build());
        observer.handleInstall();

        assertEquals(1.99f, ShopItem.GOLDS_MINI.getPrice(), 0.001f);
        assertEquals(4.99f, ShopItem.GOLDS_SMALL.getPrice(), 0.001f);
        assertEquals(0.99f, ShopItem.GOLDEN_WHEEL.getPrice(), 0.001f);
        assertEquals("CZK", IAPProduct.currencyCode);
        assertTrue(Ref.purchaseHelper.isFullyInitialised());
        assertFalse(Ref.purchaseHelper.initialisationInProgress);
    }

    @Test
    public void installWithoutACurrencyLeavesTheShopClosed() {
        // No currency code is given here, so the shop stays not fully initialised.
        informations.put(IAPProduct.GOLDS_MINI.getKey(), Information.newBuilder().priceInCents(199).build());
        Ref.purchaseHelper.initialisationInProgress = true;
        observer.handleInstall();

        assertFalse(Ref.purchaseHelper.isFullyInitialised());
        assertFalse(Ref.purchaseHelper.initialisationInProgress);
    }

    @Test
    public void paidPurchaseIsDeliveredAndSaved() {
        // Loads saved state first, then sets the feature flags so only the back booster is
        // unlocked.
        Storage.load();
        Storage.featureUnlockedBoosterBack = 1;
        Storage.featureUnlockedBoosterBomb = 0;
        Storage.featureUnlockedBoosterSwap = 0;
        Storage.goldenWheel = -1;
        // Current counts, so the checks below compare amounts added rather than absolute values.
        long golds = Storage.golds;
        int back = Storage.boosterBackTime;
        int bomb = Storage.boosterBomb;
        // A mock, so the test can verify that the purchase hides the processing box.
        Ref.processingBox = mock(ProcessingBox.class);
        // A currency code lets the install finish, which the purchases below need.
        informations.put(IAPProduct.GOLDS_MINI.getKey(), Information.newBuilder().priceCurrencyCode("EUR").build());
        observer.handleInstall();

        Ref.purchaseHelper.purchase(ShopItem.GOLDS_SMALL);
        // 210 golds, and of the pack's boosters only the unlocked one.
        assertEquals(golds + 210, Storage.golds);
        assertEquals(back + 2, Storage.boosterBackTime);
        assertEquals(bomb, Storage.boosterBomb);
        // The new gold total has been saved: a new wrapper reads the same value as Storage.golds.
        assertEquals(Storage.golds, new PreferencesWrapper().getLong(PrefKey.GOLDS, null, 0));
        verify(Ref.processingBox).setVisible(false);

        Ref.purchaseHelper.purchase(ShopItem.GOLDEN_WHEEL);
        // Buying the golden wheel changes goldenWheel from -1 to 3.
        assertEquals(3, Storage.goldenWheel);
    }

}
