/*
 * Draws one statistics line: a label on the left, a value right-aligned at the row's right edge,
 * and a faint 2-pixel divider along the bottom. The overloads turn numbers into text and fall back
 * to the default stats colour.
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
import sk.garnorio.games.mergepoker.utils.Vars;

public class StatsRow extends AGGroup {

    public static final float PADDING = 10;


    public StatsRow(String left, float right) {
        // Truncates toward zero to one decimal place before formatting. Example: 3.47 becomes
        // 34.7, the cast makes it 34, and dividing by 10 shows "3.4"; a whole value such as 2
        // shows "2.0".
        this(left, String.valueOf((long)(right * 10f) / 10f));
    }

    public StatsRow(String left, long right) {
        this(left, String.valueOf(right));
    }

    public StatsRow(String left, String right) {
        this(left, right, Colors.TEXT_STATS_ROWS);
    }

    public StatsRow(String left, String right, Color color) {
        BitmapTextActor leftActor = getText(left, color);
        BitmapTextActor rightActor = getText(right, color);

        // The row height is the label's height plus PADDING above and below, so both texts are set
        // at the height minus PADDING.
        setSize(Vars.WORLD_WIDTH - 60f, leftActor.getHeight() + PADDING * 2);

        Image line = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        line.setColor(Color.WHITE);
        line.getColor().a = 0.1f;
        line.setSize(getWidth(), 2);
        // Centred on x with bottom alignment, so the full-width divider spans from 0 to the row
        // width along the row's bottom.
        line.setPosition(getWidth() / 2f, 0, Align.bottom);
        addActor(line);

        leftActor.setHorizontalAlign(Align.left);
        leftActor.setPosition(0, getHeight() - PADDING);
        addActor(leftActor);

        rightActor.setHorizontalAlign(Align.right);
        rightActor.setPosition(getWidth(), getHeight() - PADDING);
        addActor(rightActor);
    }

    private BitmapTextActor getText(String value, Color color) {
        BitmapTextActor text = new BitmapTextActor(value, Font.fnt_bungee_24);
        text.setPosition(0, 0);
        text.setHorizontalAlign(Align.left);
        text.setColor(color);
        return text;
    }
}
