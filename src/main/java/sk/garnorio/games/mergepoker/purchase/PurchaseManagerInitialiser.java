/*
 * Platform hook that PurchaseHelper calls to create and start the purchase manager.
 */
package sk.garnorio.games.mergepoker.purchase;

public interface PurchaseManagerInitialiser {
    void initPurchaseManager();
}
