/*
 * Drives a two-ring prize wheel. The outer ring's six 60-degree sectors show gold amounts and the
 * inner ring's six sectors show booster pairs; a pulsing center image sits on top, with particle
 * effects layered between the rings and a fixed pointer above everything. spin picks a random
 * index 0..5 for each ring on its own. It then queues scene2d action sequences that first turn any
 * leftover rotation back to zero and then spin both rings. The inner ring's final callback builds
 * the prize from the shared static tables and opens the win dialog. reset and resetEffects restore
 * the idle look.
 */
package sk.garnorio.games.mergepoker.actors;

import static com.badlogic.gdx.math.Interpolation.fade;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.GoldSettings;
import sk.garnorio.games.mergepoker.data.StatsLine;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.sound.AudioPlayer;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.PositionUtils;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class GoldenWheel extends AGGroup {

    /**
     * These four tables are read in parallel by inner-ring index. Entry i awards boosters1[i]
     * times amounts1[i] plus boosters2[i] times amounts2[i], and GoldenWheelCircleSmall labels its
     * sectors from the same entries, so editing a table changes both the drawing and the payout.
     * Each table needs six entries. For example, index 3 gives BOMB x3 and SWAP x3.
     */
    public static final Booster[] boosters1 = new Booster[]{Booster.SWAP, Booster.BOMB, Booster.BOMB, Booster.BOMB, Booster.BOMB, Booster.BOMB};
    public static final Booster[] boosters2 = new Booster[]{Booster.JOKER, Booster.SWAP, Booster.JOKER, Booster.SWAP, Booster.JOKER, Booster.SWAP};
    public static final int[] amounts1 = new int[]{4, 2, 2, 3, 2, 2};
    public static final int[] amounts2 = new int[]{4, 2, 2, 3, 2, 2};

    int lastPositionBigWheel;
    float bigWheelPeach;

    int lastPositionSmallWheel;
    float smallWheelPeach;

    GoldenWheelCircleBig wheelBig = new GoldenWheelCircleBig();
    GoldenWheelCircleSmall wheelSmall = new GoldenWheelCircleSmall();
    Image wheelCenter = new Image(TexUtils.getTextureRegion(Regions.GOLDEN_WHEEL_CENTER));

    private final ParticleEffectActor effectBig;
    private final ParticleEffectActor effectSmall;
    private final ParticleEffectActor effectGold;
    private final ParticleEffectActor effect;
    private final ParticleEffectActor effectWin;


    /**
     * Each child is centered on the group, and addActor order sets the draw order: big effect,
     * outer ring, inner ring, small effect, gold effect, center image, circle effect, win effect,
     * pointer. Each tint call swaps the emitter's tint gradient for one color. It needs an emitter
     * named "Untitled" in the .p file, because findEmitter returns null otherwise.
     */
    public GoldenWheel() {
        // The group takes the outer ring's size, so the center computed next is both the group's
        // middle and the ring's middle.
        setSize(wheelBig.getWidth(), wheelBig.getHeight());
        final Vector2 center = new Vector2(getWidth() / 2, getHeight() / 2);

        effectBig = new ParticleEffectActor("luckyWheelBig.p", TexUtils.gameTextureAtlas);
        effectBig.getEffect().findEmitter("Untitled").getTint().setColors(Colors.convertToArrayColor(new Color(1f, 0.9647059f, 0f, 1)));
        effectBig.setPosition(center.x, center.y, Align.center);
        addActor(effectBig);

        wheelBig.setPosition(center.x, center.y, Align.center);
        addActor(wheelBig);

        wheelSmall.setPosition(center.x, center.y, Align.center);
        // The inner ring's origin is centered so its rotation turns it about the shared center;
        // the outer ring sets its own origin in its constructor.
        wheelSmall.setOrigin(Align.center);
        addActor(wheelSmall);

        effectSmall = new ParticleEffectActor("luckyWheelSmall.p", TexUtils.gameTextureAtlas);
        effectSmall.getEffect().findEmitter("Untitled").getTint().setColors(Colors.convertToArrayColor(new Color(0.49411765f, 0.27450982f, 0f, 1)));
        effectSmall.setPosition(center.x, center.y, Align.center);
        addActor(effectSmall);

        effectGold = new ParticleEffectActor("luckyWheelGold.p", TexUtils.gameTextureAtlas);
        effectGold.setPosition(center.x, center.y, Align.center);
        addActor(effectGold);

        wheelCenter.setPosition(center.x, center.y, Align.center);
        wheelCenter.setOrigin(Align.center);
        addActor(wheelCenter);

        effect = new ParticleEffectActor("luckyWheelCircle.p", TexUtils.gameTextureAtlas);
        effect.getEffect().findEmitter("Untitled").getTint().setColors(Colors.convertToArrayColor(new Color(0.98039216f, 1f, 0.42352942f, 1)));
        effect.setPosition(center.x, center.y, Align.center);
        addActor(effect);

        effectWin = new ParticleEffectActor("luckyWheelWin.p", TexUtils.gameTextureAtlas);
        effectWin.getEffect().findEmitter("Untitled").getTint().setColors(Colors.convertToArrayColor(new Color(1f, 0.9647059f, 0f, 1)));
        effectWin.setPosition(center.x, center.y, Align.center);
        addActor(effectWin);

        Image pointer = new Image(TexUtils.getTextureRegion(Regions.GOLDEN_WHEEL_POINTER));
        // The pointer is centered horizontally, with its center 42 units below the outer ring's
        // top edge.
        final float r = 42;
        pointer.setPosition(getWidth() / 2, wheelBig.getY(Align.top) - r, Align.center);
        addActor(pointer);
    }

    public void reset() {
        // At rotation zero, label 0 of each ring points straight up, toward the pointer.
        wheelBig.setRotation(0);
        wheelSmall.setRotation(0);
        wheelCenter.setRotation(0);
        this.lastPositionBigWheel = -5;
        this.lastPositionSmallWheel = 5;
        this.smallWheelPeach = 1;
        this.bigWheelPeach = 0.5f;
        resetEffects();
    }

    /**
     * All five effects are stopped before three are restarted, so none runs twice. effectBig and
     * effectWin are left stopped until a spin starts them. Center actions are cleared first so the
     * endless idle loop is never stacked on an older one.
     */
    public void resetEffects() {
        effect.stop();
        effectSmall.stop();
        effectGold.stop();
        effectBig.stop();
        effectWin.stop();
        wheelCenter.clearActions();

        effect.start();
        effectSmall.start();
        effectGold.start();

        wheelCenter.addAction(forever(parallel(Actions.rotateBy(-360, 4),
                sequence(scaleTo(1.05f, 1.05f, 2, fade),
                        scaleTo(1f, 1f, 2, fade)))));
    }

    /**
     * The outer ring runs 7 s and the inner ring 7.5 s, each after an optional 1 s unwind, so the
     * inner ring's prize callback fires after the outer ring stops. The center's 8 s turn is still
     * running when the dialog opens.
     */
    public void spin(final ButtonSpinGoldenWheel button) {
        Ref.stats.incrementSessionData(StatsLine.HARVEST_WHEEL);
        smallWheelPeach = 1f;
        bigWheelPeach = 0.5f;

        final int winGolds = getRandomWinGolds();
        final int winBoosters = getRandomWinBoosters();

        // A sector spans 60 degrees. The outer ring turns -1440 - 60*i, which is four full turns
        // plus i sectors. For i = 2 it turns -1560, and label 2, drawn at 120 degrees, ends at 120
        // - 1560 = -1440, straight up.
        final float targetGolds = winGolds * 60;
        final float targetBoosters = winBoosters * 60;

        wheelCenter.clearActions();

        // Java's % keeps the sign, so -1560 becomes -120. This keeps rotations inside (-360, 360),
        // so the unwind to zero covers less than one turn and angles don't grow from spin to spin.
        wheelCenter.setRotation(wheelCenter.getRotation() % 360);
        wheelSmall.setRotation(wheelSmall.getRotation() % 360);
        wheelBig.setRotation(wheelBig.getRotation() % 360);

        Vars.LUCKY_WHEEL_CENTER = PositionUtils.getSuperPositionCenter(wheelBig);

        // wheels left rotated by a previous spin first turn back to zero
        Action actionWheelCenter1 = delay(0.001f);
        // A near-zero delay fills the first slot when no unwind is needed, so each sequence keeps
        // the same shape.
        Action actionWheelBig1 = delay(0.001f);
        Action actionWheelSmall1 = delay(0.001f);
        // Only the two rings are tested. After reset both are zero, so the 1 s unwind and its
        // sound are skipped.
        if (!MathUtils.isZero(wheelBig.getRotation()) || !MathUtils.isZero(wheelSmall.getRotation())) {
            SoundPlayer.play(Assets.mfx_wheel_machine_unrotate);
            actionWheelCenter1 = rotateTo(0, 1f, Interpolation.pow2);
            actionWheelBig1 = rotateTo(0, 1f, Interpolation.pow2);
            actionWheelSmall1 = rotateTo(0, 1f, Interpolation.pow2);
        }

        wheelBig.addAction(sequence(
                actionWheelBig1,
                run(new Runnable() {
                    @Override
                    public void run() {
                        AudioPlayer.play(Assets.mfx_wheel_machine);
                        bigWheelPeach = 0.5f;
                    }
                }),
                Actions.rotateBy(-1440 - targetGolds, 7, Interpolation.pow2),
                run(new Runnable() {
                    @Override
                    public void run() {
                        SoundPlayer.play(Assets.mfx_luckywheel_stop1);
                    }
                })
        ));

        // This replaces the idle loop cleared above. Only resetEffects brings that loop back.
        wheelCenter.addAction(sequence(
                actionWheelCenter1,
                Actions.rotateBy(-1080, 8, Interpolation.pow2)

        ));

        wheelSmall.addAction(sequence(
                actionWheelSmall1,
                run(new Runnable() {
                    @Override
                    public void run() {
                        smallWheelPeach = 1f;
                    }
                }),
                Actions.rotateBy(1800 + targetBoosters, 7.5f, Interpolation.pow2),
                run(new Runnable() {
                    @Override
                    public void run() {
                        // winGolds and winBoosters are captured finals, so the prize shown matches
                        // the turn amounts chosen at the start. The gold amount comes from
                        // GOLDEN_WHEEL_GOLDS, the same array the outer ring labels use, cast to
                        // int. The dialog is filled through resetByParams before it is opened.
                        button.reset();
                        Booster[] boosters = new Booster[2];
                        int[] amounts = new int[2];
                        boosters[0] = GoldenWheel.boosters1[winBoosters];
                        boosters[1] = GoldenWheel.boosters2[winBoosters];
                        amounts[0] = GoldenWheel.amounts1[winBoosters];
                        amounts[1] = GoldenWheel.amounts2[winBoosters];
                        SoundPlayer.play(Assets.mfx_luckywheel_stop2);
                        DialogGoldenWheelWin dialog = (DialogGoldenWheelWin) Ref.dialogsGroup.getDialog(Dialogs.GOLDEN_WHEEL_WIN);
                        dialog.resetByParams((int) GoldSettings.GOLDEN_WHEEL_GOLDS[winGolds], boosters, amounts);
                        Ref.dialogsGroup.openDialog(Dialogs.GOLDEN_WHEEL_WIN);
                        effectWin.start();
                    }
                })
        ));

        // These effect changes run right away, while the queued actions only begin on later
        // frames.
        effectSmall.stop();
        effectGold.stop();
        effectBig.start();
    }

    private int getRandomWinBoosters() {
        // MathUtils.random(int, int) includes both ends, so each of the six sectors is equally
        // likely.
        return MathUtils.random(0, 5);
    }

    private int getRandomWinGolds() {
        return MathUtils.random(0, 5);
    }

    /**
     * The rotation is shifted by half a sector and mapped below zero. Rotation -90 gives -60, -30
     * gives 0, and 0 takes the else branch to 30 - 360 = -330. Any input in (-360, 0] yields a
     * value in (-360, 0].
     */
    float getWheelBigRotation() {
        float rotation = wheelBig.getRotation();
        if (rotation <= -30) {
            return rotation + 30;
        } else {
            return rotation + 30 + -360;
        }
    }

    /**
     * This mirrors the outer-ring case for positive angles. Rotation 30 gives 0, 90 gives 60, and
     * 10 gives 360 - 20 = 340. Any input in [0, 360) yields a value in [0, 360).
     */
    float getWheelSmallRotation() {
        float rotation = wheelSmall.getRotation();
        if (rotation >= 30) {
            return rotation - 30;
        } else {
            return 360 - (30 - rotation);
        }
    }
}
