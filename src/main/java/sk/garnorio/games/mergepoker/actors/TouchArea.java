/*
 * Invisible group over the card grid that receives selection gestures through a new
 * SelectCardsListener. It also publishes that listener in Ref.
 */
package sk.garnorio.games.mergepoker.actors;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.SelectCardsListener;
import sk.garnorio.games.mergepoker.utils.Ref;

public class TouchArea extends AGGroup {

    public TouchArea() {
        // Bounds are copied once here, so Ref.grid must already exist and be placed; a later move
        // of the grid is not followed.
        setSize(Ref.grid.getWidth(), Ref.grid.getHeight());
        setPosition(Ref.grid.getX(), Ref.grid.getY());

        Ref.selectCardsListener = new SelectCardsListener();
        addListener(Ref.selectCardsListener);
    }

}
