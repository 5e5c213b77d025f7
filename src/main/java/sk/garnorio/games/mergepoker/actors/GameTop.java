/*
 * Places a 135-high header block inset 30 units from each side, with its bottom edge Top.HEIGHT
 * plus 100 below the world top, holding CityInfo at the bottom right, WinInfo at the bottom left
 * and an orange DebugBackground.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Vars;

public class GameTop extends AGGroup {

    public GameTop() {
        setSize(Vars.WORLD_WIDTH - 60f, 135f);
        setPosition(30f, Vars.WORLD_HEIGHT - Top.HEIGHT - 100f, Align.bottomLeft);

        addActor(new DebugBackground(Color.ORANGE));

        addActor(new CityInfo(getWidth(), 1f, Align.bottomRight));

        addActor(new WinInfo(0f, 0f, Align.bottomLeft));
    }
}
