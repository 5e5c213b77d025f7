/*
 * Keeps one cached dialog actor per Dialogs value and tracks which dialogs are open, in stacking
 * order. openDialog fetches or lazily builds the actor through getDialog and createDialog, lifts
 * it above its siblings and records it as the newest open dialog. closeDialog tells the actor to
 * close and drops it from the open list a short moment later. act reads that list every frame to
 * decide whether this world-sized group takes touches, and the back-button queries look at the
 * list's last entry.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Log;
import sk.garnorio.games.mergepoker.utils.Vars;

public class DialogsGroup extends AGGroup {

    /**
     * Actors are built once per Dialogs value and reused on every later open, so a dialog keeps
     * its instance state between openings.
     */
    Map<Dialogs, AbstractDialog> map;
    /**
     * Insertion order is stacking order: the last entry is the dialog most recently opened, which
     * is also the actor drawn last.
     */
    List<Dialogs> visibleDialogs;

    public DialogsGroup() {
        setSize(Vars.WORLD_WIDTH, Vars.WORLD_HEIGHT);
        this.map = new HashMap<Dialogs, AbstractDialog>();
        this.visibleDialogs = new ArrayList<Dialogs>();
        // This only lasts until the first act call, which switches the group between enabled and
        // disabled every frame.
        setTouchable(Touchable.childrenOnly);
    }

    /**
     * open dialog
     */
    public void openDialog(Dialogs dialog) {
        openDialog(dialog, null);
    }

    public void openDialog(Dialogs dialog, Booster booster) {

        // Opening an already visible dialog does nothing, so it is never added to the list twice
        // and openDialog is not run on it again.
        if (visibleDialogs.contains(dialog)) {
            return;
        }

        AbstractDialog dialogActor = getDialog(dialog);
        if (dialogActor != null) {

            // move to top!
            dialogActor.remove();
            // Removing before addActor makes the actor the group's last child, so it draws above
            // the other dialogs and is hit first, matching the list's last entry.
            visibleDialogs.add(dialog);
            addActor(dialogActor);
            // The booster is set before openDialog so the opening code can read it; the
            // one-argument overload passes null.
            dialogActor.setBooster(booster);

            dialogActor.openDialog();
        }
    }

    /**
     * create dialog actor
     */
    public AbstractDialog getDialog(Dialogs dialog) {

        if (map.containsKey(dialog)) {
            // get from map
            return map.get(dialog);
        } else {

            // createDialog returns null for a constant the switch does not list, and that null is
            // cached as well, so openDialog then does nothing for that value.
            AbstractDialog dialogActor = createDialog(dialog);
            map.put(dialog, dialogActor);
            return dialogActor;
        }
    }

    /**
     * create dialog instance
     */
    private AbstractDialog createDialog(Dialogs dialog) {

        switch (dialog) {
            case FREE_COINS:
                return new DialogFreeCoins();
            case LEVEL_UP:
                return new DialogLevelUp();
            case NEW_FEATURE:
                return new DialogNewFeature();
            case BUY_BOOSTER:
                return new DialogBuyBooster();
            case LUCKY_WHEEL_WIN:
                return new DialogLuckyWheelWin();
            case GOLDEN_WHEEL_WIN:
                return new DialogGoldenWheelWin();
            case TUTORIAL_INTRO:
                return new DialogTutorialIntro();
            case BOOSTER_INSTRUCTIONS:
                return new DialogBoosterInstructions();
            case PRIVACY_POLICY:
                return new DialogPrivacyPolicy();
            case RATE:
                return new DialogRate();
            case OUT_OF_COINS:
                return new DialogOutOfCoins();
            case TUTORIAL_START:
                return new DialogTutorialStart();
            case TUTORIAL_STOP:
                return new DialogTutorialStop();
            case DECK_STYLE:
                return new DialogDeckStyle();
        }
        return null;
    }

    public boolean topDialogIsCloseableWithBackButton() {

        if (visibleDialogs.isEmpty()) {
            return false;
        } else {

            // The top dialog is the last one opened that has not yet been removed from the list.
            Dialogs topDialog = visibleDialogs.get(visibleDialogs.size() - 1);
            if (map.containsKey(topDialog)) {
                return map.get(topDialog).isCloseableWithBackButton();
            } // else end up with return false;
        }
        return false;
    }

    public boolean closeTopDialog() {
        if (visibleDialogs.isEmpty()) {
            return false;
        } else {
            return closeDialog(visibleDialogs.get(visibleDialogs.size() - 1));
        }
    }

    /**
     * close dialog
     */
    public boolean closeDialog(final Dialogs dialog) {

        Log.debug("close dialog " + dialog.name());

        // Only a visible dialog is closed, so no removal is left pending for one opened later.
        if (visibleDialogs.contains(dialog)) {

            map.get(dialog).closeDialog();

            Log.debug("dialog closed " + dialog.name());

            // The entry is removed 0.05 s after closing starts, so for that span the dialog still
            // counts as visible: isVisibleDialog returns true, openDialog ignores it and the group
            // stays touchable.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {

                    visibleDialogs.remove(dialog);

                }
            }, 0.05f);

            return true;
        } // else end up with return false

        Log.debug("dialog NOT closed " + dialog.name());
        return false;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // When the group is disabled, no touch reaches it or its children; when it is enabled, a
        // dialog or the world-sized group itself can take every touch.
        if (!visibleDialogs.isEmpty()) {    // any visible dialog?

            setTouchable(Touchable.enabled);
        } else {

            setTouchable(Touchable.disabled);
        }
    }

    public boolean isVisibleAnyDialog() {
        return !visibleDialogs.isEmpty();
    }

    public boolean isVisibleDialog(Dialogs dialog) {
        return visibleDialogs.contains(dialog);
    }
}
