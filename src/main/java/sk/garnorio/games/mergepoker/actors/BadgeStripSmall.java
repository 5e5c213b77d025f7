package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;

import sk.garnorio.games.mergepoker.utils.Regions;

/**
 * Thin badge stripe: BadgeStripBig's caps and stretched middle, from the thin regions.
 */
public class BadgeStripSmall extends BadgeStripBig {

    public BadgeStripSmall(Color color, float width) {
        super(color, width, Regions.BADGE_LINE_SMALL_LEFT, Regions.BADGE_LINE_SMALL_MIDDLE, Regions.BADGE_LINE_SMALL_RIGHT);
    }
}
