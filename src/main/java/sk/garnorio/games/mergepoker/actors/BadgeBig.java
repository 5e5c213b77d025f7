/*
 * Plays a layered celebration badge stacked at the group's origin: a shadow, two spinning light
 * beams, a particle burst, a set of expanding diamond images, a central diamond, a coloured strip
 * and two sliding text trapezoids. animeItPrepare hides and resets every child, draws fresh random
 * colours and builds one action per child. animeIt then shows the children, fills in the texts,
 * sizes the strip to fit them, attaches those actions, and starts the sound and particles. The
 * actionsPrepared flag links the two: animeIt prepares first if needed and clears the flag
 * afterwards, so every show runs on newly built actions.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Win;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class BadgeBig extends AGGroup {

    /**
     * Half the world width; the trapezoids start and end their slides this far to the left or
     * right of the group's centre.
     */
    private static final float HALF = Vars.WORLD_WIDTH / 2f;

    private final Image shadow;
    private final Image beam1;
    private final Image beam2;
    private final ParticleEffectActor effect;
    private final BadgeDiamonds diamonds;
    private final Image diamond;
    private final BadgeStripBig strip;
    private final BadgeTrapezoid trapBottom;
    private final BadgeTrapezoid trap;

    /**
     * Drawn once per preparation and shared by the central diamond, the strip and the expanding
     * diamonds, so they match.
     */
    private Color colorDiamond;

    private final String[] words = {"EXCELLENT", "FANTASTIC", "TERRIFIC", "MARVELOUS"};


    /**
     * These values are read only when animeItPrepare builds the actions, so a change takes effect
     * from the next preparation. The sequences last speedIn + delayTime + speedOut = 0.5 + 1.5 +
     * 0.3 = 2.3 s, except the central diamond's, which ends with a 0.15 s fade.
     */
    float beam1scale = 5f;
    float beam2scale = 6f;
    float speedIn = 0.5f;
    float speedOut = 0.3f;
    float delayTime = 1.5f;

    /**
     * Each action here is attached in only one show, because animeIt clears actionsPrepared and
     * the next show rebuilds them.
     */
    private Action actionDiamond;
    private Action actionStripeBgAct;
    private Action actionBeam1Act;
    private Action actionBeam2Act;
    private Action actionShadowAct;
    private Action actionTrapAct;
    private Action actionTrapBottomAct;
    private Action actionBeam1Rot;
    private Action actionBeam2Rot;

    private final float trapShift = 30f;
    private final float trapBottomShift = -30f;

    /**
     * True from a finished animeItPrepare until the next animeIt.
     */
    private boolean actionsPrepared;

    /**
     * Children are added bottom to top, so scene2d draws the shadow first and the top trapezoid
     * last; every child starts hidden, and the particle effect starts stopped.
     */
    public BadgeBig() {
        setTouchable(Touchable.disabled);

        shadow = new Image(TexUtils.getTextureRegion(Regions.BADGE_SHADOW));
        shadow.setSize(Vars.WORLD_WIDTH + 300f, 330f);
        shadow.setOrigin(Align.center);
        shadow.setPosition(0, 0, Align.center);
        shadow.setVisible(false);
        addActor(shadow);

        beam1 = new Image(TexUtils.getTextureRegion(Regions.BEAM));
        beam1.setOrigin(Align.center);
        beam1.setScale(beam1scale);
        beam1.setPosition(0, 0, Align.center);
        beam1.setColor(Color.WHITE);
        beam1.setVisible(false);
        addActor(beam1);

        beam2 = new Image(TexUtils.getTextureRegion(Regions.BEAM));
        beam2.setOrigin(Align.center);
        beam2.setScale(beam2scale);
        beam2.setPosition(0, 0, Align.center);
        beam2.setColor(new Color(255f / 255f, 168f / 255f, 80f / 255f, 1f));
        beam2.setVisible(false);
        addActor(beam2);

        effect = new ParticleEffectActor("badgeBig.p", TexUtils.gameTextureAtlas);
        effect.setPosition(0, 0);
        addActor(effect);
        effect.stop();


        diamonds = new BadgeDiamonds();
        diamonds.setPosition(0, 0, Align.center);
        diamonds.setVisible(false);
        addActor(diamonds);

        diamond = new Image(TexUtils.getTextureRegion(Regions.BADGE_DIAMOND));
        diamond.setOrigin(Align.center);
        diamond.setPosition(0, 0, Align.center);
        diamond.setVisible(false);
        addActor(diamond);

        // The 200 width is only a starting value; animeIt resets it to fit the texts.
        strip = new BadgeStripBig(Color.WHITE, 200f);
        strip.setPosition(0, 0, Align.center);
        strip.setVisible(false);
        addActor(strip);

        // Placeholder text; animeIt replaces it with the win title before showing it.
        trapBottom = new BadgeTrapezoid("STRAIGHT FLUSH", true, new Color(250f/255f, 240f/255f, 125f/255f, 1f), Colors.BADGE_TRAPEZOID_HAND_TEXT);
        trapBottom.setPosition(0, trapBottomShift);
        trapBottom.setVisible(false);
        addActor(trapBottom);

        trap = new BadgeTrapezoid("GREAT", false, new Color(246f/255f, 210f/255f, 10f/255f, 1f), Color.WHITE);
        trap.setPosition(0, trapShift);
        trap.setVisible(false);
        addActor(trap);

        actionsPrepared = false;
    }

    public void animeItPrepare() {
        // Repeated calls before animeIt return here, so the colours and actions drawn first are
        // kept.
        if (actionsPrepared) return;

        shadow.setVisible(false);
        // Clearing actions also stops the endless beam rotations left over from the previous show.
        shadow.clearActions();
        beam1.setVisible(false);
        beam1.clearActions();
        beam2.setVisible(false);
        beam2.clearActions();

        colorDiamond = Colors.getRandomBadgeStrip();
        Color lastColorLighter = Colors.getLastColorLighter();

        diamond.setColor(colorDiamond);
        diamond.setVisible(false);
        diamond.clearActions();

        diamonds.animeStop();
        diamonds.setVisible(false);

        // Every emitter's tint is replaced by this one lighter colour, so the whole burst shares
        // it.
        for (ParticleEmitter emitter : effect.getEffect().getEmitters()) {
            emitter.getTint().setColors(Colors.convertToArrayColor(lastColorLighter));
        }

        trapBottom.setColor(Colors.getRandomBadgeTrapezoidBottom());
        trapBottom.setVisible(false);
        trapBottom.clearActions();

        trap.setColor(Colors.getRandomBadgeTrapezoidTop());
        trap.setVisible(false);
        trap.clearActions();

        strip.setColor(colorDiamond);
        strip.setVisible(false);
        strip.clearActions();

        // Endless spins of 20 and -25 degrees per second, in opposite directions; they keep
        // running after the fade-out until the next preparation clears them.
        actionBeam1Rot = forever(Actions.rotateBy(20, 1));
        actionBeam2Rot = forever(Actions.rotateBy(-25, 1));

        // Beam pulse: it fades in over 0.5 s, swells from scale 5 to 8 over 0.75 s, shrinks back
        // over 0.75 s, then fades out over 0.3 s; beam2 does the same from 6 to 9.
        actionBeam1Act = sequence(
                alpha(0f),
                scaleTo(beam1scale, beam1scale),
                fadeIn(speedIn),
                scaleTo(beam1scale + 3f, beam1scale + 3f, delayTime / 2f, Interpolation.circleOut),
                scaleTo(beam1scale, beam1scale, delayTime / 2f, Interpolation.circleIn),
                fadeOut(speedOut)
        );

        actionBeam2Act = sequence(
                alpha(0f),
                scaleTo(beam2scale, beam2scale),
                fadeIn(speedIn),
                scaleTo(beam2scale + 3f, beam2scale + 3f, delayTime / 2f, Interpolation.circleOut),
                scaleTo(beam2scale, beam2scale, delayTime / 2f, Interpolation.circleIn),
                fadeOut(speedOut)
        );

        // The diamond pops up from zero scale with an overshoot, pulses to 1.1 and back, then
        // fades out in 0.15 s.
        actionDiamond = sequence(
                scaleTo(0f, 0f),
                alpha(0f),
                parallel(scaleTo(1f, 1f, speedIn, Interpolation.swingOut), fadeIn(speedIn)),
                scaleTo(1.1f, 1.1f, delayTime / 2f, Interpolation.circleOut),
                scaleTo(1f, 1f, delayTime / 2f, Interpolation.circleIn),
                parallel(scaleTo(1f, 1f, speedOut / 2f), fadeOut(speedOut / 2f))
        );

        // The shadow unfolds vertically from zero height, squeezes to 80% and back, then collapses
        // to zero height while fading.
        actionShadowAct = sequence(
                scaleTo(1f, 0f),
                alpha(0f),
                parallel(scaleTo(1f, 1f, speedIn, Interpolation.swingOut), fadeIn(speedIn)),
                scaleTo(1f, 0.8f, delayTime / 2f, Interpolation.circleOut),
                scaleTo(1f, 1f, delayTime / 2f, Interpolation.circleIn),
                parallel(scaleTo(1f, 0f, speedOut), fadeOut(speedOut))
        );

        actionStripeBgAct = sequence(
                scaleTo(1f, 0f),
                alpha(0f),
                parallel(scaleTo(1f, 1f, speedIn, Interpolation.swingOut), fadeIn(speedIn)),
                scaleTo(1.1f, 1.1f, delayTime / 2f, Interpolation.circleOut),
                scaleTo(1f, 1f, delayTime / 2f, Interpolation.circleIn),
                parallel(scaleTo(1f, 0f, speedOut, Interpolation.pow3In), fadeOut(speedOut, Interpolation.pow3In))
        );

        // The bottom trapezoid slides in from -HALF, dips 15 units and rises back during the hold,
        // then leaves toward +HALF. getY() is read here, at preparation time, not when the show
        // plays.
        actionTrapBottomAct = sequence(
                alpha(0f),
                moveTo(-HALF, trapBottom.getY()),
                parallel(moveTo(0f, trapBottomShift, speedIn, Interpolation.swingOut), fadeIn(speedIn)),
                Actions.moveBy(0f, trapBottomShift / 2f, delayTime / 2f, Interpolation.circleOut),
                Actions.moveBy(0f, -trapBottomShift / 2f, delayTime / 2f, Interpolation.circleIn),
                parallel(moveTo(HALF, trapBottom.getY(), speedOut, Interpolation.pow3In), fadeOut(speedOut, Interpolation.pow3In))
        );

        // The top trapezoid mirrors this, entering from +HALF and leaving toward -HALF; during the
        // hold it pulses in scale to 1.2 instead of moving.
        actionTrapAct = sequence(
                alpha(0f),
                moveTo(HALF, trap.getY()),
                parallel(moveTo(0f, trapShift, speedIn, Interpolation.swingOut), fadeIn(speedIn)),
                scaleTo(1.2f, 1.2f, delayTime / 2f, Interpolation.circleOut),
                scaleTo(1f, 1f, delayTime / 2f, Interpolation.circleIn),
                parallel(moveTo(-HALF, trap.getY(), speedOut, Interpolation.pow3In), fadeOut(speedOut, Interpolation.pow3In))
        );

        effect.stop();

        actionsPrepared = true;
    }


    public void animeIt(Win win) {
        // Preparing on demand lets animeIt work without a prior animeItPrepare call.
        if (!actionsPrepared) animeItPrepare();

        shadow.setVisible(true);
        beam1.setVisible(true);
        beam2.setVisible(true);
        diamond.setVisible(true);
        trapBottom.setText(win.getTitle());
        trapBottom.setVisible(true);
        trap.setText(getWord(win));
        trap.setVisible(true);
        float requestedW = trapBottom.getWidth();
        if (trap.getWidth() > trapBottom.getWidth()) requestedW = trap.getWidth();
        // The strip is the wider trapezoid plus 140, capped at the world width. For example,
        // widths 260 and 300 give 440, unless the world is narrower, in which case the world width
        // is used.
        requestedW = MathUtils.clamp(140f + requestedW, requestedW, Vars.WORLD_WIDTH);
        strip.setWidth(requestedW);
        // Re-centred here, because a centre-aligned setPosition depends on the width that was just
        // changed.
        strip.setPosition(0, 0, Align.center);
        strip.setVisible(true);

        shadow.addAction(actionShadowAct);
        beam1.addAction(actionBeam1Rot);
        beam1.addAction(actionBeam1Act);
        beam2.addAction(actionBeam2Rot);
        beam2.addAction(actionBeam2Act);
        diamond.addAction(actionDiamond);
        strip.addAction(actionStripeBgAct);
        trapBottom.addAction(actionTrapBottomAct);
        trap.addAction(actionTrapAct);

        diamonds.setVisible(true);
        // The diamond images get the full show length, 0.5 + 1.5 + 0.3 = 2.3 s, and the same
        // colour as the central diamond.
        diamonds.animeIt(speedIn + delayTime + speedOut, colorDiamond);

        SoundPlayer.play(Assets.mfx_badge_3);

        effect.start();

        actionsPrepared = false;
    }

    /**
     * Picks one of the four words at random; MathUtils.random(int, int) includes both bounds.
     */
    private String getWord(Win win) {
        return words[MathUtils.random(0, words.length - 1)];
    }
}
