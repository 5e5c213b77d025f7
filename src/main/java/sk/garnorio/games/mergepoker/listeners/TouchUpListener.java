/*
 * Button-style listener. A press is accepted, optionally throttled, and a release runs
 * touchUpAction with a click sound only if it ends inside the width-by-height area set at
 * construction. Subclasses supply touchUpAction and may override the sound and fast-clicking
 * hooks.
 */
package sk.garnorio.games.mergepoker.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.Assets;

public abstract class TouchUpListener extends InputListener {

    /**
     * Bounds in local coordinates; a release outside 0..width or 0..height is ignored.
     */
    private float width, height;
    private boolean playTouchDownSound = true;
    private long lastTouchDownTime = 0;

    public TouchUpListener(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public boolean isPlayTouchDownSound() {
        return playTouchDownSound;
    }

    public void setPlayTouchDownSound(boolean playTouchDownSound) {
        this.playTouchDownSound = playTouchDownSound;
    }

    /**
     * A subclass that returns false limits accepted presses to one per second.
     */
    public boolean enableFastClicking() {
        return true;
    }

    public void playSoundTouchUp() {
        if (isPlayTouchUpSound())
            SoundPlayer.play(Assets.mfx_button);
    }

    public void playSoundTouchDown() {
        if (isPlayTouchDownSound()) {
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        //confirm click
        if (x < 0 || y < 0 || x > width || y > height) {
        } else {
            playSoundTouchUp();
            touchUpAction();
        }
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (!enableFastClicking()) {
            // Example: a press at 5000 ms is stored, and a press at 5800 is refused because 6000 >
            // 5800, so that touch gets no touchUp. Only accepted presses update the stored time.
            if (lastTouchDownTime + 1000 > System.currentTimeMillis())
                return false;
        }
        lastTouchDownTime = System.currentTimeMillis();

        playSoundTouchDown();

        return true;
    }

    public abstract void touchUpAction();

    public boolean isPlayTouchUpSound() {
        return true;
    }

}
