/*
 * Full-screen window that takes over from another window with a horizontal slide. The incoming
 * window moves in from the left while fading in, and the outgoing one slides off to the right
 * while fading out, both over 0.4 seconds with exp5 easing. Stage input is disabled during the
 * swap and re-enabled when the incoming slide ends. With no previous window, the new one appears
 * in place at once. act and draw skip hidden windows.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Vars;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public abstract class AbstractWindow extends AGGroup {
    final float speed = 0.4f;
    final Interpolation interpolation = Interpolation.exp5;

    public AbstractWindow() {
        setSize(Vars.WORLD_WIDTH, Vars.WORLD_HEIGHT);
        setPosition(0, 0);
    }

    public void openWindow(final AbstractWindow windowFrom) {
        // An already shown window is left as it is, with no hooks or sound.
        if (isVisible()) {
            return;
        }
        if (windowFrom != null) {
            TouchHelper.disableStage(getClass().getSimpleName());
            doBeforeOpen();
            Action closeAction = getCloseAction(windowFrom);
            Action openAction = getOpenAction();
            // With its right edge at 0 and alpha 0, the window waits fully transparent just off
            // the left side of the screen.
            setX(0, Align.right);
            getColor().a = 0;

            setVisible(true);
            // Both actions start on the same frame, so the two windows slide side by side.
            windowFrom.addAction(closeAction);
            addAction(openAction);
            SoundPlayer.play(Assets.mfx_window_change, 0.5f, 1.1f);
        } else {
            // Without a previous window there is no animation: the window is placed at x 0, made
            // opaque and given input at once, and doBeforeOpen and doAfterOpen are not called.
            setX(0, Align.left);
            getColor().a = 1f;

            setVisible(true);
            TouchHelper.enableStage(true, getClass().getSimpleName());
        }
    }

    private Action getOpenAction() {
        final AbstractWindow thisObject = this;
        // First snaps back to the off-screen left position, then slides the left edge to 0. The y
        // value is read when the action is built.
        return sequence(
                Actions.moveToAligned(0, getY(), Align.bottomRight),
                parallel(
                        Actions.moveToAligned(0, getY(), Align.bottomLeft, speed, interpolation),
                        Actions.fadeIn(speed)
                ),
                run(new Runnable() {
                    @Override
                    public void run() {
                        TouchHelper.enableStage(true, thisObject.getClass().getSimpleName());
                        doAfterOpen();
                    }
                })
        );
    }

    /**
     * Close only hides the old window and runs its hook; input is re-enabled by the open action,
     * not here.
     */
    private Action getCloseAction(final AbstractWindow window) {
        return sequence(
                parallel(
                        Actions.moveToAligned(Vars.WORLD_WIDTH, window.getY(Align.bottom), Align.bottomLeft, speed, interpolation),
                        Actions.fadeOut(speed)
                ),
                run(new Runnable() {
                    @Override
                    public void run() {
                        window.setVisible(false);
                        window.doAfterClose();
                    }
                })
        );
    }

    @Override
    public void act(float delta) {
        // A hidden window still acts while it has actions, so a pending action can finish.
        if (!isVisible() && getActions().size <= 0) return;
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Drawing is also skipped at zero alpha, as on the first frame of an incoming window.
        if (!isVisible() || MathUtils.isZero(getColor().a)) return;
        super.draw(batch, parentAlpha);
    }

    protected void doAfterClose() {
    }

    protected void doAfterOpen() {
    }

    protected void doBeforeOpen() {
    }
}
