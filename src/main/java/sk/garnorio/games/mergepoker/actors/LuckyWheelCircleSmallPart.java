/*
 * One inner-ring sector, 116×164, pivoting on its bottom centre. An amount label such as "1×" sits
 * at the top, with the booster's icon hanging just below it.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class LuckyWheelCircleSmallPart extends AGGroup {

    public LuckyWheelCircleSmallPart(Booster booster, int amount) {
        setSize(116, 164);
        setOrigin(Align.bottom);
        
        // The amount is fixed per part; LuckyWheelCircleSmall passes amounts1[i].
        String str = amount + "×";
        BitmapTextActor text = new BitmapTextActor(str, Font.fnt_bungee_26_outline);
        text.setColor(Colors.TEXT_ALMOST_WHITE);
        text.setHorizontalAlign(Align.center);
        text.setPosition(getWidth() / 2 + 1, getHeight());
        addActor(text);

        Image reward = new Image(TexUtils.getTextureRegion(Regions.getBoosterIcon(booster)));
        // The icon's top is anchored to the label's y less its height, plus 3, so it follows the
        // label's rendered height.
        reward.setPosition(getWidth() / 2, text.getY() - text.getHeight() + 3, Align.top);
        addActor(reward);
    }
}
