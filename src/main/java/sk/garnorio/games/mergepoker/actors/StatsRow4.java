/*
 * Draws one row of the winning-hands table: a title on the left and three right-aligned columns
 * 130 apart, ending at the row's right edge, over a faint divider line. All text uses the stats
 * row colour.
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

public class StatsRow4 extends AGGroup {

    public static final float PADDING = 10;


    public StatsRow4(String title, long col1, long col2, long col3) {
        // Any count of zero or below is shown as an empty cell, so a hand never seen leaves its
        // column blank rather than showing 0.
        this(title, col1 > 0 ? String.valueOf(col1) : "", col2 > 0 ? String.valueOf(col2) : "", col3 > 0 ? String.valueOf(col3) : "");
    }

    public StatsRow4(String title, String col1, String col2, String col3) {
        BitmapTextActor leftActor = getText(title);
        BitmapTextActor col1Actor = getText(col1);
        BitmapTextActor col2Actor = getText(col2);
        BitmapTextActor col3Actor = getText(col3);

        // Uses the same height rule as StatsRow, so mixed rows stack evenly when their fonts
        // match.
        setSize(Vars.WORLD_WIDTH - 60f, leftActor.getHeight() + PADDING * 2);

        Image line = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        line.setColor(Color.WHITE);
        line.getColor().a = 0.1f;
        line.setSize(getWidth(), 2);
        line.setPosition(getWidth() / 2f, 0, Align.bottom);
        addActor(line);

        leftActor.setHorizontalAlign(Align.left);
        leftActor.setPosition(0, getHeight() - PADDING);
        addActor(leftActor);

        col1Actor.setHorizontalAlign(Align.right);
        // The right edges sit at the width minus 260, the width minus 130, and the width itself,
        // giving each value column a 130-wide slot.
        col1Actor.setPosition(getWidth() - 130 * 2, getHeight() - PADDING);
        addActor(col1Actor);

        col2Actor.setHorizontalAlign(Align.right);
        col2Actor.setPosition(getWidth() - 130, getHeight() - PADDING);
        addActor(col2Actor);

        col3Actor.setHorizontalAlign(Align.right);
        col3Actor.setPosition(getWidth(), getHeight() - PADDING);
        addActor(col3Actor);
    }

    /**
     * Every cell, including empty ones, gets an actor of its own, so the column positions above
     * apply even when a cell is blank.
     */
    private BitmapTextActor getText(String value) {
        BitmapTextActor text = new BitmapTextActor(value, Font.fnt_bungee_24);
        text.setPosition(0, 0);
        text.setHorizontalAlign(Align.left);
        text.setColor(Colors.TEXT_STATS_ROWS);
        return text;
    }
}
