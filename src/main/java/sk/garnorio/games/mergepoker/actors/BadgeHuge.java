/*
 * Plays the largest win badge as a non-touchable group of layers all centered on the group's
 * origin: a shadow, two beams spinning in opposite directions, a carousel, a particle effect,
 * three strips rotated 90 degrees, a wide strip and two text trapezoids. animeItPrepare hides
 * every layer, picks random colors, tints the particles and builds one set of Action sequences.
 * animeIt shows the layers, fills the trapezoid texts, sizes the strip to fit them, attaches the
 * actions and starts the sound and particles. The actionsPrepared flag links the two: animeIt
 * prepares on demand and clears the flag at its end, so each run gets new actions.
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

public class BadgeHuge extends AGGroup {
    private static final float HALF = Vars.WORLD_WIDTH / 2f;
    private final Image shadow;
    private final Image beam1;
    private final Image beam2;
    private final ParticleEffectActor effect;
    private final BadgeStripSmall[] swords;
    private final BadgeStripBig strip;
    private final BadgeTrapezoid trapBottom;
    private final BadgeTrapezoid trap;
    /**
     * Rest offsets of the trapezoids: the top one sits 30 above center and the bottom one 30 below
     * (trapBottomShift = -30); the entry tweens built in animeItPrepare land on these same y
     * values.
     */
    private final float trapShift = 30;
    private final float trapBottomShift = -trapShift;
    /**
     * Pool for the top trapezoid's word; getWord picks one entry uniformly at random on each run.
     */
    private final String[] words = {"SENSATIONAL", "TREMENDOUS"};
    private final BadgeCarousel carousel;
    private Action actionShadowAct;
    private Action actionTrapAct;
    private Action actionTrapBottomAct;
    private Action actionStripeBgAct;
    private Action[] actionSwords;
    private Action actionBeam1Rot;
    private Action actionBeam1Act;
    private Action actionBeam2Rot;
    private Action actionBeam2Act;
    /**
     * True from animeItPrepare until the end of the next animeIt; it stops a second prepare from
     * redrawing colors and rebuilding actions.
     */
    private boolean actionsPrepared;

    /**
     * Base scales that the beam sequences start from and return to; each beam bulges 3 above its
     * base, 5 to 8 for beam1 and 6 to 9 for beam2.
     */
    float beam1scale = 5f;
    float beam2scale = 6f;

    /**
     * Shared timing: tracks built from these take speedIn + delayTime + speedOut = 0.5 + 2 + 0.3 =
     * 2.8 s, and the beams and shadow hold for 1 + 1 s instead, so they also last 2.8 s.
     */
    final float speedIn = 0.5f;
    final float speedOut = 0.3f;
    final float delayTime = 2f;

    public BadgeHuge() {
        super();

        setTouchable(Touchable.disabled);

        shadow = new Image(TexUtils.getTextureRegion(Regions.BADGE_SHADOW));
        shadow.setSize(Vars.WORLD_WIDTH + 300, 330f);
        shadow.setOrigin(Align.center);
        shadow.setPosition(0f, 0f, Align.center);
        shadow.setVisible(false);
        addActor(shadow);

        beam1 = new Image(TexUtils.getTextureRegion(Regions.BEAM));
        beam1.setOrigin(Align.center);
        beam1.setScale(beam1scale);
        beam1.setPosition(0f, 0f, Align.center);
        beam1.setColor(Color.WHITE);
        beam1.setVisible(false);
        addActor(beam1);

        beam2 = new Image(TexUtils.getTextureRegion(Regions.BEAM));
        beam2.setOrigin(Align.center);
        beam2.setScale(beam2scale);
        beam2.setPosition(0f, 0f, Align.center);
        beam2.setColor(new Color(1f, 168f/255f, 80f/255f, 1f));
        beam2.setVisible(false);
        addActor(beam2);

        carousel = new BadgeCarousel();
        carousel.setPosition(0f, 0f);
        // The carousel starts stopped and is only set running from animeIt, with the total badge
        // duration.
        carousel.animeStop();
        addActor(carousel);

        effect = new ParticleEffectActor("badgeHuge.p", TexUtils.gameTextureAtlas);
        effect.setPosition(0, 0);
        addActor(effect);
        // Stopped right after being added, so the effect stays idle until animeIt starts it.
        effect.stop();

        swords = new BadgeStripSmall[3];
        for (int i = 0; i < swords.length; i++) {
            swords[i] = new BadgeStripSmall(Color.WHITE, 300f);
            swords[i].setOrigin(Align.center);
            swords[i].setRotation(90f);
            swords[i].setPosition(0f, 0f, Align.center);
            swords[i].setVisible(false);
            addActor(swords[i]);
        }

        // The widths change after the loop has centered each sword, so the calls below must run
        // afterwards to re-center with the final widths; the middle sword is longer (330) than the
        // outer pair (280), which sit 115 left and right of center.
        swords[0].setWidth(280f);
        swords[1].setWidth(330f);
        swords[2].setWidth(280f);

        swords[0].setPosition(-115f, 0f, Align.center);
        swords[1].setPosition(0f, 0f, Align.center);
        swords[2].setPosition(115f, 0f, Align.center);

        strip = new BadgeStripBig(Color.WHITE, 200f);
        strip.setPosition(0f, 0f, Align.center);
        strip.setVisible(false);
        addActor(strip);

        trapBottom = new BadgeTrapezoid("STRAIGHT FLUSH", true, new Color(250f / 255f, 240f / 255f, 125f/255f, 1f), Colors.BADGE_TRAPEZOID_HAND_TEXT);
        trapBottom.setPosition(0f, trapBottomShift);
        trapBottom.setVisible(false);
        addActor(trapBottom);

        trap = new BadgeTrapezoid("GREAT", false, new Color(246f / 255f, 210f / 255f, 10f/255f, 1f), Color.WHITE);
        trap.setPosition(0f, trapShift);
        trap.setVisible(false);
        addActor(trap);

        actionsPrepared = false;
    }

    public void animeItPrepare() {
        // Repeat calls before animeIt keep the colors and actions that were already chosen and
        // built.
        if (actionsPrepared) {
            return;
        }

        shadow.setVisible(false);
        shadow.clearActions();

        beam1.setVisible(false);
        // Clearing the beams here is what stops the forever rotation attached in the previous
        // animeIt; that action never ends on its own.
        beam1.clearActions();

        beam2.setVisible(false);
        beam2.clearActions();

        carousel.setVisible(false);

        // The outer swords share one random color (colors[2] = colors[0]) and the strip reuses it
        // too, while the middle sword gets its own pick; the particle tint is fetched between the
        // two picks.
        Color[] colors = new Color[3];
        colors[0] = Colors.getRandomBadgeSword();
        Color particleTint = Colors.getLastColorLighter();
        colors[1] = Colors.getRandomBadgeSword();
        colors[2] = colors[0];

        for (int i = 0; i < swords.length; i++) {
            swords[i].setColor(colors[i]);
            swords[i].setVisible(false);
            swords[i].clearActions();
        }

        ParticleEmitter effectEmitter;
        // Every emitter of the effect gets the same tint array, so the whole particle effect takes
        // one color per run.
        for (Iterator it = effect.getEffect().getEmitters().iterator(); it.hasNext(); ) {
            effectEmitter = (ParticleEmitter) it.next();
            effectEmitter.getTint().setColors(Colors.convertToArrayColor(particleTint));
        }

        trapBottom.setColor(Colors.getRandomBadgeTrapezoidBottom());
        trapBottom.setVisible(false);
        trapBottom.clearActions();

        trap.setColor(Colors.getRandomBadgeTrapezoidTop());
        trap.setVisible(false);
        trap.clearActions();

        strip.setColor(colors[0]);
        strip.setVisible(false);
        strip.clearActions();

        // Endless spin at 20 degrees per second, and -25 for beam2; it runs beside the pulse
        // sequence and keeps going after the pulse ends.
        actionBeam1Rot = Actions.forever(Actions.rotateBy(20f, 1f));
        actionBeam2Rot = Actions.forever(Actions.rotateBy(-25f, 1f));

        // Beam pulse: set invisible at base scale, fade in over 0.5 s, grow to base + 3 in 1 s,
        // shrink back in 1 s, fade out over 0.3 s. The two instant steps reset whatever alpha and
        // scale an earlier run left behind.
        actionBeam1Act = Actions.sequence(
                Actions.alpha(0f),
                Actions.scaleTo(beam1scale, beam1scale),
                Actions.fadeIn(speedIn),
                Actions.scaleTo(beam1scale + 3f, beam1scale + 3f, 1f, Interpolation.circleOut),
                Actions.scaleTo(beam1scale, beam1scale, 1f, Interpolation.circleIn),
                Actions.fadeOut(speedOut)
        );

        actionBeam2Act = Actions.sequence(
                Actions.alpha(0f),
                Actions.scaleTo(beam2scale, beam2scale),
                Actions.fadeIn(speedIn),
                Actions.scaleTo(beam2scale + 3f, beam2scale + 3f, 1f, Interpolation.circleOut),
                Actions.scaleTo(beam2scale, beam2scale, 1f, Interpolation.circleIn),
                Actions.fadeOut(speedOut)
        );

        // Swords run
        actionSwords = new Action[swords.length];
        for (int i = 0; i < actionSwords.length; i++) {
            float swordScaleX = 1.3f;
            if (i == 1) {
                swordScaleX = 1.6f;
            }

            // For each sword: pop up from zero scale with swingOut while fading in, stretch to 1.3
            // on x (outer) or 1.6 (middle, i == 1) and 1.1 on y during the 2 s hold, then blow out
            // to 2 x 1.2 while fading.
            actionSwords[i] = Actions.sequence(
                    Actions.scaleTo(0f, 0f),
                    Actions.alpha(0f),
                    Actions.parallel(
                            Actions.scaleTo(1f, 1f, speedIn, Interpolation.swingOut),
                            Actions.fadeIn(speedIn)
                    ),
                    Actions.scaleTo(swordScaleX, 1.1f, delayTime, Interpolation.linear),
                    Actions.parallel(
                            Actions.scaleTo(2f, 1.2f, speedOut),
                            Actions.fadeOut(speedOut)
                    )
            );

        }

        // The shadow is flattened to zero height, springs open, squashes to 0.8 height and back
        // over two seconds, then collapses vertically as it fades.
        actionShadowAct = Actions.sequence(
                Actions.scaleTo(1, 0),
                Actions.alpha(0f),
                Actions.parallel(
                        Actions.scaleTo(1f, 1f, speedIn, Interpolation.swingOut),
                        Actions.fadeIn(speedIn)
                ),
                Actions.scaleTo(1f, 0.8f, 1f, Interpolation.circleOut),
                Actions.scaleTo(1f, 1f, 1f, Interpolation.circleIn),
                Actions.parallel(
                        Actions.scaleTo(1f, 0f, speedOut),
                        Actions.fadeOut(speedOut)
                )
        );


        // The strip opens vertically like the shadow and grows to 1.1 during the hold. It then
        // bursts to 2.5x, and with pow3In on the scale and the fade, most of both happens near the
        // end of the 0.3 s.
        actionStripeBgAct = Actions.sequence(
                Actions.scaleTo(1, 0),
                Actions.alpha(0f),
                Actions.parallel(
                        Actions.scaleTo(1f, 1f, speedIn, Interpolation.swingOut),
                        Actions.fadeIn(speedIn)
                ),
                Actions.scaleTo(1.1f, 1.1f, delayTime, Interpolation.circleOut),
                Actions.parallel(
                        Actions.scaleTo(2.5f, 2.5f, speedOut, Interpolation.pow3In),
                        Actions.fadeOut(speedOut, Interpolation.pow3In)
                )
        );

        // The bottom trapezoid rises from y -300 to its rest y of -30, drifts 15 lower (to -45)
        // during the hold, then drops to -200 while doubling in size and fading; x stays 0 the
        // whole time.
        actionTrapBottomAct = Actions.sequence(
                Actions.alpha(0f),
                Actions.scaleTo(1f, 1f),
                Actions.moveTo(0f, -300f),
                Actions.parallel(
                        Actions.moveTo(0f, trapBottomShift, speedIn, Interpolation.swingOut),
                        Actions.fadeIn(speedIn)
                ),
                Actions.moveBy(0f, trapBottomShift / 2f, delayTime, Interpolation.circleOut),

                Actions.parallel(
                        Actions.scaleTo(2f, 2f, speedOut, Interpolation.pow3In),
                        Actions.moveTo(0f, -200f, speedOut, Interpolation.pow3In),
                        Actions.fadeOut(speedOut, Interpolation.pow3In)
                )
        );

        // The top trapezoid mirrors it: it drops in from y 300 to 30, swells to 1.2 during the
        // hold, then rises to 100 while doubling and fading.
        actionTrapAct = Actions.sequence(
                Actions.alpha(0f),
                Actions.scaleTo(1f, 1f),
                Actions.moveTo(0f, 300f),
                Actions.parallel(
                        Actions.moveTo(0f, trapShift, speedIn, Interpolation.swingOut),
                        Actions.fadeIn(speedIn)
                ),

                Actions.scaleTo(1.2f, 1.2f, delayTime, Interpolation.circleOut),

                Actions.parallel(
                        Actions.scaleTo(2f, 2f, speedOut, Interpolation.pow3In),
                        Actions.moveTo(0f, 100f, speedOut, Interpolation.pow3In),
                        Actions.fadeOut(speedOut, Interpolation.pow3In)
                )
        );

        effect.stop();

        actionsPrepared = true;
    }

    /**
     * Calling animeItPrepare ahead of time only moves the color picks and action building earlier;
     * otherwise they happen here.
     */
    public void animeIt(Win winning) {
        if (!actionsPrepared) {
            animeItPrepare();
        }

        carousel.setVisible(true);
        // The carousel gets the full 2.8 s span, so it ends together with the other layers.
        carousel.animeIt(speedIn + delayTime + speedOut);

        shadow.setVisible(true);

        beam1.setVisible(true);
        beam2.setVisible(true);

        for (BadgeStripSmall sword : swords) {
            sword.setVisible(true);
        }

        // Both texts are set before any width is read, so the strip is sized to this run's words.
        trapBottom.setText(winning.getTitle());
        trapBottom.setVisible(true);

        trap.setText(getWord(winning));
        trap.setVisible(true);

        float stripeWidth;
        float minimumWidth;

        minimumWidth = trapBottom.getWidth();
        if (trap.getWidth() > trapBottom.getWidth()) {
            minimumWidth = trap.getWidth();
        }

        // The strip is 140 wider than the wider trapezoid, capped at WORLD_WIDTH, so widths 380
        // and 460 give 600. When 140 more than the wider trapezoid passes WORLD_WIDTH, clamp
        // returns WORLD_WIDTH, even if that is below the trapezoid width.
        stripeWidth = MathUtils.clamp(minimumWidth + 140f, minimumWidth, Vars.WORLD_WIDTH);
        strip.setWidth(stripeWidth);
        // Re-centered after the width change, because centering with Align.center uses the current
        // width.
        strip.setPosition(0f, 0f, Align.center);
        strip.setVisible(true);

        shadow.addAction(actionShadowAct);

        // Rotation and pulse run side by side on the same beam.
        beam1.addAction(actionBeam1Rot);
        beam1.addAction(actionBeam1Act);

        beam2.addAction(actionBeam2Rot);
        beam2.addAction(actionBeam2Act);

        // Index i pairs each sword with the sequence built for it, so the middle sword (index 1)
        // gets the longer stretch.
        for (int i = 0; i < swords.length; i++) {
            swords[i].addAction(actionSwords[i]);
        }

        strip.addAction(actionStripeBgAct);

        trapBottom.addAction(actionTrapBottomAct);
        trap.addAction(actionTrapAct);

        SoundPlayer.play(Assets.mfx_badge_4);
        effect.start();

        // Cleared so the next call draws new colors and builds new actions instead of reusing the
        // ones now attached to the actors.
        actionsPrepared = false;
    }

    private String getWord(Win winning) {
        // The upper bound is inclusive, so every entry of words can be picked.
        return words[MathUtils.random(0, words.length-1)];
    }
}
