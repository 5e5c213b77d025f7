/*
 * Builds the fixed-height title banner: a body-coloured fill, a background grid, a 30% black
 * dimmer, a particle effect behind the logo image and a centred subtitle, stacked in that draw
 * order. A touch-up listener adds a hidden gesture: while TouchHelper.buttonSettings is true, 25
 * taps that fall inside one five-second window open the STATISTICS window. Acting and drawing stop
 * while the banner is hidden.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Log;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class TitleLogo extends AGGroup {

    public static final float HEIGHT = 140;
    /**
     * Taps counted in the current window, and the time in milliseconds at which that window began;
     * the window starts at 0, so the first tap always opens a new window.
     */
    int counter;
    long counterStart;

    public TitleLogo() {
        setSize(Vars.WORLD_WIDTH, HEIGHT);
        Image bg = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        bg.setFillParent(true);
        bg.setColor(Colors.BODY_BG);
        addActor(bg);

        BodyBgGrid grid = new BodyBgGrid(getWidth(), getHeight());
        addActor(grid);

        Image dimm = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        dimm.setFillParent(true);
        dimm.setColor(Color.BLACK);
        dimm.getColor().a = .3f;
        addActor(dimm);

        Image logo = new Image(TexUtils.getTextureRegion(Regions.LOGO));
        // The top edge sits 13 px below the banner's top edge: with HEIGHT 140, y = 140 - 30 + 17
        // = 127.
        logo.setPosition(getWidth() / 2f, getHeight() - 30f + 17, Align.top);

        ParticleEffectActor effect = new ParticleEffectActor("title.p", TexUtils.gameTextureAtlas);
        // This reads the logo's centre after it has been placed, so the effect is centred on the
        // logo; adding the effect before the logo draws the effect behind it.
        effect.setPosition(logo.getX(Align.center), logo.getY(Align.center), Align.center);
        addActor(effect);
        addActor(logo);

        BitmapTextActor subtitle = new BitmapTextActor("SELECT CITY TO PLAY", Font.fnt_bungee_24);
        subtitle.setPosition(getWidth() / 2, subtitle.getHeightCalculated() + 30f, Align.center);
        subtitle.setHorizontalAlign(Align.center);
        subtitle.setColor(Colors.TEXT_SUBTITLE);
        addActor(subtitle);

        addListener(new TouchUpListener(getWidth(), getHeight()) {
            @Override
            public void touchUpAction() {
                if (TouchHelper.buttonSettings) {
                    // A tap more than 5000 ms after the window started opens a new window and
                    // resets the count, so slow taps never reach 25.
                    if (counterStart + 5000 < System.currentTimeMillis()) {
                        counterStart = System.currentTimeMillis();
                        counter = 0;
                    }
                    counter++;
                    Log.info(String.valueOf(counter));
                    if (counter >= 25) {
                        counter = 0;
                        Ref.windowManager.openNewWindow(Window.STATISTICS);
                    }
                }
            }

            @Override
            public boolean isPlayTouchUpSound() {
                return false;
            }
        });
    }

    @Override
    public void act(float delta) {
        // Returning early stops children, such as the particle effect, from acting while the
        // banner is hidden.
        if (!isVisible()) return;
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (!isVisible()) return;
        super.draw(batch, parentAlpha);
    }
}
