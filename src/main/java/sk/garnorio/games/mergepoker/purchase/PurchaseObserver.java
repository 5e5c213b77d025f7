/*
 * Receives purchase manager callbacks. On install it copies each product's store price and
 * currency into IAPProduct and its ShopItem, marks PurchaseHelper initialised and starts a
 * restore. Purchases and restored transactions are granted through PurchaseProcessor. Purchase
 * outcomes, including errors and cancels, hide Ref.processingBox.
 */
package sk.garnorio.games.mergepoker.purchase;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.Transaction;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sk.garnorio.games.mergepoker.utils.Log;
import sk.garnorio.games.mergepoker.utils.Ref;

public class PurchaseObserver implements com.badlogic.gdx.pay.PurchaseObserver {

    /**
     * Matches a digit run with an optional dot or comma before the last digits, e.g. 1,99 or 12.50
     * inside a price string that carries a currency symbol.
     */
    private Pattern pattern = Pattern.compile("[0-9]*\\.?,?[0-9]+");
    private PurchaseProcessor pp = new PurchaseProcessor();

    @Override
    public void handleInstall() {
        String numberString;
        Matcher matcher;
        if (Ref.purchaseHelper == null) {
            return;
        }
        int cntCountryCodeReceived = 0;
        for (IAPProduct iapProduct : IAPProduct.values()) {
            Information information = Ref.purchaseHelper.getInformation(iapProduct);
            if (information != null) {
                if (information.getPriceInCents() != null) {
                    // Cents take priority over the formatted price, e.g. 199 becomes 1.99.
                    iapProduct.item.setPrice((float) information.getPriceInCents() / 100f);
                } else if (information.getLocalPricing() != null) {
                    matcher = pattern.matcher(information.getLocalPricing());
                    numberString = "0.0";
                    // The last match wins; if nothing matches, the price becomes 0.0.
                    while (matcher.find()) {
                        numberString = matcher.group();
                    }
                    // A comma decimal separator is turned into a dot so parseFloat accepts it,
                    // e.g. 1,99 becomes 1.99.
                    numberString = numberString.replaceAll(",", ".");
                    iapProduct.item.setPrice(Float.parseFloat(numberString));
                }
                if (information.getPriceCurrencyCode() != null && !information.getPriceCurrencyCode().trim().isEmpty()) {
                    IAPProduct.currencyCode = information.getPriceCurrencyCode().trim();
                    cntCountryCodeReceived++;
                }
            }
        }
        // Cleared whatever the outcome; if no product reported a currency code, initialised stays
        // false and a later initPurchaseSystem call can start the manager again.
        Ref.purchaseHelper.initialisationInProgress = false;
        if (cntCountryCodeReceived > 0) {
            Ref.purchaseHelper.initialised = true;
            Ref.purchaseHelper.restore();
        }
    }

    @Override
    public void handleInstallError(Throwable e) {
        // Resetting both flags lets initPurchaseSystem retry.
        Ref.purchaseHelper.initialised = false;
        Ref.purchaseHelper.initialisationInProgress = false;
    }

    @Override
    public void handleRestore(Transaction[] transactions) {
        Log.info("PurchaseObserver; handleRestore(); transactions.count "
                + (transactions == null ? 0 : transactions.length));
        if (transactions != null && transactions.length > 0) {
            for (Transaction t : transactions) {
                // Each restored transaction is granted through the same path as a new purchase.
                pp.processPurchase(t.getIdentifier());
            }
        }
    }

    @Override
    public void handleRestoreError(Throwable e) {
        Log.error("PurchaseObserver; handleRestoreError(); " + e.getLocalizedMessage());
    }

    @Override
    public void handlePurchase(Transaction transaction) {
        pp.processPurchase(transaction.getIdentifier());
        Ref.processingBox.setVisible(false);
    }

    @Override
    public void handlePurchaseError(Throwable e) {
        Log.error("PurchaseObserver; handlePurchaseError(); " + e.getLocalizedMessage());
        Ref.processingBox.setVisible(false);
    }

    @Override
    public void handlePurchaseCanceled() {
        Log.warn("PurchaseObserver; handlePurchaseCanceled()");
        Ref.processingBox.setVisible(false);
    }

}
