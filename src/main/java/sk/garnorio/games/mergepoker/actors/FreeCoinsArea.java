/*
 * Lays out a 440 by 120 panel, placed at a caller-given point with the given alignment: a left
 * cap, a stretched middle piece and a right cap behind three buttons spaced 130 units apart.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class FreeCoinsArea extends AGGroup {

    Image leftBg;
    Image rightBg;
    Image middleBg;

    ButtonFreeCoins buttonFreeCoins;
    ButtonFreeWheel buttonFreeWheel;
    ButtonChallenges buttonChallenges;

    public FreeCoinsArea(float x, float y, int align) {
        setSize(440f, 120f);
        setPosition(x, y, align);

        leftBg = new Image(TexUtils.getTextureRegion(Regions.FREE_COINS_BG_LEFT));
        // Each cap is pushed 1 unit outward past the panel's side.
        leftBg.setPosition(-1f, getHeight() / 2f, Align.left);
        addActor(leftBg);

        rightBg = new Image(TexUtils.getTextureRegion(Regions.FREE_COINS_BG_RIGHT));
        rightBg.setPosition(getWidth() + 1f, getHeight() / 2f, Align.right);
        addActor(rightBg);

        middleBg = new Image(TexUtils.getTextureRegion(Regions.FREE_COINS_BG_MIDDLE));
        // The middle is 2 units wider to make up for the shifted caps; with 40-unit caps it is 440
        // - 80 + 2 = 362 wide, centred at 220, spanning 39 to 401, exactly between the caps' inner
        // edges at 39 and 401.
        middleBg.setWidth(getWidth() - leftBg.getWidth() - rightBg.getWidth() + 2f);
        middleBg.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        addActor(middleBg);

        buttonFreeCoins = new ButtonFreeCoins();
        // Button centres sit at 220 - 130 = 90, 220 and 350 along the panel.
        buttonFreeCoins.setPosition(getWidth() / 2f - 130f, getHeight() / 2f, Align.center);
        addActor(buttonFreeCoins);

        buttonFreeWheel = new ButtonFreeWheel();
        buttonFreeWheel.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        addActor(buttonFreeWheel);

        buttonChallenges = new ButtonChallenges();
        buttonChallenges.setPosition(getWidth() / 2f + 130f, getHeight() / 2f, Align.center);
        addActor(buttonChallenges);
    }
}
