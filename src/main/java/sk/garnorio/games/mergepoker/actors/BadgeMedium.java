/*
 * Plays the mid-sized win badge as a non-touchable group of layers centered on the group's origin:
 * a shadow, one spinning beam, a particle effect, a horizontal stripe and two text trapezoids.
 * animeItPrepare hides the layers, picks random colors, tints the particles and builds the Action
 * sequences. animeIt then shows the layers, sets the win title and a random word, sizes the stripe
 * to the wider text and attaches the actions, sound and particles. The actionsPrepared flag makes
 * animeIt prepare on demand and is cleared afterwards, so each run builds new actions.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.Iterator;

import sk.garnorio.games.mergepoker.data.Win;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class BadgeMedium extends AGGroup {
    // Horizontal distance from the center to the off-screen start/end point of the trapezoids
    private static final float HALF = Vars.WORLD_WIDTH / 2f;
    private final Image shadow;
    private final Image beam1;
    private final ParticleEffectActor effect;
    private final BadgeStripSmall stripe;
    private final BadgeTrapezoid trapezoidWin;
    private final BadgeTrapezoid trap;
    private final float trapShift = 30;
    private final float trapBottomShift = -trapShift;
    /**
     * Pool for the top trapezoid's word, picked at random on each run by getWord.
     */
    private final String[] words = {"AWESOME", "SUPERB", "GREAT", "AMAZING", "STUNNING"};
    private Action actionShadowAct;
    private Action actionBeam1Rot;
    private Action actionBeam1Act;
    private Action actionTrapAct;
    private Action actionTrapBottomAct;
    private Action actionStripeBgAct;
    /**
     * True from animeItPrepare until the end of the next animeIt; it keeps colors and actions from
     * being rebuilt twice.
     */
    private boolean actionsPrepared;

    /**
     * Peak scale of the beam; its sequence grows from 0 to this value and back to 0.
     */
    float beam1scale = 5f;

    public BadgeMedium() {
        super();

        setTouchable(Touchable.disabled);

        shadow = new Image(TexUtils.getTextureRegion(Regions.BADGE_SHADOW));
        shadow.setSize(Vars.WORLD_WIDTH + 300, 330f);
        shadow.setPosition(0f, 0f, Align.center);
        shadow.setOrigin(Align.center);
        shadow.setVisible(false);
        addActor(shadow);

        beam1 = new Image(TexUtils.getTextureRegion(Regions.BEAM));
        beam1.setOrigin(Align.center);
        beam1.setScale(beam1scale);
        beam1.setPosition(0f, 0f, Align.center);
        beam1.setColor(Color.WHITE);
        beam1.setVisible(false);
        addActor(beam1);

        effect = new ParticleEffectActor("badgeMedium.p", TexUtils.gameTextureAtlas);
        effect.setPosition(0, 0);
        addActor(effect);
        // Stopped right after being added, so the particles stay idle until animeIt starts them.
        effect.stop();

        stripe = new BadgeStripSmall(Color.WHITE, 300f);
        stripe.setPosition(0f, 0f, Align.center);
        stripe.setVisible(false);
        addActor(stripe);

        trapezoidWin = new BadgeTrapezoid("STRAIGHT FLUSH", true, new Color(250f / 255f, 240f / 255f, 125f/255f, 1f), Colors.BADGE_TRAPEZOID_HAND_TEXT);
        trapezoidWin.setPosition(0f, trapBottomShift);
        trapezoidWin.setVisible(false);
        addActor(trapezoidWin);

        trap = new BadgeTrapezoid("GREAT", false, new Color(246f / 255f, 210f / 255f, 10f/255f, 1f), Color.WHITE);
        trap.setPosition(0f, trapShift);
        trap.setVisible(false);
        addActor(trap);

        actionsPrepared = false;
    }

    public void animeItPrepare() {
        // Repeat calls before animeIt keep the colors and actions that were already built.
        if (actionsPrepared) {
            return;
        }

        shadow.setVisible(false);
        shadow.clearActions();

        beam1.setVisible(false);
        // Clearing here is what stops the forever rotation attached to the beam in the previous
        // animeIt.
        beam1.clearActions();

        Color stripeColor = Colors.getRandomBadgeStrip();
        // The particle tint is fetched right after the stripe's random color and is applied to
        // every emitter below.
        Color particleTint = Colors.getLastColorLighter();

        stripe.setColor(stripeColor);
        stripe.setVisible(false);
        stripe.clearActions();

        ParticleEmitter effectEmitter;
        for (Iterator it = effect.getEffect().getEmitters().iterator(); it.hasNext(); ) {
            effectEmitter = (ParticleEmitter) it.next();
            effectEmitter.getTint().setColors(Colors.convertToArrayColor(particleTint));
        }

        trapezoidWin.setColor(Colors.getRandomBadgeTrapezoidBottom());
        trapezoidWin.setVisible(false);
        trapezoidWin.clearActions();

        trap.setColor(Colors.getRandomBadgeTrapezoidTop());
        trap.setVisible(false);
        trap.clearActions();

        actionBeam1Rot = Actions.forever(Actions.rotateBy(20f, 1f));

        // The beam grows from 0 to 5x while fading in over 1 s, then shrinks and fades together
        // over 0.8 s. That makes 1.8 s, the length of every track here: 0.5 + 1 + 0.3 for the
        // shadow, 0.5 + 0.5 + 0.8 for the stripe, and 0.5 + 0.5 + 0.5 + 0.3 for each trapezoid.
        actionBeam1Act = Actions.sequence(
                Actions.alpha(0f),
                Actions.scaleTo(0f, 0f),
                Actions.parallel(
                        Actions.fadeIn(1f, Interpolation.circleOut),
                        Actions.scaleTo(beam1scale, beam1scale, 1f, Interpolation.circleOut)
                ),
                Actions.parallel(
                        Actions.scaleTo(0, 0, 0.8f, Interpolation.circleIn),
                        Actions.fadeOut(.8f, Interpolation.circleIn)
                )
        );

        // The shadow does not animate its scale; it is set to 1 at once, then fades in, holds 1 s
        // and fades out.
        actionShadowAct = Actions.sequence(
                Actions.scaleTo(1f, 1f),
                Actions.alpha(0f),
                Actions.fadeIn(0.5f),
                Actions.delay(1),
                Actions.fadeOut(0.3f)
        );

        // The stripe opens vertically from zero height, then widens on x to 1.2 and then 1.5 while
        // its height stays 1, fading out linearly over the last 0.8 s.
        actionStripeBgAct = Actions.sequence(
                Actions.scaleTo(1, 0),
                Actions.alpha(0f),
                Actions.parallel(
                        Actions.scaleTo(1f, 1f, 0.5f, Interpolation.circleOut),
                        Actions.fadeIn(0.5f)
                ),
                Actions.scaleTo(1.2f, 1.0f, 0.5f, Interpolation.circleIn),
                Actions.parallel(
                        Actions.scaleTo(1.5f, 1.0f, .8f, Interpolation.circleOut),
                        Actions.fadeOut(.8f, Interpolation.linear)
                )
        );

        // The win-title trapezoid slides in from x -HALF to x 0, y -30, bobs 15 down and back,
        // then leaves toward +HALF. The y given to both moveTo(±HALF, …) calls is read by getY()
        // when the action is built; after a finished run it is -30, because the bob ends where it
        // started.
        actionTrapBottomAct = Actions.sequence(
                Actions.alpha(0f),
                Actions.moveTo(-HALF, trapezoidWin.getY()),
                Actions.parallel(
                        Actions.moveTo(0f, trapBottomShift, .5f, Interpolation.circleOut),
                        Actions.fadeIn(.5f)
                ),
                Actions.moveBy(0f, trapBottomShift / 2f, .5f, Interpolation.circleIn),
                Actions.moveBy(0f, -trapBottomShift / 2f, .5f, Interpolation.circleOut),

                Actions.parallel(
                        Actions.moveTo(HALF, trapezoidWin.getY(), 0.3f, Interpolation.circleIn),
                        Actions.fadeOut(0.3f, Interpolation.pow3In)
                )
        );

        // The word trapezoid crosses the other way: it enters from +HALF, pulses to 1.2 and back
        // to 1, and exits toward -HALF, so the two trapezoids pass in opposite directions. Its y
        // is also fixed when the action is built.
        actionTrapAct = Actions.sequence(
                Actions.alpha(0f),
                Actions.moveTo(HALF, trap.getY()),
                Actions.parallel(
                        Actions.moveTo(0f, trapShift, .5f, Interpolation.circleOut),
                        Actions.fadeIn(.5f)
                ),

                Actions.scaleTo(1.2f, 1.2f, .5f, Interpolation.circleIn),
                Actions.scaleTo(1f, 1f, .5f, Interpolation.circleOut),

                Actions.parallel(
                        Actions.moveTo(-HALF, trap.getY(), 0.3f, Interpolation.circleIn),
                        Actions.fadeOut(0.3f, Interpolation.pow3In)
                )
        );

        effect.stop();

        actionsPrepared = true;
    }

    /**
     * Runs one badge display, preparing first if animeItPrepare has not already been called since
     * the last run.
     */
    public void animeIt(Win winning) {
        if (!actionsPrepared) {
            animeItPrepare();
        }

        shadow.setVisible(true);

        beam1.setVisible(true);

        // Both texts are set before any width is read, so the stripe fits this run's words.
        trapezoidWin.setText(winning.getTitle());
        trapezoidWin.setVisible(true);

        trap.setText(getWord(winning));
        trap.setVisible(true);

        // The stripe is 100 wider than the wider trapezoid, with no cap: widths 300 and 420 give
        // 520.
        float minimumWidth = trap.getWidth();
        if (trapezoidWin.getWidth() > trap.getWidth()) {
            minimumWidth = trapezoidWin.getWidth();
        }

        stripe.setWidth(minimumWidth + 100);
        // Re-centered after the width change, because centering with Align.center uses the current
        // width.
        stripe.setPosition(0f, 0f, Align.center);
        stripe.setVisible(true);

        shadow.addAction(actionShadowAct);

        beam1.addAction(actionBeam1Rot);
        beam1.addAction(actionBeam1Act);

        stripe.addAction(actionStripeBgAct);

        trapezoidWin.addAction(actionTrapBottomAct);
        trap.addAction(actionTrapAct);

        SoundPlayer.play(Assets.mfx_badge_2);
        effect.start();

        // Cleared so the next call builds new actions instead of reusing the ones now attached to
        // the actors.
        actionsPrepared = false;
    }

    private String getWord(Win winning) {
        // Uniform pick among the five entries of words.
        return words[MathUtils.random(0, words.length-1)];
    }
}
