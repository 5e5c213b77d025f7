/*
 * Builds a reward toast with a fixed heading and one row for each positive amount, in a fixed
 * order: coins, golds, backs, bombs, swaps, jokers. The constructor counts the rows first, so that
 * init gets the final height before any row is placed. addRow keeps textPos, iconPos and index
 * between calls. The first row fixes the horizontal centering, and each later row reuses those x
 * values, moved down by PLUS_SHIFT per index. The display time grows with the row count, and
 * equality is identity.
 */
package sk.garnorio.games.mergepoker.toast;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Chars;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class ToastReceivedSomething extends AbstractToast
{
    /**
     * Horizontal space between a row's number and its icon.
     */
    private static final float GAP = 10;
    private static final float ICON_SIZE = 32;
    /**
     * Vertical step between rows, also used to size the panel height.
     */
    private static final float PLUS_SHIFT = 44;

    /**
     * Count of positive inputs; it drives both the panel height and getDuration.
     */
    private int rowCount = 0;

    private int index;
    /**
     * textPos and iconPos are the anchors of the first row; they stay null until addRow runs the
     * first time.
     */
    private Vector2 textPos;
    private Vector2 iconPos;

    public ToastReceivedSomething(int coins, int golds, int backs, int bombs, int swaps, int jokers)
    {
        if (coins > 0)  rowCount++;
        if (golds > 0)  rowCount++;
        if (backs > 0)  rowCount++;
        if (bombs > 0)  rowCount++;
        if (swaps > 0)  rowCount++;
        if (jokers > 0)  rowCount++;

        // With no positive input, init is never called and no actors are added; getDuration still
        // returns 2.
        if (rowCount == 0) return;

        // Three rows, for example, give a height of 96 + 3 * 44 = 228.
        init(320, 96 + rowCount * PLUS_SHIFT);

        BitmapTextActor textActor = new BitmapTextActor("YOU JUST RECEIVED", Font.fnt_bungee_24);
        textActor.setColor(Colors.TEXT_COINS);
        textActor.setPosition(getWidth() / 2, getHeight()- 20);
        addActor(textActor);

        index = 0;
        textPos = null;
        iconPos = null;

        if (coins > 0) addRow(coins, RowType.COINS);
        if (golds > 0) addRow(golds, RowType.GOLDS);
        if (backs > 0) addRow(backs, RowType.BACK);
        if (bombs > 0) addRow(bombs, RowType.BOMB);
        if (swaps > 0) addRow(swaps, RowType.SWAP);
        if (jokers > 0) addRow(jokers, RowType.JOKER);

    }

    private void addRow(int value, RowType type)
    {
        if (textPos == null) {
            textPos = new Vector2(0, getHeight() - 90);
        }

        // Boosters get the multiplication-sign suffix from getItemTitleAdd; coins and golds show
        // the bare number.
        BitmapTextActor textActor = new BitmapTextActor(String.valueOf(value) + getItemTitleAdd(type), Font.fnt_bungee_40);
        textActor.setColor(getItemColor(type));
        // Row n sits n * 44 below the first row's baseline.
        textActor.setPosition(textPos.x, textPos.y - index*PLUS_SHIFT);
        textActor.setHorizontalAlign(Align.right);
        addActor(textActor);

        if (iconPos == null) {
            // The icon centre comes from the first text actor: its y, minus half its height, minus
            // 2.5; later rows only add the index offset.
            iconPos = new Vector2(0, textActor.getY() - textActor.getHeight()/2 - 2.5f);
        }
        Image icon = new Image(TexUtils.getTextureRegion(getItemIcon(type)));
        icon.setPosition(iconPos.x, iconPos.y - index*PLUS_SHIFT, Align.center);
        addActor(icon);

        // x is still 0 only on the first call, so the centering uses the first row's text width,
        // and later right-aligned rows share its right end. Example: panel width 320 and text
        // width 60 give rowWidth 102, text x 169 and icon centre 195, leaving a 10 px gap before
        // the icon's left edge at 179.
        if (textPos.x == 0) {
            float rowWidth = textActor.getWidth() + GAP + ICON_SIZE;
            textPos.x = getWidth()/2 - rowWidth/2 + textActor.getWidth();
            textActor.setX(textPos.x);

            iconPos.x = getWidth()/2 + rowWidth/2 - ICON_SIZE/2;
            icon.setX(iconPos.x, Align.center);
        }

        index++;
    }

    /**
     * Boosters get Chars.MULTIPLICATION; any other type gets an empty suffix.
     */
    private String getItemTitleAdd(RowType type)
    {
        switch (type)
        {
            case BACK:
            case BOMB:
            case SWAP:
            case JOKER:
                return Chars.MULTIPLICATION;
        }
        return "";
    }

    /**
     * Golds use TEXT_GOLDS; every other listed type uses TEXT_COINS.
     */
    private Color getItemColor(RowType type)
    {
        switch (type)
        {
            case BACK:
            case BOMB:
            case SWAP:
            case JOKER:
            case COINS:
                return Colors.TEXT_COINS;

            case GOLDS:
                return Colors.TEXT_GOLDS;
        }
        return null;
    }

    private Regions getItemIcon(RowType type)
    {
        switch (type)
        {
            case BACK:
                return Regions.ICON_BOOSTER_BACK_SMALL;
            case BOMB:
                return Regions.ICON_BOOSTER_BOMB_SMALL;
            case SWAP:
                return Regions.ICON_BOOSTER_SWAP_SMALL;
            case JOKER:
                return Regions.ICON_BOOSTER_JOKER_SMALL;

            case COINS:
                return Regions.COIN_SMALL;

            case GOLDS:
                return Regions.GOLD;
        }
        return null;
    }

    @Override
    float getDuration()
    {
        // More than two rows stay 3 seconds; one or two rows stay 2.
        if (rowCount > 2)
            return 3f;
        else
            return 2;
    }

    @Override
    public boolean equals(Object obj)
    {
        return this == obj;
    }

}
