/*
 * Debug overlay that shows a hand image and a pulsing circle at a touch point. It is shown only
 * when Debug.SHOW_TOUCH_VISUALIZER is set, and it is not touchable, so it never takes input.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Debug;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class TouchesVisualizer extends AGGroup {

    private static final float SPEED = .05f;
    private static final float SCALE = 1.8f;

    private final Image circle;
    private final Image hand;

    public TouchesVisualizer() {
        setSize(0, 0);
        setPosition(0, 0);
        setTouchable(Touchable.disabled);

        circle = new Image(TexUtils.getTextureRegion(Regions.CIRCLE56));
        circle.setOrigin(Align.center);
        circle.getColor().a = 0f;
        addActor(circle);
        hand = new Image(TexUtils.getTextureRegion(Regions.HAND));
        // (60, 160) is the fingertip point inside the hand image; setHandPosition subtracts the
        // same offsets so that point lands on the touch.
        hand.setOrigin(60f, 160f);
        hand.getColor().a = 0f;
        addActor(hand);

        setVisible(Debug.SHOW_TOUCH_VISUALIZER);
    }

    public void showHand() {
        // Clearing actions first lets a repeated call restart the animation from a scale of 1.8
        // and zero alpha.
        hand.clearActions();
        hand.setScale(SCALE);
        hand.getColor().a = 0f;
        hand.addAction(Actions.parallel(
            Actions.fadeIn(SPEED),
            Actions.scaleTo(1f, 1f, SPEED)
        ));
        // The circle waits until the hand has finished appearing (0.05 s) before it pulses.
        animeCircle(SPEED);
    }

    private void animeCircle(float delay) {
        circle.clearActions();
        circle.setScale(SCALE);
        circle.getColor().a = 0f;
        // The circle pops in over 0.01 s, then fades out over 0.15 s while growing to 2x with a
        // circleOut ease.
        circle.addAction(Actions.sequence(
            Actions.delay(delay),
            Actions.parallel(
                Actions.fadeIn(SPEED / 5f),
                Actions.scaleTo(1f, 1f, SPEED / 5f)
            ),
            Actions.parallel(
                Actions.fadeOut(SPEED * 3, Interpolation.linear),
                Actions.scaleTo(2f, 2f, SPEED * 3f, Interpolation.circleOut)
            )
        ));
    }

    public void hideHand() {
        hand.clearActions();
        // The hand fades out over 0.25 s while growing back to 1.8x, and the circle pulses at once
        // with no delay.
        hand.addAction(Actions.parallel(
            Actions.fadeOut(SPEED * 5),
            Actions.scaleTo(SCALE, SCALE, SPEED * 5f)
        ));
        animeCircle(0f);
    }

    public void setHandPosition(float x, float y) {
        hand.setPosition(x - 60f, y - 160f);
        circle.setPosition(x, y, Align.center);
    }
}
