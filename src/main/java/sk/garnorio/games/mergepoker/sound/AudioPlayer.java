/*
 * Caches a Music instance for each asset whose type is Music, taken from the shared asset manager
 * in init, and restarts it from zero on play when sound is on in settings. init must run after
 * those assets are loaded and before play, which reads the map it builds.
 */
package sk.garnorio.games.mergepoker.sound;

import com.badlogic.gdx.audio.Music;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Ref;

public class AudioPlayer {

    private static Map<Assets, Music> map;

    public static void init() {
        map = new HashMap<>();
        for (Assets assets : Assets.values()) {
            if (assets.getType() == Music.class) {
                Music music = (Music) Ref.assetManager.get(assets.getPath());
                music.setLooping(false);
                map.put(assets, music);
            }
        }
    }

    public static void play(Assets sound) {
        Music music = map.get(sound);
        if (music != null) {
            if (Storage.settingsSound) {
                // Stopping first makes a repeated call restart the track from zero rather than
                // continue it.
                music.stop();
                music.setPosition(0);
                music.setVolume(1);
                music.play();
            } else {
                music.setPosition(0);
                music.setVolume(0);
                music.stop();
            }
        }
    }

}
