/*
 * Runs a two-ring lucky wheel: an outer ring of six gold amounts, an inner ring of six boosters, a
 * spinning centre, a pointer and four particle effects. reset() picks a version from the unlocked
 * boosters and re-lays both rings. spin() draws a gold sector and a booster sector, unwinds the
 * rings to 0 and spins them so those sectors stop under the pointer, then opens the win dialog.
 * act() restarts the idle glow and the endless centre spin whenever Storage reports the wheel
 * available.
 */
package sk.garnorio.games.mergepoker.actors;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.GoldSettings;
import sk.garnorio.games.mergepoker.data.StatsLine;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.sound.AudioPlayer;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.PositionUtils;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class LuckyWheel extends AGGroup {

    /**
     * Set by reset(): 0 when JOKER is unlocked, 1 when only BOMB is, 2 otherwise. Versions 0 and 1
     * index a row of boosters1, and LuckyWheelCircleSmall reads this field too.
     */
    public static int version;
    /**
     * One row each for versions 0 and 1, one entry per inner sector. Each row mirrors around index
     * 0 (entry k equals entry 6-k), which spin() relies on because the inner ring turns the other
     * way.
     */
    public static final Booster[][] boosters1 = new Booster[][]{
        new Booster[]{Booster.JOKER, Booster.BACK, Booster.BOMB, Booster.SWAP, Booster.BOMB, Booster.BACK},
        new Booster[]{Booster.BOMB, Booster.BACK, Booster.BOMB, Booster.BACK, Booster.BOMB, Booster.BACK}
    };
    public static final int[] amounts1 = new int[]{1, 1, 1, 1, 1, 1};

    private final ParticleEffectActor effectBig;
    private final ParticleEffectActor effectSmall;
    private final ParticleEffectActor effect;
    private final ParticleEffectActor effectWin;
    

    LuckyWheelCircleBig wheelBig;
    int lastPositionBigWheel;
    float bigWheelPeach;
    LuckyWheelCircleSmall wheelSmall;
    int lastPositionSmallWheel;
    float smallWheelPeach;

    Image wheelCenter;

    public LuckyWheel() {
        version = 0;

        wheelBig = new LuckyWheelCircleBig();
        wheelSmall = new LuckyWheelCircleSmall();
        wheelCenter = new Image(TexUtils.getTextureRegion(Regions.LUCKY_WHEEL_CENTER));
        setSize(wheelBig.getWidth(), wheelBig.getHeight());
        
        Vector2 center = new Vector2(getWidth() / 2, getHeight() / 2);

        // Children are added in draw order: big effect, big ring, small ring, small effect,
        // centre, circle effect, win effect, with the pointer on top.
        effectBig = new ParticleEffectActor("luckyWheelBig.p", TexUtils.gameTextureAtlas);
        effectBig.setPosition(center.x, center.y, Align.center);
        addActor(effectBig);
        
        wheelBig.setPosition(center.x, center.y, Align.center);
        addActor(wheelBig);
        
        wheelSmall.setPosition(center.x, center.y, Align.center);
        wheelSmall.setOrigin(Align.center);
        addActor(wheelSmall);


        effectSmall = new ParticleEffectActor("luckyWheelSmall.p", TexUtils.gameTextureAtlas);
        effectSmall.setPosition(center.x, center.y, Align.center);
        addActor(effectSmall);
        
        wheelCenter.setPosition(center.x, center.y, Align.center);
        wheelCenter.setOrigin(Align.center);
        addActor(wheelCenter);

        
        effect = new ParticleEffectActor("luckyWheelCircle.p", TexUtils.gameTextureAtlas);
        effect.setPosition(center.x, center.y, Align.center);
        addActor(effect);
        
        effectWin = new ParticleEffectActor("luckyWheelWin.p", TexUtils.gameTextureAtlas);
        effectWin.setPosition(center.x, center.y, Align.center);
        addActor(effectWin);

        Image pointer = new Image(TexUtils.getTextureRegion(Regions.LUCKY_WHEEL_POINTER));
        pointer.setPosition(getWidth() / 2, wheelBig.getY(Align.top) - 42, Align.center);
        addActor(pointer);
    }

    public void reset() {
        if (Storage.isBoosterUnlocked(Booster.JOKER)) {
            version = 0;
        } else if (Storage.isBoosterUnlocked(Booster.BOMB)) {
            version = 1;
        } else {
            version = 2;
        }
        
        // boosters1 has rows only for versions 0 and 1, so for version 2 the inner ring is hidden
        // and never rebuilt.
        wheelSmall.setVisible(version < 2);
        if (wheelSmall.isVisible()) {
            wheelSmall.reset();
        }
        wheelBig.reset(version);
        wheelBig.setRotation(0);
        wheelSmall.setRotation(0);
        wheelCenter.setRotation(0);
        lastPositionBigWheel = -5;
        lastPositionSmallWheel = 5;
        smallWheelPeach = 1;
        bigWheelPeach = 0.5f;

        resetEffects();
    }

    /**
     * Stops every effect and centre action. Only when the wheel is available does it restart the
     * idle glow and a centre loop that turns -360° every 4 s while pulsing its scale 1 → 1.05 → 1.
     */
    public void resetEffects() {
        effect.stop();
        effectSmall.stop();
        effectBig.stop();
        effectWin.stop();
        
        wheelCenter.clearActions();
                
        if (Storage.getMillsSecondsToLuckyWheel() <= 0) {
            effect.start();
            effectSmall.start();
            wheelCenter.addAction(forever(
            parallel(
                Actions.rotateBy(-360, 4),
                sequence(scaleTo(1.05f, 1.05f, 2, Interpolation.fade), scaleTo(1, 1, 2, Interpolation.fade))
            )
        ));
        }
    }

    /**
     * Inclusive 0..5: one of the six 60° sectors.
     */
    private int getRandomWinGolds() {
        return MathUtils.random(0, 5);
    }
    private int getRandomWinBoosters() {
        return MathUtils.random(0, 5);
    }

    public void spin(ButtonSpinLuckyWheel button) {
        Ref.stats.incrementSessionData(StatsLine.HARVEST_WHEEL);
        smallWheelPeach = 1;
        bigWheelPeach = 0.5f;

        int winGolds = getRandomWinGolds();
        int winBoosters = getRandomWinBoosters();

        // The big ring turns -1440 - 60·winGolds from 0, so part i (at i·60) lands on 0, under the
        // pointer, when i = winGolds; winGolds 2 ends at -1560 ≡ -120, bringing part 2 to 0. The
        // small ring turns +2160 + 60·winBoosters, so its top part is (6 - winBoosters) % 6:
        // winBoosters 1 leaves part 5 on top, which holds the same booster as entry 1.
        float deltaGold = 60 * winGolds;
        float deltaBooster = 60 * winBoosters;

        wheelCenter.clearActions();
        // Folding rotations into (-360, 360) keeps the rotateTo(0) unwind below one full turn.
        wheelCenter.setRotation(wheelCenter.getRotation() % 360);
        wheelSmall.setRotation(wheelSmall.getRotation() % 360);
        wheelBig.setRotation(wheelBig.getRotation() % 360);
        Vars.LUCKY_WHEEL_CENTER = PositionUtils.getSuperPositionCenter(wheelBig);
        

        Action actionBig = delay(0.001f);
        Action actionSmall = delay(0.001f);
        Action actionCenter = delay(0.001f);

        // All three are unwound only when the big ring is off zero; otherwise a near-zero delay
        // keeps the sequence shape the same.
        if (!MathUtils.isZero(wheelBig.getRotation())) {
            SoundPlayer.play(Assets.mfx_wheel_machine_unrotate);
            actionBig = rotateTo(0, 1, Interpolation.pow2);
            actionSmall = rotateTo(0, 1, Interpolation.pow2);
            actionCenter = rotateTo(0, 1, Interpolation.pow2);
        }
        wheelBig.addAction(sequence(actionBig, run(new Runnable() {
            @Override
            public void run() {
                AudioPlayer.play(Assets.mfx_wheel_machine);
                bigWheelPeach = 0.5f;
            }
        }), Actions.rotateBy(-360 * 4 - deltaGold, 7, Interpolation.pow2), run(new Runnable() {
            @Override
            public void run() {
                SoundPlayer.play(Assets.mfx_luckywheel_stop1);
            }
        })));

        wheelSmall.addAction(sequence(actionSmall, run(new Runnable() {
            @Override
            public void run() {
                smallWheelPeach = 1;
            }
        }), Actions.rotateBy(deltaBooster + 360 * 6, 7.5f, Interpolation.pow2), run(new Runnable() {
            @Override
            public void run() {
                Booster[] boosters = new Booster[]{};
                int[] boostersAmounts = new int[]{};

                // Version 2 leaves both arrays empty, so the dialog awards gold only.
                if (version < 2) {
                    boosters = new Booster[]{boosters1[version][winBoosters]};
                    boostersAmounts = new int[]{amounts1[winBoosters]};
                }

                SoundPlayer.play(Assets.mfx_luckywheel_stop2);
                DialogLuckyWheelWin dialog = (DialogLuckyWheelWin) Ref.dialogsGroup.getDialog(Dialogs.LUCKY_WHEEL_WIN);
                // Gold comes from the same table as the outer ring's labels, indexed by winGolds.
                dialog.resetByParams((int) GoldSettings.LUCKY_WHEEL_GOLDS[winGolds], boosters, boostersAmounts);
                Ref.dialogsGroup.openDialog(Dialogs.LUCKY_WHEEL_WIN);
                effectWin.start();
            }
        })));

        // The centre winds -1080° over 8 s, so it stops after both rings.
        wheelCenter.addAction(sequence(actionCenter, Actions.rotateBy(-360 * 3, 8, Interpolation.pow2)));

        // Swaps the idle inner glow for the spin effect. act() brings the idle glow back once the
        // wheel is available again.
        effectSmall.stop();
        effectBig.start();
    }

    @Override
    public void act(float delta) {
        // Restarts the idle visuals when the wheel is available but effectSmall has been stopped,
        // as spin() leaves it.
        if (Storage.getMillsSecondsToLuckyWheel() <= 0) {
            if (effectSmall.stop) {
                resetEffects();
            }
        }
        
        super.act(delta);
    }

    /**
     * Shifts the big ring's rotation by half a sector (30°) and keeps the result at or below 0 for
     * rotations up to 330: -120 gives -90, and 0 gives -330.
     */
    float getWheelBigRotation() {
        float rotation = wheelBig.getRotation();
        float shift = 30;

        if (rotation <= -shift) {
            return rotation + shift;
        } else {
            return rotation + shift - 360;
        }
    }

    /**
     * Shifts the small ring's rotation back by 30° into the 0..360 side: 90 gives 60, and 10 gives
     * 340.
     */
    float getWheelSmallRotation() {
        float rotation = wheelSmall.getRotation();
        float shift = 30;

        if (rotation >= shift) {
            return rotation - shift;
        } else {
            return 360 - (shift - rotation);
        }
    }
}
