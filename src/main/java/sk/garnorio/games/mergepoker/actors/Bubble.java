/*
 * Draws a circle badge with a count clamped to 0..99, or a plus sign instead when asked to show
 * one for counts of zero or less. setNumber remembers the last value and ignores repeats, so
 * callers may call it every frame. setColor tints only the circle, and the text and plus stay
 * black.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class Bubble extends AGGroup {

    Image bubble;
    BitmapTextActor text;

    Image plus;

    int lastNumber;

    public Bubble() {
        bubble = new Image(TexUtils.getTextureRegion(Regions.INFO_COUNT_CIRCLE));
        setSize(bubble.getWidth(), bubble.getHeight());
        addActor(bubble);

        // Starting at -1 makes the first setNumber with any other value redraw.
        lastNumber = -1;

        text = new BitmapTextActor(String.valueOf(-1), Font.fnt_bungee_21);
        text.setHorizontalAlign(Align.center);
        text.setColor(Color.BLACK);
        text.getColor().a = 0.9f;
        addActor(text);

        plus = new Image(TexUtils.getTextureRegion(Regions.PLUS));
        plus.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        plus.setColor(Color.BLACK);
        plus.getColor().a = 0.8f;
        addActor(plus);

        plus.setVisible(false);
    }

    public void setNumber(int number) {
        setNumber(number, false);
    }

    public void setNumber(int number, boolean showPlusIfZero) {
        // Only the number is compared, so a call that changes just showPlusIfZero with the same
        // number does nothing.
        if (number == lastNumber) {
            return;
        }
        lastNumber = number;

        text.setVisible(true);
        // Clamping gives "99" for 150 and "0" for -3.
        text.setText(String.valueOf(MathUtils.clamp(number, 0, 99)));
        float offsetX = 0;
        // These values get the text shifted 1 px right within the circle.
        if (number == 1 || number == 11
                || number == 3 || number == 4
                || number == 5 || number == 6) {
            offsetX = 1;
        }
        text.setPosition(bubble.getX(Align.center) + offsetX, bubble.getY(Align.center) + 11, Align.center);

        plus.setVisible(false);
        // For example, setNumber(0, true) hides the digit and shows the plus; setNumber(0) shows
        // "0".
        if (showPlusIfZero && number <= 0) {
            text.setVisible(false);
            plus.setVisible(true);
        }
    }

    /**
     * The override tints the circle image only, not the whole group.
     */
    @Override
    public void setColor(Color color) {
        bubble.setColor(color);
    }
}
