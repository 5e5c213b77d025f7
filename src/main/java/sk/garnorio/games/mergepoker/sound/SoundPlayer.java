package sk.garnorio.games.mergepoker.sound;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.data.Win;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Ref;

public class SoundPlayer {

    private static Assets[] firecrackers = {
            Assets.mfx_firecracker_1,
            Assets.mfx_firecracker_2,
            Assets.mfx_firecracker_3,
            Assets.mfx_firecracker_4};

    private static Assets[] firecrackersFails = {
            Assets.mfx_firecrackerfail_1,
            Assets.mfx_firecrackerfail_2,
            Assets.mfx_firecrackerfail_3};

    static int randLast = -1;

    /**
     * Play win with incrementing pitch and fixed volume
     *
     * @param count
     * @param asset
     */
    public static float playWin(final int count, final Assets asset) {
        int repeatCount = count;
        // Counts above full house collapse to a single play with a fixed 0.5 s result.
        if (count > Win.W_FULL_HOUSE.getIndex()) {
            repeatCount = 0;
        }
        // A repeat count of n runs the task n + 1 times, 0.1 s apart. Pitch starts at 1 and rises
        // 0.05 per run, plus an extra 0.05 after the count-th run. For count 3 that gives pitches
        // 1, 1.05, 1.10, 1.20.
        Timer.schedule(new Timer.Task() {
            int index = 0;
            float pitch = 1;

            @Override
            public void run() {
                SoundPlayer.play(asset, pitch);
                if (++index == count) {
                    pitch += 0.05f;
                }
                pitch += 0.05f;
            }
        }, 0, 0.1f, repeatCount);

        // This is the time the sequence is taken to need. For example, count 3 gives 0.3 s.
        return count > Win.W_FULL_HOUSE.getIndex() ? 0.5f : repeatCount * 0.1f;
    }

    /**
     * Play sound
     *
     * @param sound
     */
    public static void play(Assets sound) {
        SoundPlayer.play(sound, 1);
    }

    /**
     * Play sound with delay
     *
     * @param delay
     * @param sound
     */
    public static void play(float delay, Assets sound) {
        SoundPlayer.play(sound, 1, 1, delay);
    }

    /**
     * Play sound with pitch
     *
     * @param sound
     * @param pitch sound pitch
     */
    public static void play(Assets sound, float pitch) {
        SoundPlayer.play(sound, 1, pitch, 0);
    }

    /**
     * Play sound with volume and pitch
     *
     * @param sound
     * @param volume (0 - 1)
     * @param pitch  sound pitch
     */
    public static void play(Assets sound, float volume, float pitch) {
        SoundPlayer.play(sound, volume, pitch, 0);
    }

    /**
     * Play sound with delay and pitch
     *
     * @param sound
     * @param volume (0 - 1)
     * @param pitch  sound pitch
     * @param delay
     */
    public static void play(final Assets sound, final float volume, final float pitch, float delay) {
        // The setting is checked only here. A delayed sound already scheduled still plays if sound
        // is switched off before it fires.
        if (!Storage.settingsSound) return;
        final Sound sound1 = (Sound) Ref.assetManager.get(sound.getPath());
        if (sound1 != null) {
            if (delay <= 0) {
                sound1.play(volume, pitch, 0);
            } else {
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        sound1.play(volume, pitch, 0);
                    }
                }, delay);
            }
        }
    }

    /**
     * Play random firecracker sound
     */
    public static void playRandomFirecracker() {
        // Never repeats the previous firecracker. The loop needs at least two entries to end once
        // randLast is set.
        int rand = randLast;
        while (rand == randLast) {
            rand = MathUtils.random(0, firecrackers.length - 1);
        }
        randLast = rand;
        play(firecrackers[rand]);
    }

    /**
     * Play firecracker fail sound
     */
    public static void playRandomFirecrackerFail() {
        // Fail sounds may repeat back to back.
        int rand = MathUtils.random(0, firecrackersFails.length - 1);
        play(firecrackersFails[rand]);
    }

}
