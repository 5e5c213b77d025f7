/*
 * Grants the contents of a bought or restored product by its store key. For consumables it adds
 * gold and bonus boosters, or golden wheel amount, to Storage, saves, shows a toast and logs a
 * purchase event. Keys that match no IAPProduct are ignored.
 */
package sk.garnorio.games.mergepoker.purchase;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.mergepoker.data.ShopItemPlus;
import sk.garnorio.games.mergepoker.data.ShopItemType;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.firebase.FirebaseEvent;
import sk.garnorio.games.mergepoker.toast.ToastReceivedPurchasedItems;
import sk.garnorio.games.mergepoker.utils.Log;
import sk.garnorio.games.mergepoker.utils.Ref;

public class PurchaseProcessor {
    public void processPurchase(String productKey) {
        IAPProduct product = IAPProduct.getByKey(productKey);
        if (product == null) {
            //product not found!
            return;
        }
        Log.info("PurchaseProcessor; processPurchase(); productKey: " + productKey);
        if (product.consumable) {
            processConsumablePurchase(product);
        } else {
            processNonConsumablePurchase(product);
        }
    }

    private void processConsumablePurchase(IAPProduct product) {
        if (product.item.getType() == ShopItemType.GOLD) {
            Storage.golds += (long) product.item.getAmount();
            //Add plus boosters
            for (ShopItemPlus ip : product.item.getPlusesUnlocked()) {
                // Each unlocked bonus adds its booster count alongside the gold.
                Storage.addBoosters(ip.booster, ip.count);
            }
            // Saved before the toast and the event logging, so the grant persists even if those
            // steps throw.
            Storage.save();
            // The toast is skipped while Ref.toastManager is null, e.g. before GameScreen.show()
            // has run; the grant is already saved.
            if (Ref.toastManager != null) {
                Ref.toastManager.showToast(new ToastReceivedPurchasedItems(product.item));
            }
            Map<String, Object> map = new HashMap<>();
            map.put("place", "shop");
            map.put("item_name", product.item.name());
            Ref.firebase.logEvent(FirebaseEvent.purchase, map);
        } else if (product.item.getType() == ShopItemType.GOLDEN_WHEEL) {
            // A negative stored count is raised to zero first so the purchase is not partly
            // absorbed, e.g. -1 plus an amount of 3 gives 3 instead of 2.
            if (Storage.goldenWheel < 0) {
                Storage.goldenWheel = 0;
            }
            Storage.goldenWheel += product.item.getAmount();
            Storage.save();
            if (Ref.toastManager != null) {
                Ref.toastManager.showToast(new ToastReceivedPurchasedItems(product.item));
            }
            Map<String, Object> map = new HashMap<>();
            map.put("place", "wheel");
            map.put("item_name", product.item.name());
            Ref.firebase.logEvent(FirebaseEvent.purchase, map);
        }
    }

    private void processNonConsumablePurchase(IAPProduct product) {

    }
}
