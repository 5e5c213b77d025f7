/*
 * Draws a 100-high section heading for shop lists, with the same width and 30 margin as a default
 * ShopItemRow, and the title left-aligned.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Vars;

public class ShopRowTitle extends AGGroup {

    public ShopRowTitle(String title) {

        setSize(Vars.WORLD_WIDTH - 60f, 100);
        setX(30);

        BitmapTextActor texTitle = new BitmapTextActor(title, Font.fnt_bungee_24);
        texTitle.setColor(Colors.TEXT_DIALOG_SMALL_TITLE);
        texTitle.setHorizontalAlign(Align.left);
        // Adds half the text height to the middle height so the text sits vertically centred in
        // the 100 height.
        texTitle.setPosition(0, getHeight() / 2 + texTitle.getHeight() / 2);
        addActor(texTitle);

    }
}
