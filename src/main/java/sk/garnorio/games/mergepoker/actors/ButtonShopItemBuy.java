/*
 * Shop buy button for one ShopItem that switches between an active and an inactive look every
 * frame and, on tap, either spends in-game golds or starts a store purchase. act polls isActive
 * each frame to choose which image, text and particle state to show and whether touches are
 * accepted, so the button follows the gold balance and network state without callbacks. The
 * touch-up listener branches on the item type: COIN and BOOSTER items are paid from Storage.golds
 * directly, while GOLD items are handed to Ref.purchaseHelper after a short delay with the
 * processing box shown. Each gold-paid purchase that goes through shows a toast and logs a
 * purchase event with the item name.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.mergepoker.data.ShopItem;
import sk.garnorio.games.mergepoker.data.ShopItemType;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.firebase.FirebaseEvent;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.toast.ToastCheckNetwork;
import sk.garnorio.games.mergepoker.toast.ToastReceivedPurchasedItems;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class ButtonShopItemBuy extends AGGroup {

    ShopItem item;

    Image active;
    BitmapTextActor activeText;

    Image inactive;
    BitmapTextActor inactiveText;

    ParticleEffectActor effect;

    public ButtonShopItemBuy(ShopItem item) {
        this.item = item;
        init();
    }

    private void init(){
        // active
        active = new Image(TexUtils.getTextureRegion(Regions.BUTTON_BUY_ACTIVE));
        // The group takes the size of the active image, so every child later placed at
        // getWidth()/2 and getHeight()/2 is centred on that texture; this must run before those
        // children are positioned.
        this.setSize(active.getWidth(), active.getHeight());
        addActor(active);

        // inactive
        inactive = new Image(TexUtils.getTextureRegion(Regions.BUTTON_BUY_INACTIVE));
        // Starts hidden; act decides on the first frame which of the two images is shown.
        inactive.setVisible(false);
        addActor(inactive);

        // effect
        effect = new ParticleEffectActor("buttonBuy.p", TexUtils.gameTextureAtlas);
        effect.setPosition(getWidth()/2, getHeight()/2);
        addActor(effect);
        // Stopped right after creation; act restarts it only while the button is active.
        effect.stop();

        // text active
        activeText = new BitmapTextActor("BUY", Font.fnt_bungee_40_stroke);
        activeText.setColor(Colors.TEXT_ALMOST_WHITE);
        activeText.setPosition(getWidth()/2, getHeight()/2+ 19);
        addActor(activeText);

        // text inactive
        inactiveText = new BitmapTextActor("FEW GOLDS", Font.fnt_bungee_24);
        inactiveText.setColor(Color.BLACK);
        // Alpha is set after setColor, so the black text is drawn at 70% opacity.
        inactiveText.getColor().a = 0.7f;
        inactiveText.setPosition(getWidth()/2, getHeight()/2 + 11);
        addActor(inactiveText);


        // listeners
        this.addListener(new TouchUpListener(getWidth(), getHeight()) {
            @Override
            public boolean isPlayTouchUpSound() {
                // if any draggable on move, do not play sound
                return !DragableGroup.isAnyDraggableInMove() && isActive();
            }

            @Override
            public void touchUpAction() {
                // A tap made while a draggable group is moving does nothing, matching the sound
                // check above.
                if (DragableGroup.isAnyDraggableInMove()) return;

                // Parameters are built up front but logged only on the gold-paid branches; the
                // GOLD branch does not send them here.
                Map<String, Object> parameters = new HashMap<>();
                parameters.put("place", "shop");
                parameters.put("item_name", item.name());

                switch (item.getType()){
                    case COIN:
                        // The balance is checked again at tap time: price 100 with golds 100
                        // passes and leaves 0, while golds 99 does nothing.
                        if(Storage.golds >= item.getPrice()) {
                            Storage.golds -= item.getPrice();
                            Storage.addCredit(item.getAmount());
                            Ref.toastManager.showToast(new ToastReceivedPurchasedItems(item));

                            // log firebase event
                            Ref.firebase.logEvent(FirebaseEvent.purchase, parameters);
                        }
                        break;
                    case GOLD:
                        if(Ref.networkUtils.isConnectedToNetwork()) {
                            Ref.processingBox.setVisible(true);
                            // The store call runs 0.5 s later on the libGDX Timer, so the
                            // processing box is already set visible before the purchase starts.
                            Timer.schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    Ref.purchaseHelper.purchase(item);
                                }
                            }, 0.5f);
                        } else {
                            Ref.toastManager.showToast(new ToastCheckNetwork());
                        }
                        break;
                    case BOOSTER:
                        if(Storage.golds >= item.getPrice()) {
                            // special booster pack
                            if(item == ShopItem.BOOSTER_PACK) {
                                Storage.golds -= item.getPrice();
                                Storage.addBoosters(Booster.BOMB, item.getAmount());
                                Storage.addBoosters(Booster.SWAP, item.getAmount());
                                Storage.addBoosters(Booster.JOKER, item.getAmount());

                                Ref.toastManager.showToast(new ToastReceivedPurchasedItems(item));

                                // log firebase event
                                Ref.firebase.logEvent(FirebaseEvent.purchase, parameters);
                            } else {
                                // other boosters
                                Booster booster = item.getLikeBooster();
                                // A booster item with no matching Booster is ignored and costs
                                // nothing.
                                if(booster != null) {
                                    Storage.golds -= item.getPrice();
                                    Storage.addBoosters(booster, item.getAmount());
                                    Ref.toastManager.showToast(new ToastReceivedPurchasedItems(item));

                                    // log firebase event
                                    Ref.firebase.logEvent(FirebaseEvent.purchase, parameters);
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Visibility, effect and touchability are reapplied every frame rather than on events.
        if(isActive()) {
            active.setVisible(true);
            activeText.setVisible(true);

            inactive.setVisible(false);
            inactiveText.setVisible(false);

            effect.start();

            setTouchable(Touchable.enabled);
        } else {

            active.setVisible(false);
            activeText.setVisible(false);

            inactive.setVisible(true);
            inactiveText.setVisible(true);

            // text on inactive button based on item type
            if(item.getType() == ShopItemType.GOLD) {
                inactiveText.setText("CHECK\nNETWORK");
                inactiveText.setPosition(getWidth()/2, getHeight()/2 + 22);
            } else {
                inactiveText.setText("FEW GOLDS");
                inactiveText.setPosition(getWidth()/2, getHeight()/2 + 11);
            }

            effect.stop();

            // With touch disabled the listener receives no taps, so an inactive button cannot
            // reach touchUpAction.
            setTouchable(Touchable.disabled);
        }
    }

    private boolean isActive() {
        if(item.getType() == ShopItemType.GOLD) {
            // in-app purchase
            return !(!Ref.purchaseHelper.isFullyInitialised() || !Ref.networkUtils.isConnectedToNetwork());
        } else {
            // items
            return Storage.golds >= item.getPrice();
        }
    }
}
