/*
 * Draws one inner-ring label: two booster icons in the top corners of a 116x170 box, with their
 * amounts centered below them.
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

public class GoldenWheelCircleSmallPart extends AGGroup {

    public GoldenWheelCircleSmallPart(Booster b1, int count1, Booster b2, int count2) {
        setSize(116, 170);
        setOrigin(Align.bottom);

        Image icon1 = new Image(TexUtils.getTextureRegion(Regions.getBoosterIcon(b1)));
        icon1.setPosition(0, getHeight(), Align.topLeft);
        addActor(icon1);

        Image icon2 = new Image(TexUtils.getTextureRegion(Regions.getBoosterIcon(b2)));
        icon2.setPosition(getWidth(), getHeight(), Align.topRight);
        addActor(icon2);


        // The two amounts are joined with a plus, so counts 4 and 4 read "4+4".
        String text = "" + count1 + "+" + count2;
        BitmapTextActor num = new BitmapTextActor(text, Font.fnt_bungee_26_outline);//bungee_26
        num.setColor(Colors.TEXT_ALMOST_WHITE);
        num.setHorizontalAlign(Align.center);
        // The text sits at the bottom edge of the first icon, with a 1-unit nudge right of center.
        num.setPosition(getWidth() / 2 + 1, icon1.getY(Align.bottom));
        addActor(num);
    }
}
