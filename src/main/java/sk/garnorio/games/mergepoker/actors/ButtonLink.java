/*
 * Builds a non-interactive, link-styled label: a faint black backdrop covering the whole group,
 * coin-coloured text, and a thin underline beneath the text. The group's size is derived from the
 * label's size.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class ButtonLink extends AGGroup {

    public ButtonLink(String text) {

        Image bg = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        bg.setFillParent(true);
        bg.setColor(Color.BLACK);
        bg.getColor().a = 0.1f;
        addActor(bg);

        BitmapTextActor label = new BitmapTextActor(text, Font.fnt_bungee_24);
        label.setColor(Colors.TEXT_COINS);

        // The group is 60 wider and 40 taller than the label. The backdrop picks up this size
        // through setFillParent, so the padding grows and shrinks with the text.
        setSize(label.getWidth() + 60, label.getHeight() + 40);
        // The underline below is placed from this Y and the label height, so changing the +13
        // offset moves the underline with the text.
        label.setPosition(getWidth() / 2, getHeight() / 2 + 13);
        addActor(label);

        Image underline = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        underline.setSize(label.getWidth(), 3);
        underline.setColor(Colors.TEXT_COINS);
        underline.getColor().a = 0.9f;
        // With Align.center, the underline's midpoint sits at the group's horizontal middle and 5
        // below label.getY() minus the label height.
        underline.setPosition(getWidth() / 2, label.getY() - label.getHeight() - 5, Align.center);
        addActor(underline);
    }
}
