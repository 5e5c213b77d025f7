/*
 * Launches a set number of rockets one after another with random gaps, and stops them all
 * together.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.sound.AudioPlayer;
import sk.garnorio.games.mergepoker.utils.Assets;

public class FireworkRocketMulti extends AGGroup {

    private int count;
    private boolean win;
    private FireworkRocket[] rockets;

    public FireworkRocketMulti(int count, boolean win) {

        this.count = count;
        this.win = win;

        this.rockets = new FireworkRocket[count];

        for (int i = 0; i < rockets.length; i++) {
            rockets[i] = new FireworkRocket(win);
            // Stopped right after creation so no rocket shows smoke before fire.
            rockets[i].stop();
            addActor(rockets[i]);
        }
    }

    public void fire() {

        Action[] actions = new Action[count];
        for (int i = 0; i < count; i++) {
            final int finalI = i;
            // Each step fires one rocket and then waits 0.4–1.2 s, so the last rocket waits on all
            // earlier gaps.
            actions[i] =
                    Actions.sequence(
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    rockets[finalI].fire();
                                }
                            }),
                            Actions.delay(MathUtils.random(0.4f, 1.2f))
                    );
        }

        addAction(Actions.sequence(actions));

        // play applause
        if (count >= 5) {
            // Applause plays only for five or more rockets, at the start of the show.
            AudioPlayer.play(Assets.mfx_applause);
        }
    }

    public void stop() {
        // Clearing the sequence first keeps unfired rockets from launching after stop.
        clearActions();

        for (int i = 0; i < rockets.length; i++) {
            rockets[i].stop();
        }
    }
}
