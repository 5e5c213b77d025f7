/*
 * Scrolls a tall group vertically by finger drag, lets it drift on after release with decaying
 * speed, and springs it back when it is pulled past its range. The input listener moves the group
 * while the finger is down and leaves the last per-event step in draggSpeed; act then keeps
 * applying and damping that speed. A static flag shared by all instances reports whether any of
 * them is being dragged.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;

/**
 * Vertical drag-scroll group that is active only while it is taller than its parent. Align.top
 * is used throughout, so the allowed range for its top edge runs from the parent's height up to
 * its own height.
 */
public class DragableGroup extends AGGroup {
    /**
     * In the group's own coordinates, which move with the group, so this stays the finger's anchor
     * point on the content.
     */
    float touchDownY;
    boolean inMove = false;

    /**
     * Pixels to move per drag event, or per frame after release; zero means at rest.
     */
    float draggSpeed;

    // true while any draggable group is being dragged
    private static boolean anyDraggableInMove;

    public DragableGroup() {

        addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!isDragable()) {
                    return false;
                }

                // Stops a running snap-back animation so the finger takes over at once.
                clearActions();
                touchDownY = y;
                draggSpeed = 0;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                if (!isDragable()) {
                    return;
                }

                super.touchUp(event, x, y, pointer, button);

                inMove = false;
                anyDraggableInMove = false;

                clearActions();

                // Past either bound, the group eases back to that bound over 0.35 s and any fling
                // speed is cancelled.
                if (getY(Align.top) < getMinYOfTop()) {
                    draggSpeed = 0;

                    addAction(Actions.moveToAligned(getX(Align.top), getMinYOfTop(), Align.top, 0.35f, Interpolation.circleOut));
                } else if (getY(Align.top) > getMaxYOfTop()) {
                    draggSpeed = 0;

                    addAction(Actions.moveToAligned(getX(Align.top), getMaxYOfTop(), Align.top, 0.35f, Interpolation.circleOut));
                }


                // check if speed not very low
                if (Math.abs(draggSpeed) < 3) {
                    // A release step under 3 px is treated as a stop, not a fling.
                    draggSpeed = 0;
                }
                return;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int sourceButton) {

                if (!isDragable()) {
                    return;
                }

                // The finger must move more than 10 px from its anchor before dragging starts;
                // after that inMove stays true until touchUp.
                if (Math.abs(y - (touchDownY)) > 10) {
                    inMove = true;
                    anyDraggableInMove = true;
                }

                if (inMove) {

                    //  drag speed - needed for nice push effect
                    draggSpeed = (y - touchDownY);
                    // Since y is local, moving the group by y − touchDownY puts the anchor back
                    // under the finger. Example: anchor 100, finger rises 15 px, so local y is
                    // 115; the group moves up 15 and the finger is at local 100 again.
                    setPosition(getX(), getY() + draggSpeed);

                    if (isDragable()) {

                        if (getY(Align.top) < getMinYOfTop()) {
                            // Overshoot is cut to a third for a rubber-band feel. Example: lower
                            // bound 800 and top at 770 make a 30 px overshoot, so the top is set
                            // to 790.
                            setY(getMinYOfTop() - (getMinYOfTop() - getY(Align.top)) / 3, Align.top);
                        } else if (getY(Align.top) > getMaxYOfTop()) {
                            setY(getMaxYOfTop() + (getY(Align.top) - getMaxYOfTop()) / 3, Align.top);
                        }

                    }
                }
            }

        });
    }

    public static boolean isAnyDraggableInMove() {
        return anyDraggableInMove;
    }

    /**
     * Needs a parent; the range and this check both read the parent's height.
     */
    private boolean isDragable() {
        if (getHeight() > getParent().getHeight()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (inMove) {
            return;
        }

        // animate drag speed
        if (Math.abs(draggSpeed) > 0) {

            // A fling that reaches a bound snaps there and stops, without the spring-back
            // animation.
            if (getY(Align.top) < getMinYOfTop()) {
                setY(getMinYOfTop(), Align.top);
                draggSpeed = 0;
            } else if (getY(Align.top) > getMaxYOfTop()) {
                setY(getMaxYOfTop(), Align.top);
                draggSpeed = 0;
            } else {

                // Speed is added once per frame regardless of delta, then reduced by 4·delta of
                // itself; at 60 fps that is about 6.7% less each frame, and it stops under 0.33.
                setY(getY() + draggSpeed);

                // decrease speed
                draggSpeed -= (delta * 4 * draggSpeed);

                // lets finish
                if (Math.abs(draggSpeed) < 0.33) {
                    draggSpeed = 0;
                }
            }
        }

    }

    /**
     * With the top edge here, the group's top lines up with the parent's top, showing the first
     * content.
     */
    public float getMinYOfTop() {
        return getParent().getHeight();
    }

    /**
     * With the top edge here, the group's bottom sits at y 0, the parent's bottom, showing the
     * last content.
     */
    public float getMaxYOfTop() {
        return getHeight();
    }


    /**
     * Shows the start of the content at once, without animation or a stop of any drift.
     */
    public void moveToTop() {
        setY(getMinYOfTop(), Align.top);
    }
}
