/*
 * Builds the main screen's bottom bar: a full-width strip with the free-coins area and the
 * settings and boosters buttons, each slid in or out with scene2d move actions. Each hide method
 * returns early when its part is already invisible, clears pending actions, slides the part past
 * an edge in 0.4 s with fade easing, and only then makes it invisible. Each show method makes its
 * part visible and slides it back to its resting place. Hiding boosters or settings also closes
 * the shared Ref.boostersLine or Ref.settingsLine, and the combined methods just call these in
 * order.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Vars;

public class Footer extends AGGroup {

    /**
     * Bar height in world units; the free-coins wrapper is sized to it in the constructor.
     */
    public static final float HEIGHT = 160f;

    /**
     * Duration in seconds of every slide, passed as the duration of each moveToAligned action.
     */
    private final float speed = 0.4f;
    private final Interpolation interpolation = Interpolation.fade;

    FreeCoinsAreaWrapper freeCoinsAreaWrapper;
    ButtonSettings buttonSettings;
    public ButtonShowBoosters buttonShowBoosters;

    public Footer() {
        setSize(Vars.WORLD_WIDTH, HEIGHT);

        // The wrapper receives this group's full width and height, so at rest it covers the whole
        // bar.
        addActor(freeCoinsAreaWrapper = new FreeCoinsAreaWrapper(getWidth(), getHeight()));

        addActor(buttonSettings = new ButtonSettings());

        addActor(buttonShowBoosters = new ButtonShowBoosters());

        Support support = new Support();
        support.setPosition(getWidth() / 2f, 50f);

        // With childrenOnly the group itself is never hit, so touches on empty parts of the bar
        // reach other actors while the buttons still get theirs.
        setTouchable(Touchable.childrenOnly);
    }

    public void hideAll() {
        hideFreeRewards();
        hideBoosters();
        hideSettings();
    }

    public void showAll() {
        showFreeRewards();
        showBoosters();
        showSettings();
    }

    /**
     * Swaps the free-rewards strip for the two buttons and also closes both expanded lines, so the
     * buttons arrive in their collapsed state.
     */
    public void showBoostersAndSettings() {
        hideFreeRewards();
        showBoosters();
        showSettings();

        Ref.boostersLine.hideBoosters();
        Ref.settingsLine.hideLine();
    }

    /**
     * A strip that is already invisible is left alone; a strip still sliding out is visible, so
     * its slide restarts from where it is.
     */
    public void hideFreeRewards() {
        if (!freeCoinsAreaWrapper.isVisible()) {
            return;
        }

        freeCoinsAreaWrapper.clearActions();
        // Align.top at y 0 puts the strip's top edge on the bar's bottom, so it ends fully below
        // the bar, centred on this footer's getX(Align.center).
        freeCoinsAreaWrapper.addAction(Actions.sequence(
                Actions.moveToAligned(getX(Align.center), 0f, Align.top, speed, interpolation),
                Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Visibility is turned off only after the slide ends so the strip
                                // stays drawn while it moves out.
                                freeCoinsAreaWrapper.setVisible(false);
                                freeCoinsAreaWrapper.clearActions();
                            }
                        }
                )));
    }

    public void showFreeRewards() {
        // An already shown strip returns early. A hide slide that is still running is dropped, so
        // the strip slides back up.
        if (freeCoinsAreaWrapper.isVisible() && !freeCoinsAreaWrapper.hasActions()) {
            return;
        }
        freeCoinsAreaWrapper.clearActions();
        freeCoinsAreaWrapper.setVisible(true);

        // Align.bottom at y 0 lines the strip's bottom edge up with the bar's bottom, returning it
        // to its resting place.
        freeCoinsAreaWrapper.addAction(Actions.sequence(
                Actions.moveToAligned(getX(Align.center), 0f, Align.bottom, speed, interpolation),
                Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                freeCoinsAreaWrapper.clearActions();
                            }
                        }
                )));
    }

    /**
     * The boosters line is closed before the slide starts, not when it ends.
     */
    public void hideBoosters() {
        if (!buttonShowBoosters.isVisible()) {
            return;
        }

        buttonShowBoosters.clearActions();
        Ref.boostersLine.hideBoosters();
        // Align.right at x 0 puts the button's right edge on the bar's left edge, so it leaves to
        // the left.
        buttonShowBoosters.addAction(Actions.sequence(
                Actions.moveToAligned(0f, getY(Align.center), Align.right, speed, interpolation),
                Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    buttonShowBoosters.setVisible(false);
                                    buttonShowBoosters.clearActions();
                                }
                            }
                )));
    }

    /**
     * There is no visibility check, so calling this on a button already in place runs a move that
     * ends where it began.
     */
    public void showBoosters() {
        buttonShowBoosters.clearActions();
        buttonShowBoosters.setVisible(true);
        buttonShowBoosters.addAction(Actions.sequence(
                Actions.moveToAligned(0f, getY(Align.center), Align.left, speed, interpolation),
                Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    buttonShowBoosters.clearActions();
                                }
                            }
                )));
    }

    /**
     * The settings line is closed first; Align.left at getWidth() then puts the button's left edge
     * on the bar's right edge, so it leaves to the right.
     */
    public void hideSettings() {
        if (!buttonSettings.isVisible()) {
            return;
        }

        buttonSettings.clearActions();
        Ref.settingsLine.hideLine();
        buttonSettings.addAction(Actions.sequence(
                Actions.moveToAligned(getWidth(), getY(Align.center), Align.left, speed, interpolation),
                Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    buttonSettings.setVisible(false);
                                    buttonSettings.clearActions();
                                }
                            }
                )));
    }

    public void showSettings() {
        buttonSettings.clearActions();
        buttonSettings.setVisible(true);
        // Align.right at getWidth() sets the button's right edge flush with the bar's right edge.
        buttonSettings.addAction(Actions.sequence(
                Actions.moveToAligned(getWidth(), getY(Align.center), Align.right, speed, interpolation),
                Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    buttonSettings.clearActions();
                                }
                            }
                )));
    }
}
