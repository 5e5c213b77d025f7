/*
 * Top strip of the world, HEIGHT tall and anchored to the world's top-left corner. A right column
 * holds Credit, Golds and Level 45 px apart, and a left column holds Experience and GoldMeter 50
 * px apart. Both columns begin 30 px in from the side edges and 30 px plus BORDER_TOP_SHIFT below
 * the top edge. On desktop only, a touch-up listener the size of the group is attached with its
 * touch-up sound turned off.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.utils.Vars;

public class Top extends AGGroup {

    public static final float HEIGHT = Vars.BORDER_TOP_SHIFT + 180;

    private int lastIndex = 6;

    public Top() {
        setSize(Vars.WORLD_WIDTH, HEIGHT);
        setPosition(0, Vars.WORLD_HEIGHT, Align.topLeft);
        addActor(new Credit(getWidth() - 30, getHeight() - 30f - Vars.BORDER_TOP_SHIFT, Align.topRight));
        addActor(new Golds(getWidth() - 30, getHeight() - 30f - Vars.BORDER_TOP_SHIFT - 45f, Align.topRight));
        addActor(new Level(getWidth() - 30, getHeight() - 30f - Vars.BORDER_TOP_SHIFT - 90f, Align.topRight));
        addActor(new Experience(30, getHeight() - 30f - Vars.BORDER_TOP_SHIFT, Align.topLeft));
        addActor(new GoldMeter(30, getHeight() - 30f - Vars.BORDER_TOP_SHIFT - 50f, Align.topLeft));
        if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            addListener(new TouchUpListener(getWidth(), getHeight()) {
                @Override
                public void touchUpAction() {

                }

                @Override
                public boolean isPlayTouchUpSound() {
                    return false;
                }
            });
        }
    }

    private int getLastIndex() {
        if (lastIndex == 2) lastIndex = 6;
        return --lastIndex;
    }
}
