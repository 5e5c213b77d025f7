/*
 * Extends the meter with white base colours that setPercent replaces with a red-to-green colour
 * from Colors.getRedGreen. It also adds a black text label at the left showing the value as a
 * whole percentage.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;

public class MeterRedGreen extends Meter {

    BitmapTextActor text;

    public MeterRedGreen() {

        super(Color.WHITE, Color.WHITE);

        text = new BitmapTextActor("-", Font.fnt_bungee_24);
        text.setPosition(11, 11 + text.getHeightCalculated(), Align.left);
        text.setHorizontalAlign(Align.left);
        text.setColor(Color.BLACK);
        text.getColor().a = 0.9f;
        addActor(text);

	}

    @Override
    public void setPercent(float percent) {

        if(MathUtils.isZero(percent)) middleFg.setVisible(false);
        else middleFg.setVisible(true);

        // One Color object serves both layers: the fill pieces are coloured first, then its alpha
        // drops to 0.3 for the track pieces.
        Color color = Colors.getRedGreen(percent);

        leftFg.setColor(color);
        middleFg.setColor(color);
        rightFg.setColor(color);

        color.a = 0.3f;
        leftBg.setColor(color);
        middleBg.setColor(color);
        rightBg.setColor(color);

        float w = 140f * percent;
        middleFg.setWidth(w);
        rightFg.setX(w + 20, Align.left);

        // Truncates and then clamps for the label only: 0.456 shows 45%, and 1.2 shows 100% while
        // the bar itself still stretches to 168.
        int procent = (int)(percent * 100);
        procent = MathUtils.clamp(procent, 0, 100);
        text.setText(procent + "%");

    }
}
