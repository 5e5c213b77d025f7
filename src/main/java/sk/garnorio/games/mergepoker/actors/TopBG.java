/*
 * Background panel the size of Top, centred horizontally and hanging from the world's top edge, so
 * it covers the same strip.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.utils.Vars;

public class TopBG extends BGWithoutAlpha {

    public TopBG() {
        super(
            Vars.WORLD_WIDTH,
            Top.HEIGHT,
            Vars.WORLD_WIDTH / 2f, Vars.WORLD_HEIGHT,
            Align.top
        );
    }
}
