/*
 * Lists every asset the game loads by file path, from one texture atlas to the short effects and
 * two longer tracks. Each constant pairs a path relative to the asset root with the libGDX class
 * that should load it, so loading code can walk `values()` and read `getPath()` and `getType()`
 * together. libGDX loads a `Sound` fully into memory for quick, repeated playback and streams a
 * `Music` from its file. Paths are matched exactly, so the spelling and case of a file name must
 * match the file on disk, for example `freeCoins1.wav` behind `mfx_free_coins1`.
 */
package sk.garnorio.games.mergepoker.utils;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Constant names are separate from file names, so renaming a constant does not change which file
 * is loaded.
 */
public enum Assets {
    texturesAtlas("tex/textures.atlas", TextureAtlas.class) ,
    mfx_button_deal("mfx/button_deal.wav", Sound.class) ,
    mfx_button("mfx/button.wav", Sound.class) ,
    mfx_card_new("mfx/card_new.wav", Sound.class),
    mfx_card_select("mfx/card_select.wav", Sound.class),
    mfx_card_move("mfx/card_move.wav", Sound.class),
    mfx_error("mfx/error.wav", Sound.class),
    mfx_win_selected("mfx/win_selected.wav", Sound.class),
    mfx_win("mfx/win.wav", Sound.class),
    mfx_coin("mfx/coin.wav", Sound.class),
    mfx_level_up("mfx/level_up.wav", Sound.class),
    mfx_booster("mfx/booster.wav", Sound.class),
    mfx_gold("mfx/gold.wav", Sound.class),
    mfx_toast("mfx/toast.wav", Sound.class),
    mfx_dialog("mfx/dialog.wav", Sound.class),
    mfx_dialog_open("mfx/dialog_open.wav", Sound.class),
    mfx_spinning_wheel("mfx/spinning_wheel.wav", Sound.class),
    mfx_firecrackerfail_1("mfx/firecrackerfail_1.wav", Sound.class),
    mfx_firecrackerfail_2("mfx/firecrackerfail_2.wav", Sound.class),
    mfx_firecrackerfail_3("mfx/firecrackerfail_3.wav", Sound.class),
    mfx_firecracker_1("mfx/firecracker_1.wav", Sound.class),
    mfx_firecracker_2("mfx/firecracker_2.wav", Sound.class),
    mfx_firecracker_3("mfx/firecracker_3.wav", Sound.class),
    mfx_firecracker_4("mfx/firecracker_4.wav", Sound.class),
    mfx_whistle_1("mfx/whistle_1.wav", Sound.class),
    mfx_whistleFail("mfx/whistleFail.wav", Sound.class),
    mfx_free_coins1("mfx/freeCoins1.wav", Sound.class),
    mfx_free_coins2("mfx/freeCoins2.wav", Sound.class),
    mfx_free_coins3("mfx/freeCoins3.wav", Sound.class),
    mfx_luckywheel_stop1("mfx/luckyWheelStop1.wav", Sound.class),
    mfx_luckywheel_stop2("mfx/luckyWheelStop2.wav", Sound.class),
    mfx_wheel_machine_unrotate("mfx/wheelMachineUnrotate.wav", Sound.class),
    mfx_dialog_close("mfx/dialog_close.wav", Sound.class),
    mfx_window_change("mfx/window_change.wav", Sound.class),
    mfx_badge_1("mfx/badge1.wav", Sound.class),
    mfx_badge_2("mfx/badge2.wav", Sound.class),
    mfx_badge_3("mfx/badge3.wav", Sound.class),
    mfx_badge_4("mfx/badge4.wav", Sound.class),

    /**
     * These two use `Music` rather than `Sound`, so they are streamed and played through the
     * `Music` interface, which can loop, pause and stop a single long track.
     */
    mfx_applause("mfx/applause.wav", Music.class),
    mfx_wheel_machine("mfx/wheelMachine.wav", Music.class);


    /**
     * Set once in the constructor and never reassigned, so each constant keeps its path for the
     * life of the program.
     */
    private String path;

    /**
     * Returns a raw `Class`, so callers must cast or pass it to code that accepts any class, such
     * as a loader that picks the asset kind from it.
     */
    public Class getType() {
        return type;
    }

    private Class type;

    public String getPath() {
        return path;
    }

    /**
     * Enum constructors run once per constant when the enum class is first initialised.
     */
    Assets(String path, Class type) {
        this.path = path;
        this.type = type;
    }
}
