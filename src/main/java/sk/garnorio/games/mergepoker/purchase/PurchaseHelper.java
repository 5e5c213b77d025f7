/*
 * Starts the platform purchase manager and forwards purchases and restores to it once the store is
 * ready. initPurchaseSystem hands off to Ref.purchaseManagerInitialiser and sets
 * initialisationInProgress; PurchaseObserver later clears that flag and sets initialised, and only
 * then do purchase and restore reach Ref.purchaseManager. The static config builders register each
 * product in IAPProduct.values() as a store offer.
 */
package sk.garnorio.games.mergepoker.purchase;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mergepoker.data.ShopItem;
import sk.garnorio.games.mergepoker.utils.Ref;

public class PurchaseHelper {

    /**
     * Set here and cleared by PurchaseObserver's install callbacks; while true, further init calls
     * return at once so the manager is not started twice.
     */
    public boolean initialisationInProgress = false;
    public boolean initialised = false;

    public void initPurchaseSystem() {
        if (isFullyInitialised() || initialisationInProgress) {
            return;
        }
        if (Ref.purchaseManagerInitialiser == null) {
            return;
        }
        if (!Ref.networkUtils.isConnectedToNetwork()) {
            return;
        }
        initialisationInProgress = true;
        Ref.purchaseManagerInitialiser.initPurchaseManager();
    }

    public boolean isFullyInitialised() {
        return Ref.purchaseManager != null && initialised && Ref.purchaseManager.installed();
    }

    public void purchase(ShopItem item) {
        if (isFullyInitialised()) {
            IAPProduct product = IAPProduct.getByItem(item);
            if (product != null) {
                Ref.purchaseManager.purchase(product.getKey());
            }
        } else {
            // Without a ready store no callback will arrive to hide the processing box, so it is
            // hidden here.
            Ref.processingBox.setVisible(false);
        }
    }

    public void restore() {
        if (isFullyInitialised()) {
            // The restore runs one second later through the libGDX Timer, after the install
            // callback that calls this has returned.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    Ref.purchaseManager.purchaseRestore();
                }
            }, 1f);
        }
    }

    public Information getInformation(IAPProduct product) {
        if (Ref.purchaseManager != null) {
            return Ref.purchaseManager.getInformation(product.getKey());
        }
        return null;
    }

    public static PurchaseManagerConfig getConfigAndroid() {
        PurchaseManagerConfig config = getConfigBase();
        config.addStoreParam("GooglePlay", "YOUR_GOOGLE_PLAY_LICENSE_KEY");
        return config;
    }

    public static PurchaseManagerConfig getConfigIOS() {
        PurchaseManagerConfig config = getConfigBase();
        config.addStoreParam("AppleiOS", "none");
        return config;
    }

    private static PurchaseManagerConfig getConfigBase() {
        PurchaseManagerConfig config = new PurchaseManagerConfig();
        OfferType type;
        for (IAPProduct iapProduct : IAPProduct.values()) {
            // Consumable products become CONSUMABLE offers, the rest ENTITLEMENT.
            type = iapProduct.consumable ? OfferType.CONSUMABLE : OfferType.ENTITLEMENT;
            config.addOffer(new Offer().setType(type).setIdentifier(iapProduct.getKey()));
        }
        return config;
    }

}
