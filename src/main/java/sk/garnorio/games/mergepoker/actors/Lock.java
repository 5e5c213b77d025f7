/*
 * A locked-booster badge: the lock icon with a "*"-prefixed number just above its top edge, both
 * tinted in the zero-bubble colour, and the group sized to the icon.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class Lock extends AGGroup {

    Image icon;
    BitmapTextActor text;
    int lastNumber;

    public Lock(int number) {
        icon = new Image(TexUtils.getTextureRegion(Regions.BOOSTER_LOCKED));
        setSize(icon.getWidth(), icon.getHeight());
        icon.setColor(Colors.BOOSTER_BUBBLE_ZERO);
        addActor(icon);

        lastNumber = 0;
        // The number is fixed at construction; nothing in this class changes the label later.
        text = new BitmapTextActor("*" + number, Font.fnt_bungee_21);
        text.setPosition(icon.getX(Align.center), icon.getY(Align.top) - 5, Align.center);
        text.setHorizontalAlign(Align.center);
        text.setColor(Colors.BOOSTER_BUBBLE_ZERO);
        addActor(text);
    }

}
