/*
 * Buys one ShopItem with gold from the buy-booster dialog. When the player has enough gold and the
 * item maps to a booster, a tap adds the item's amount, subtracts the price, shows a toast, counts
 * session stats and logs a purchase event with its place and item name. Otherwise the tap opens
 * the shop window. The dialog closes in both cases.
 */
package sk.garnorio.games.mergepoker.actors;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.mergepoker.data.ShopItem;
import sk.garnorio.games.mergepoker.data.StatsLine;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.firebase.FirebaseEvent;
import sk.garnorio.games.mergepoker.toast.ToastReceivedPurchasedItems;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Ref;

public class ButtonBuyBooster extends AbstractButton {

    ShopItem item;

    public ButtonBuyBooster(ShopItem item) {
        this.item = item;

        setTextActive("BUY");
        setActive(true);
    }

    @Override
    protected void touchAction() {
        // The int cast drops any fraction of the price for both the check and the charge; an item
        // with no booster type always goes to the shop.
        if (Storage.golds >= (int) item.getPrice() &&
                item.getLikeBooster() != null) {
            Storage.addBoosters(item.getLikeBooster(), item.getAmount());
            Storage.golds -= (int) item.getPrice();

            Ref.toastManager.showToast(new ToastReceivedPurchasedItems(item));

            Ref.stats.incrementSessionData(StatsLine.BOOSTERS_PURCHASED);
            Ref.stats.incrementSessionData(getBoosterPurchased(item.getLikeBooster()));

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("place", "boosters_line");
            parameters.put("item_name", item.name());
            Ref.firebase.logEvent(FirebaseEvent.purchase, parameters);
        } else {
            Ref.windowManager.openNewWindow(Window.SHOP);
        }

        Ref.dialogsGroup.closeDialog(Dialogs.BUY_BOOSTER);
    }

    /**
     * Maps a booster to its purchase stat; any other value gives null.
     */
    private StatsLine getBoosterPurchased(Booster booster) {
        switch (booster) {
            case BOMB:
                return StatsLine.BOOSTER_BOMB_PURCHASED;
            case SWAP:
                return StatsLine.BOOSTER_SWAP_PURCHASED;
            case JOKER:
                return StatsLine.BOOSTER_JOKER_PURCHASED;
            case BACK:
                return StatsLine.BOOSTER_BACK_PURCHASED;
        }

        return null;
    }
}
