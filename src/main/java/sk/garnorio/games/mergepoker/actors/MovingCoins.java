/*
 * Animates the payout of a win as up to 20 reusable coin images flying from the win amount to the
 * wallet. runAction queues one sequence per coin, and each arrival takes an equal share off
 * Storage.creditAdd and plays a coin sound. The last coin zeroes creditAdd, clears
 * Ref.winChecker.win, clears the static ANIMATION_RUNNING flag and re-enables the stage. A later
 * call clears the actions of coins still in flight, so their remaining steps never run.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.math.BigInteger;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.data.Win;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.AI;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Log;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class MovingCoins extends AGGroup {

    // true while the coin animation is running
    public static boolean ANIMATION_RUNNING = false;

    public static final float SPEED = 0.75f;

    /**
     * The coins are created once and reused, and the array length caps how many fly per win.
     */
    Image[] coins = new Image[20];

    public MovingCoins() {
        for(int i = 0; i < coins.length; i++) {
            coins[i] = new Image(TexUtils.getTextureRegion(Regions.COIN_MEDIUM));
            coins[i].setPosition(0, 0, Align.center);
            coins[i].setVisible(false);
            coins[i].setOrigin(Align.center);
            addActor(coins[i]);
        }
    }

    public void runAction(final Win win, float delay) {

        // The flag is reset here and set again in the loop. Because count is at least 1, it ends
        // true when the call returns.
        ANIMATION_RUNNING = false;

        final Vector2 pos = Vars.WIN_COIN;
        final float bx = Vars.WALLET_COIN.x - pos.x;
        final float by = Vars.WALLET_COIN.y - pos.y;

        final float duration, d;
        // Superspeed shortens the flight to 0.1 s and the stagger to 0.01 s.
        if(AI.RUN && AI.USE_SUPERSPEED) {
            duration = 0.1f;
            d = 0.01f;
        } else {
            duration = SPEED;
            d = 0.1f;
        }

        // A base win of 7 gives 7 coins, 500 gives 20, and 0 or less gives 1; the floor of 1 also
        // keeps the division below from dividing by zero. The share per coin uses integer
        // division: with creditAdd 1000 and 7 coins, each coin takes 142.
        final int count = MathUtils.clamp(win.getBaseWin().intValue(), 1, coins.length);
        // substact set amount from creditAdd in every coin animation
        final BigInteger addSum = Storage.creditAdd.divide(BigInteger.valueOf(count));
        
        // Starts the coins earlier by the duration minus 0.25, but never below 0. With a duration
        // of 0.75, a delay of 2 becomes 1.5 and a delay of 0 stays 0.
        float newDelay = MathUtils.clamp(delay-(duration-0.25f),0,delay+0.25f+duration);

        Log.info("MovingCoins: count " + count);

        for(int i = 0; i < coins.length; i++) {
            // Every coin is reset and hidden, including those beyond count, so coins left from an
            // earlier call stay out of view.
            coins[i].clearActions();
            coins[i].setRotation(0);
            coins[i].setVisible(false);
            if(i < count) {

                ANIMATION_RUNNING = true;

                final int finalI = i;
                coins[i].addAction(Actions.sequence(

                    // setup
                    Actions.moveToAligned(pos.x, pos.y, Align.center),
                    Actions.scaleTo(1f, 1f),

                    Actions.delay((newDelay + i*d) / 2f),
                    Actions.alpha(1f),
                    Actions.visible(true),

                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // The wait is split into halves around showing the coin. When the
                            // first coin appears, the static coin of the win amount is hidden, so
                            // the flying coin takes its place.
                            if(finalI == 0) Ref.winInfoAmount.hideCoin();
                        }
                    }) ,

                    Actions.delay((newDelay + i*d) / 2f),

                    // fly to the wallet
                    Actions.parallel(

                        Actions.moveBy(bx, 0, duration, Interpolation.fade),
                        Actions.moveBy(0, by, duration, Interpolation.pow2In),

                        Actions.scaleTo(0.6f, 0.6f, duration),

                        // rotate
                        Actions.rotateBy(-360*3, duration, Interpolation.fade)

                    ),

                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // add to wallet
                            Storage.creditAdd = Storage.creditAdd.subtract(addSum);
                            // Wins at or above the index of four of a kind play each coin at
                            // volume 0.1, and lower wins play at 1. The pitch rises 0.05 per coin.
                            float vol = win.getIndex() < Win.W_4_OF_A_KIND.getIndex() ? 1f : 0.1f;
                            SoundPlayer.play(Assets.mfx_coin, vol, 1f+finalI*0.05f);
                        }
                    }) ,

                    // grow + alpha
                    Actions.parallel(
                        Actions.scaleTo(1.3f, 1.3f, 0.2f),
                        Actions.fadeOut(0.2f)
                    ) ,

                    // after last coin
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // The highest index lands last, because its wait grows with i, so it
                            // sets the final state once. Zeroing creditAdd also absorbs the
                            // remainder of the integer division, such as 1000 - 7 × 142 = 6.
                            if(finalI >= count-1) {
                                Storage.creditAdd = BigInteger.ZERO;
                                ANIMATION_RUNNING = false;
                                Ref.winChecker.win = null;
                                TouchHelper.enableStage(MovingCoins.this.getClass().getSimpleName());
                            }
                        }
                    })

                ));
            }
        }
	}

}
