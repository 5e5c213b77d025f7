/*
 * One outer-ring sector: a gold amount with a coin on a dark circle beside it. The pair is centred
 * as a unit along the top of the 180×244 sector.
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

public class LuckyWheelCircleBigPart extends AGGroup {

    BitmapTextActor text;
    Image circle;
    Image gold;

    public LuckyWheelCircleBigPart(long number) {
        setSize(180, 244);
        // The bottom origin is the ring centre, so the parent's setRotation swings the sector
        // around it.
        setOrigin(Align.bottom);

        text = new BitmapTextActor(String.valueOf(number), Font.fnt_bungee_64_gradient_outline);
        text.setColor(Colors.TEXT_GOLDS);
        text.setHorizontalAlign(Align.left);
        addActor(text);

        circle = new Image(TexUtils.getTextureRegion(Regions.CIRCLE56));
        circle.setColor(Color.BLACK);
        circle.getColor().a = 0.95f;
        addActor(circle);

        gold = new Image(TexUtils.getTextureRegion(Regions.GOLD_MEDIUM));
        addActor(gold);

        reset(0);
    }
    
    public void reset(int version) {
        // The label, a 10 gap and a 48-wide coin slot are centred together. A 100-wide label gives
        // width 158, so the label starts at 11 and the coin centre is at 145.
        float width = text.getWidth() + 10 + 48;
        // Version 2 drops the label and coin 40 lower.
        float shift = version == 2 ? 40 : 0;

        text.setPosition(getWidth() / 2 - width / 2, getHeight() + 12.5f - shift);
        gold.setPosition(getWidth() / 2 + width / 2 - 24, getHeight() - 24 - shift, Align.center);
        circle.setPosition(gold.getX(Align.center), gold.getY(Align.center), Align.center);
    }
}
