package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Win;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Vars;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

/**
 * Lowest badge, for a straight or a flush: only the hand's name on a thin stripe, with the same
 * prepare/play cycle as the larger badges and a 1.4 s timeline.
 */
public class BadgeSmall extends AGGroup {

    // Off-screen x where the trapezoid starts and ends
    private static final float HALF = Vars.WORLD_WIDTH / 2f;

    private final BadgeStripSmall stripe;
    private final BadgeTrapezoid trap;

    float speedIn = 0.4f;
    float speedOut = 0.3f;
    float delayTime = 0.7f;

    private Action actionStripeAct;
    private Action actionTrapAct;
    private boolean actionsPrepared;

    public BadgeSmall() {
        setTouchable(Touchable.disabled);

        stripe = new BadgeStripSmall(Color.WHITE, 300f);
        stripe.setPosition(0f, 0f, Align.center);
        stripe.setVisible(false);
        addActor(stripe);

        trap = new BadgeTrapezoid("STRAIGHT", true, new Color(250f / 255f, 240f / 255f, 125f / 255f, 1f), Colors.BADGE_TRAPEZOID_HAND_TEXT);
        trap.setVisible(false);
        addActor(trap);

        actionsPrepared = false;
    }

    /**
     * Hides both parts, drops their leftover actions, picks new colours and builds the actions for
     * one play. Does nothing if a fresh set already exists.
     */
    public void animeItPrepare() {
        if (actionsPrepared) {
            return;
        }

        stripe.setColor(Colors.getRandomBadgeStrip());
        stripe.setVisible(false);
        stripe.clearActions();

        trap.setColor(Colors.getRandomBadgeTrapezoidBottom());
        trap.setVisible(false);
        trap.clearActions();

        // Opens vertically, holds, then closes vertically while fading.
        actionStripeAct = sequence(
                scaleTo(1f, 0f),
                alpha(0f),
                parallel(scaleTo(1f, 1f, speedIn, Interpolation.circleOut), fadeIn(speedIn)),
                delay(delayTime),
                parallel(scaleTo(1f, 0f, speedOut, Interpolation.circleIn), fadeOut(speedOut))
        );

        // Slides in from the left to the centre of the stripe, holds, and leaves to the right.
        actionTrapAct = sequence(
                alpha(0f),
                moveTo(-HALF, 0f),
                parallel(moveTo(0f, 0f, speedIn, Interpolation.circleOut), fadeIn(speedIn)),
                delay(delayTime),
                parallel(moveTo(HALF, 0f, speedOut, Interpolation.circleIn), fadeOut(speedOut, Interpolation.pow3In))
        );

        actionsPrepared = true;
    }

    public void animeIt(Win winning) {
        if (!actionsPrepared) {
            animeItPrepare();
        }

        trap.setText(winning.getTitle());
        trap.setVisible(true);

        // The stripe is sized after the text is set, 80 wider than the trapezoid.
        stripe.setWidth(trap.getWidth() + 80f);
        stripe.setPosition(0f, 0f, Align.center);
        stripe.setVisible(true);

        stripe.addAction(actionStripeAct);
        trap.addAction(actionTrapAct);

        SoundPlayer.play(Assets.mfx_badge_1);

        // The actors now own these actions, so the next run must rebuild them.
        actionsPrepared = false;
    }
}
