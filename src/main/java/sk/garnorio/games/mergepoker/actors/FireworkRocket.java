/*
 * Builds one firework: a smoke trail that rises from the bottom centre and, when it arrives,
 * bursts three particle effects where it stopped. Winning rockets pick each burst from a dozen
 * firework files and fly higher and longer; losing ones use a single failure effect on a shorter
 * flight. fire resets the rocket through stop, recolours the bursts, runs the flight as an action
 * sequence and plays the launch sound; stop halts every effect and cancels a pending burst.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class FireworkRocket extends AGGroup {

    /**
     * Three bursts fired together at the same point, each with its own file and colour.
     */
    private ParticleEffectActor effects[];
    private final ParticleEffectActor smoke;

    private final String[] emitters = new String[]{"first", "second", "third"};

    private boolean win;
    private String[] files;

    public FireworkRocket(boolean win) {

        effects = new ParticleEffectActor[3];

        this.win = win;

        this.files = new String[12];
        for (int i = 0; i < files.length; i++) {
            files[i] = "firework" + (i + 1) + ".p";
        }


        for (int i = 0; i < effects.length; i++) {

            // Each burst picks its file independently, so a winning rocket can repeat a file; a
            // losing one always uses the failure effect.
            String file = getRandomFile(win);
            effects[i] = new ParticleEffectActor(file, TexUtils.gameTextureAtlas);
            effects[i].setPosition(Vars.WORLD_WIDTH / 2f, getHeight() / 2f, Align.center);
            addActor(effects[i]);
        }


        smoke = new ParticleEffectActor("smoke.p", TexUtils.gameTextureAtlas);

        // randomize tint
        Color c = Colors.HSLToColor(MathUtils.random(0f, 360f), 1, 0.8f, 0.2f);
        // The smoke hue is drawn once per rocket and kept for every later fire.
        smoke.getEffect().findEmitter("smoke").getTint().setColors(Colors.convertToArrayColor(c));

        // Added last, so the smoke draws above the bursts.
        addActor(smoke);
    }

    private String getRandomFile(boolean win) {
        if (win) {
            return files[MathUtils.random(0, files.length - 1)];
        } else {
            return "resultFail.p";
        }
    }

    public void fire() {

        // Horizontal drift at the end of the flight, up to 150 px either way.
        float windOffsetX = MathUtils.random(-150, 150);

        // fullRiseHeight is 0.75 × WORLD_HEIGHT, and riseHeight falls between 0.5 and 0.75 × WORLD_HEIGHT.
        float fullRiseHeight = Vars.WORLD_HEIGHT / 2f + Vars.WORLD_HEIGHT / 4f;
        float riseHeight = Vars.WORLD_HEIGHT / 2f + MathUtils.random(0, Vars.WORLD_HEIGHT / 4f);

        // Seconds from launch to burst for a winning rocket.
        float flightDuration = 1.4f;

        if(!win) {
            // A losing rocket rises lower, and drift and duration shrink by the same ratio.
            // Example with WORLD_HEIGHT 1000: riseHeight is 250–350, p is 0.33–0.47, and the flight
            // lasts 0.47–0.65 s.
            riseHeight = Vars.WORLD_HEIGHT /4f + MathUtils.random(0, 100);
            float p = riseHeight/fullRiseHeight;
            windOffsetX *= p;
            flightDuration *= p;
        }

        // clear actions
        stop();

        // Each burst gets a hue in 20° steps and a lightness of 0.55 to 0.75 in 0.05 steps; every
        // emitter the effect has shares that colour, and emitters it lacks are skipped.
        for(int i = 0; i < effects.length; ++i) {
            // generate randomized color
            Color c = Colors.HSLToColor(MathUtils.random(0, 18)*20, 1f, 0.55f + MathUtils.random(0, 4)*0.05f);

            for(String emitterName : emitters) {
                if(effects[i].getEffect().findEmitter(emitterName) != null) {
                    effects[i].getEffect().findEmitter(emitterName).getTint().setColors(Colors.convertToArrayColor(c));
                }
            }
        }

        // add smoke
        smoke.setPosition(Vars.WORLD_WIDTH / 2f, 0, Align.center);
        smoke.start();
        // Rise is linear while drift follows pow2In, so the trail climbs straight first and curves
        // late. The burst runs only when both moves finish.
        smoke.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.moveBy(0, riseHeight, flightDuration, Interpolation.linear),
                        Actions.moveBy(windOffsetX, 0, flightDuration, Interpolation.pow2In)
                ),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        if(win) {
                            SoundPlayer.playRandomFirecracker();
                        } else {
                            SoundPlayer.playRandomFirecrackerFail();
                        }

                        for (ParticleEffectActor effect : effects) {
                            // Bursts are placed at the smoke's centre at that moment, so they
                            // appear where the trail ended.
                            effect.setPosition(smoke.getX(Align.center), smoke.getY(Align.center), Align.center);
                            effect.start();
                        }
                        smoke.stop();
                    }
                })
        ));


        if(win) {
            // Win whistles get small random values on each launch.
            SoundPlayer.play(Assets.mfx_whistle_1, MathUtils.random(0.1f, 0.3f), MathUtils.random(0.95f, 1.05f));
        } else {
            SoundPlayer.play(Assets.mfx_whistleFail);
        }
    }

    /**
     * Clearing the smoke's actions also drops the queued burst, so a stopped rocket never explodes
     * later.
     */
    public void stop() {
        smoke.stop();

        for(ParticleEffectActor effect : effects) {
            effect.stop();
        }

        smoke.clearActions();
    }
}
