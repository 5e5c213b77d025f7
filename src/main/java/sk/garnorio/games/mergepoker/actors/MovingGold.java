/*
 * Converts accumulated points into golds and animates them. runAction adds all earned golds to
 * Storage.golds at once, then flies one pooled image per gold from GOLD_START to GOLD_STOP. Each
 * launch takes one border's worth off Storage.points, and each arrival counts Storage.goldsAdd
 * down before the image goes back to the pool.
 */
package sk.garnorio.games.mergepoker.actors;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

import sk.garnorio.games.mergepoker.data.GoldSettings;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.AI;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Vars;

public class MovingGold extends AGGroup {

    public static final float SPEED = 1.5f;

    Pool<MovingGoldImage> pool = Pools.get(MovingGoldImage.class);

    public void runAction() {

        // enough points for golds?
        if(Storage.points < GoldSettings.GOLD_POINTS_BORDER) return;
        // Uses integer division: with a border of 1000, 2500 points give 2 golds and leave 500
        // points once both have launched.
        Storage.goldsAdd = (int)(Storage.points / GoldSettings.GOLD_POINTS_BORDER);

        Storage.golds += Storage.goldsAdd;

        float duration = SPEED, fadeTime = 0.25f, d = 0.1f;
        int repeat = 3;
        // Superspeed drops the pulse repeats and cuts the flight, step and fade times.
        if(AI.RUN && AI.USE_SUPERSPEED) {
            duration = 0.1f;
            d = 0.01f;
            repeat = 0;
            fadeTime = 0.01f;
        }

        float bx = Vars.GOLD_STOP.x - Vars.GOLD_START.x;
        float by = Vars.GOLD_STOP.y - Vars.GOLD_START.y;

        for(int i = 0; i < (int)Storage.goldsAdd; i++) {

            final MovingGoldImage image = pool.obtain();

            // Only the first image is visible while it pulses; the others appear after their
            // hidden pulse and then wait 0.3 s per index before launching.
            final int index = i;
            addActor(image);
            // The first actions reset position, scale and alpha, because a pooled image may still
            // carry state from an earlier flight.
            image.addAction(sequence(

                // reset gold image
                Actions.moveToAligned(Vars.GOLD_START.x, Vars.GOLD_START.y, Align.center),
                Actions.scaleTo(1f, 1f),
                alpha(1f),

                // animate
                visible(i == 0),
                repeat(repeat, sequence(
                    scaleTo(1.3f, 1.3f, d),
                    scaleTo(1f, 1f, 0.01f)
                )),
                visible(true),

                delay(i*0.3f),

                // substract points in every iteration
                run(new Runnable() {
                    @Override
                    public void run() {
                        // substract points
                        Storage.points -= GoldSettings.GOLD_POINTS_BORDER;
                    }
                }) ,

                // fly to the gold stop
                parallel(

                    Actions.moveBy(bx, 0, duration, Interpolation.fade),
                    Actions.moveBy(0, by, duration/3*2f, Interpolation.pow3),
                    Actions.rotateBy(-360*3, duration, Interpolation.fade)

                ),

                run(new Runnable() {
                    // Runs after the flight, whose vertical part ends at two thirds of the
                    // duration and so gives an arced path. The clamp keeps goldsAdd from going
                    // below zero, and the pitch rises 0.05 per gold.
                    @Override
                    public void run() {
                        // substract gold count
                        Storage.goldsAdd = MathUtils.clamp(Storage.goldsAdd-1,0,Storage.goldsAdd);
                        SoundPlayer.play(Assets.mfx_gold, 1f+index*0.05f);
                    }
                }) ,

                // gold add animation
                parallel(
                    scaleTo(3f, 3f, fadeTime),
                    fadeOut(fadeTime)
                ) ,

                run(new Runnable() {
                    // Frees the image after its fade so that a later call can obtain it again.
                    @Override
                    public void run() {
                        // return to pool
                        pool.free(image);
                    }
                })

            ));

        }

	}


}
