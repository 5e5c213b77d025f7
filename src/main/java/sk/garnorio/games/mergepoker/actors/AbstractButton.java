/*
 * Base for a toggleable button that pairs an on and an off image, an on and an off text, and a
 * particle effect behind the text. setActive decides which member of each pair is shown, starts or
 * stops the effect, and enables or disables touch. The touch listener forwards touch-up to the
 * subclass's touchAction, and plays its sound, only while the button is active. setTextActive
 * resizes the effect's center emitter to match the new text width.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public abstract class AbstractButton extends AGGroup {
    Image buttonActive;
    Image buttonInactive;
    BitmapTextActor textActive;
    BitmapTextActor textInactive;
    ParticleEffectActor effect;
    boolean active;
    /**
     * Emission high value for text exactly baseWidth wide; setTextActive scales it linearly with
     * the real text width.
     */
    float baseEmission = 10;
    float baseWidth = 15;

    public AbstractButton() {
        buttonActive = new Image(TexUtils.getTextureRegion(Regions.BUTTON_PLAY_ON));
        // The group takes the on image's size, and every child is centered against that size.
        setSize(buttonActive.getWidth(), buttonActive.getHeight());
        buttonActive.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        buttonActive.setVisible(false);

        buttonInactive = new Image(TexUtils.getTextureRegion(Regions.BUTTON_PLAY_OFF));
        buttonInactive.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);

        addActor(buttonActive);
        addActor(buttonInactive);

        effect = new ParticleEffectActor("button.p", TexUtils.gameTextureAtlas);
        effect.setPosition(getWidth() / 2f, getHeight() / 2f);
        addActor(effect);
        // findEmitter gives null when no emitter has that name, so button.p must contain an
        // emitter named center for these calls and setTextActive to work.
        effect.getEffect().findEmitter("center").getEmission().setHigh(baseEmission);
        effect.getEffect().findEmitter("center").getSpawnWidth().setHigh(baseWidth);
        // Buttons start inactive, with the effect stopped and the off image and text shown. Touch
        // stays enabled until setActive(false) is called, but touchActionInternal still blocks the
        // action.
        effect.stop();

        textActive = new BitmapTextActor("X", Font.fnt_bungee_40_stroke);
        textActive.setColor(Colors.TEXT_ALMOST_WHITE);
        // Centered horizontally and raised by half its computed height, the same as the inactive
        // text below.
        textActive.setPosition(getWidth() / 2f, getHeight() / 2f + textActive.getHeightCalculated() / 2f, Align.center);
        textActive.setVisible(false);
        addActor(textActive);

        textInactive = new BitmapTextActor("X", Font.fnt_bungee_40);
        textInactive.setColor(Color.BLACK);
        // Only alpha is lowered, so the off text draws as 70 percent black.
        textInactive.getColor().a = 0.7f;
        textInactive.setPosition(getWidth() / 2f, getHeight() / 2f + textInactive.getHeightCalculated() / 2f, Align.center);
        addActor(textInactive);
        // The listener is sized to the button. It asks isPlayTouchUpSoundSuper whether to play a
        // sound and routes touch-up through the active check.
        addListener(new TouchUpListener(getWidth(), getHeight()) {
            @Override
            public boolean isPlayTouchUpSound() {
                return isPlayTouchUpSoundSuper();
            }

            @Override
            public void touchUpAction() {
                touchActionInternal();
            }
        });
    }

    protected boolean isPlayTouchUpSoundSuper() {
        return active;
    }

    /**
     * A second guard besides the untouchable state, so an inactive button never reaches
     * touchAction.
     */
    private void touchActionInternal() {
        if (isActive()) {
            touchAction();
        }
    }

    protected abstract void touchAction();

    public boolean isActive() {
        return active;
    }

    /**
     * Going inactive also makes the group untouchable, so the listener gets no new input until the
     * button is reactivated.
     */
    public void setActive(boolean active) {
        this.active = active;
        if (active) {
            setTouchable(Touchable.enabled);
            buttonActive.setVisible(true);
            buttonInactive.setVisible(false);
            textActive.setVisible(true);
            textInactive.setVisible(false);
            effect.start();
        } else {
            setTouchable(Touchable.disabled);
            buttonActive.setVisible(false);
            buttonInactive.setVisible(true);
            textActive.setVisible(false);
            textInactive.setVisible(true);
            effect.stop();
        }
    }

    public void setTextActive(String text) {
        // Null or blank text only stops the effect and leaves the previous text shown. Otherwise
        // emission scales with width: text 60 wide gives rate 60 / 15 = 4 and emission 4 × 10 =
        // 40, spread over a spawn width of 60.
        if (text == null || "".equals(text.trim())) {
            effect.stop();
        } else {
            textActive.setText(text);
            float rate = textActive.getWidth() / baseWidth;
            float emission = rate * baseEmission;
            effect.getEffect().findEmitter("center").getEmission().setHigh(emission);
            effect.getEffect().findEmitter("center").getSpawnWidth().setHigh(textActive.getWidth());
            // The effect is stopped and restarted only while active, so an inactive button stays
            // without particles.
            effect.stop();
            if (isActive()) effect.start();
        }
    }

    /**
     * Unlike setTextActive, this leaves the effect alone and does no blank-text check.
     */
    public void setTextInactive(String text) {
        textInactive.setText(text);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }
}
