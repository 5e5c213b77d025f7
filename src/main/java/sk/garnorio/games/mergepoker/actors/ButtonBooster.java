/*
 * Shows one 90x90 booster button made of an icon, a count bubble, a lock badge for the unlock
 * level and the booster name above it. Each frame, act reads the count from Storage, updates the
 * bubble, greys the icon when isInactive is true, shows either the bubble or the lock depending on
 * the unlock state, and animates the icon while this booster is BoostersHandler.activated. A tap
 * opens the buy dialog for an unlocked booster with no count left, shows a toast explaining why
 * the button is inactive, or toggles activation. BACK is applied at once on activation instead of
 * waiting for a target on the grid.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mergepoker.data.BoostersHandler;
import sk.garnorio.games.mergepoker.data.StatsLine;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.toast.ToastBoosterInactive;
import sk.garnorio.games.mergepoker.toast.ToastBoosterLocked;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;

public class ButtonBooster extends AGGroup {

    public static final float SIZE = 90;

    /**
     * The cached count compared in act; -1 makes the first frame refresh the bubble for any stored
     * count other than -1.
     */
    int boosterCount = -1;
    Booster booster;
    BoosterIcon icon;
    Bubble bubble;
    Lock lock;
    BitmapTextActor textAbove;

    public ButtonBooster(final Booster booster) {
        this.booster = booster;

        setSize(SIZE, SIZE);

        icon = new BoosterIcon(booster);
        addActor(icon);

        bubble = new Bubble();
        // Width minus -17 is 107, so the bubble's top-right corner sits 17 px beyond the button's
        // top-right corner.
        bubble.setPosition(getWidth() - (-17), getHeight() - (-17), Align.topRight);
        addActor(bubble);

        lock = new Lock(Storage.getBoosterUnlockLevel(booster));
        lock.setPosition(bubble.getX(), bubble.getY());
        addActor(lock);

        textAbove = new BitmapTextActor(booster.name(), Font.fnt_bungee_21);
        // The name is centred 1 px right of the middle and placed above the top edge by its own
        // height plus 23.
        textAbove.setPosition(getWidth() / 2 + 1, getHeight() + textAbove.getHeightCalculated() + 23, Align.center);
        textAbove.setHorizontalAlign(Align.center);
        textAbove.setColor(Colors.ICON_BOOSTER_NORMAL);
        textAbove.getColor().a = 0.5f;
        addActor(textAbove);

        addListener(new TouchUpListener(SIZE, SIZE) {
            @Override
            public void touchUpAction() {
                // An unlocked booster with a count of zero or less opens the purchase dialog even
                // outside the game window; a locked one falls through to the checks below.
                if (getCount(booster) <= 0) {
                    if (Storage.isBoosterUnlocked(booster)) {
                        BoostersHandler.activated = null;
                        DialogBuyBooster.booster = booster;
                        Ref.dialogsGroup.openDialog(Dialogs.BUY_BOOSTER);
                        return;
                    }
                }

                // Outside the game window, no tap does anything except the purchase case above.
                if (!Ref.windowManager.isVisible(Window.GAME)) {
                    return;
                }

                // The toast tells a locked booster apart from one that is unlocked but unusable
                // right now.
                if (isInactive()) {
                    if (!Storage.isBoosterUnlocked(booster)) {
                        Ref.toastManager.showToast(new ToastBoosterLocked(booster));
                    } else {
                        Ref.toastManager.showToast(new ToastBoosterInactive(booster));
                    }
                    return;
                }

                // Tapping the booster that is already active turns it off.
                if (BoostersHandler.activated == booster) {
                    BoostersHandler.activated = null;
                } else {
                    BoostersHandler.activated = booster;

                    // BACK takes effect right away, only if no booster and no BACK has been used
                    // yet and the deck reports it ready; otherwise BACK only stays marked as
                    // activated. Stage input is disabled, the count is decremented, the use flags
                    // and stats are recorded, and the grid is told to step back.
                    if (booster == Booster.BACK && BoostersHandler.usedAny == false && BoostersHandler.usedBack == false) {
                        if (Ref.deck.isBackBoosterReady() == true) {
                            TouchHelper.disableStage(getClass().getSimpleName());
                            TouchHelper.isAnyBoosterActiveRunning = true;

                            Storage.boosterBackTime--;
                            BoostersHandler.usedAny = true;
                            BoostersHandler.usedBack = true;
                            BoostersHandler.usedBackForStats = true;
                            Ref.stats.incrementDeckData(StatsLine.BOOSTERS_USED);
                            Ref.stats.incrementDeckData(StatsLine.BOOSTER_BACK_USED);

                            SoundPlayer.play(Assets.mfx_booster);

                            Ref.grid.boosterBack();

                            // After 0.2 s the strip is hidden; hideBoosters leaves BACK as the
                            // active booster.
                            Timer.schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    Ref.boostersLine.hideBoosters();
                                }
                            }, 0.2f);
                        }
                    }
                }
            }
        });
    }

    /**
     * True when any condition fails: a count above 0 with no booster used yet, the joker present
     * in the deck for JOKER, BACK not yet used and the deck ready for BACK, the game window
     * visible, and the booster unlocked. It is also true when TouchHelper.buttonBoosters is off.
     * For example, a BOMB with 3 left becomes inactive once usedAny is set.
     */
    public boolean isInactive() {
        if (!(boosterCount > 0 && !BoostersHandler.usedAny) ||
                !(booster != Booster.JOKER || Ref.deck.isJokerInDeck() == true) ||
                !(booster != Booster.BACK || BoostersHandler.usedBack == false) ||
                !(booster != Booster.BACK || Ref.deck.isBackBoosterReady() == true) ||
                !Ref.windowManager.isVisible(Window.GAME) ||
                !Storage.isBoosterUnlocked(booster)) {
            return true;
        }

        if (!TouchHelper.buttonBoosters) {
            return true;
        }

        return false;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // bubble count
        if (boosterCount != getCount(booster)) {
            boosterCount = getCount(booster);
            // Passing true shows a plus instead of "0" when the count runs out.
            bubble.setNumber(boosterCount, true);
        }

        // bubble color
        if (boosterCount > 0) {
            bubble.setColor(Colors.BOOSTER_BUBBLE_POSITIVE);
        } else {
            bubble.setColor(Colors.BOOSTER_BUBBLE_ZERO);
        }

        // disabled look for inactive booster icon
        if (isInactive()) {
            icon.setStateDisabled();
        } else {
            icon.setStateNormal();
        }

        // bubble, lock, text above
        if (Storage.isBoosterUnlocked(booster)) {
            bubble.setVisible(true);
            lock.setVisible(false);
            textAbove.setVisible(Ref.windowManager.isVisible(Window.GAME));
        } else {
            bubble.setVisible(false);
            lock.setVisible(true);
            textAbove.setVisible(false);
        }

        // animation border
        if (BoostersHandler.activated == booster) {
            icon.startAnimation();
        } else {
            icon.stopAnimation();
        }

    }


    /**
     * Maps each booster to its Storage counter; BACK uses boosterBackTime, and any other value
     * counts as 0.
     */
    private int getCount(Booster booster) {
        switch (booster) {
            case JOKER:
                return Storage.boosterJoker;
            case SWAP:
                return Storage.boosterSwap;
            case BOMB:
                return Storage.boosterBomb;
            case BACK:
                return Storage.boosterBackTime;
        }

        return 0;
    }
}
