/*
 * Base for toasts. init builds a group with a framed body and a shadow, openToast slides and fades
 * it in, and closeToast slides and fades it out. Subclasses call init with their size in the
 * constructor before adding content, because init clears all children, and they supply the
 * on-screen time through getDuration. openToast schedules a per-instance timer task that asks the
 * toast manager to close its top toast after that time, and closeToast cancels that task.
 */
package sk.garnorio.games.mergepoker.toast;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveToAligned;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

/**
 * Abstract toast
 *
 */
public abstract class AbstractToast extends AGGroup {

    /**
     * Seconds for each slide and fade step. It is also the pause between the two opening sounds.
     */
    public static final float SPEED = 0.15f;

    /**
     * Each toast has its own task, so cancel reaches only the timer this toast scheduled.
     */
    private final Timer.Task closeTimer = new Timer.Task() {
        @Override
        public void run() {
            Ref.toastManager.closeTopToast();
        }
    };

    /**
     * Init toast
     *
     * @param width
     * @param height
     */
    public void init(float width, float height) {
        // Removes earlier children, so calling init again rebuilds the frame instead of stacking a
        // second one.
        clear();
        setSize(width, height);
        // The group starts with its bottom edge at y 0, and openToast moves it up from there.
        setPosition(0, 0, Align.bottom);
        setOrigin(getWidth() / 2, getHeight() / 2);

        Image upperBorderLeft = new Image(TexUtils.getTextureRegion(Regions.TOAST_BOTTOM_LEFT));
        upperBorderLeft.setOrigin(Align.center);
        // Flipping the bottom border vertically around its center reuses it as the top edge.
        upperBorderLeft.setScaleY(-1);
        // Bottom-right alignment at x 0 places this corner just left of the body, above its top
        // edge.
        upperBorderLeft.setPosition(0, getHeight(), Align.bottomRight);
        addActor(upperBorderLeft);

        Image upperBorder = new Image(TexUtils.getTextureRegion(Regions.TOAST_BOTTOM));
        upperBorder.setOrigin(Align.center);
        upperBorder.setScaleY(-1);
        upperBorder.setWidth(getWidth());
        upperBorder.setPosition(0, getHeight(), Align.bottomLeft);
        addActor(upperBorder);

        Image upperBorderRight = new Image(TexUtils.getTextureRegion(Regions.TOAST_BOTTOM_RIGHT));
        upperBorderRight.setOrigin(Align.center);
        upperBorderRight.setScaleY(-1);
        upperBorderRight.setPosition(getWidth(), getHeight(), Align.bottomLeft);
        addActor(upperBorderRight);

        Image topLeft = new Image(TexUtils.getTextureRegion(Regions.TOAST_TOP_LEFT));
        topLeft.setHeight(getHeight());
        topLeft.setPosition(0, 0, Align.bottomRight);
        addActor(topLeft);

        Image top = new Image(TexUtils.getTextureRegion(Regions.TOAST_TOP));
        // The body fill overhangs by 2 on every side, so no gap shows between it and the border
        // pieces.
        top.setSize(getWidth() + 4, getHeight() + 4);
        top.setPosition(-2, -2);
        addActor(top);

        Image topRight = new Image(TexUtils.getTextureRegion(Regions.TOAST_TOP_RIGHT));
        topRight.setHeight(getHeight());
        topRight.setPosition(getWidth(), 0);
        addActor(topRight);

        Image lowerBorderLeft = new Image(TexUtils.getTextureRegion(Regions.TOAST_BOTTOM_LEFT));
        // Top alignment at y 0 makes the lower border pieces hang below the group's own bounds.
        lowerBorderLeft.setPosition(0, 0, Align.topRight);
        addActor(lowerBorderLeft);

        Image lowerBorder = new Image(TexUtils.getTextureRegion(Regions.TOAST_BOTTOM));
        lowerBorder.setWidth(getWidth());
        lowerBorder.setPosition(0, 0, Align.topLeft);
        addActor(lowerBorder);

        Image lowerBorderRight = new Image(TexUtils.getTextureRegion(Regions.TOAST_BOTTOM_RIGHT));
        lowerBorderRight.setPosition(getWidth(), 0, Align.topLeft);
        addActor(lowerBorderRight);

        Image shadowBand = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        shadowBand.setSize(getWidth() + 24, 60);
        shadowBand.setColor(Color.BLACK);
        shadowBand.getColor().a = 0.2f;
        // The shadow band is 12 wider than the toast on each side, centered horizontally, and
        // hangs 60 down from just under the top edge.
        shadowBand.setPosition(getWidth() / 2, getHeight() - 2, Align.top);
        addActor(shadowBand);

        Image shadowLine = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        shadowLine.setSize(shadowBand.getWidth(), 3);
        shadowLine.setColor(Color.BLACK);
        shadowLine.getColor().a = 0.3f;
        // A darker line, 3 high, sits directly below the band and shares its center and width.
        shadowLine.setPosition(shadowBand.getX(Align.center), shadowBand.getY(Align.bottom), Align.top);
        addActor(shadowLine);
    }

    /**
     * Open toast
     */
    public void openToast() {
        // Dropping running actions lets an open interrupt a close in progress, so the two
        // movements do not run against each other.
        clearActions();
        // Every open restarts from the bottom-aligned start position at full transparency.
        setY(0, Align.bottom);
        getColor().a = 0;
        // Example with SPEED 0.15: the top edge reaches y -30 and alpha reaches 1 at 0.15 s, when
        // the first sound plays. A second copy plays at volume 0.25 at 0.30 s.
        addAction(sequence(
                parallel(moveToAligned(0, -30, Align.top, SPEED), fadeIn(SPEED)),
                run(new Runnable() {
                    @Override
                    public void run() {
                        SoundPlayer.play(Assets.mfx_dialog);
                    }
                }),
                delay(SPEED),
                run(new Runnable() {
                    @Override
                    public void run() {
                        SoundPlayer.play(Assets.mfx_dialog, 0.25f, 1f);
                    }
                })
        ));

        // After the duration, closes whichever toast is on top at that moment. Closing this toast
        // earlier, or opening it again, cancels the timer.
        closeTimer.cancel();
        Timer.schedule(closeTimer, getDuration());
    }

    /**
     * Close toast
     */
    public void closeToast() {
        // Cancelling first stops a pending timer from closing whichever toast becomes top after
        // this one.
        closeTimer.cancel();
        clearActions();
        // Moves the bottom edge back to y 0, the position openToast starts from, while fading out.
        addAction(sequence(parallel(moveToAligned(0, 0, Align.bottom, SPEED), fadeOut(SPEED))));
    }

    /**
     * Get toast duration
     *
     * @return duration
     */
    abstract float getDuration();

}
