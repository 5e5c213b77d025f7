/*
 * Gives an actor's centre in its stage's coordinates, computed into a newly allocated vector.
 */
package sk.garnorio.games.mergepoker.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class PositionUtils {

    public static Vector2 getSuperPositionCenter(Actor actor) {
        return actor.localToStageCoordinates(new Vector2(actor.getWidth()/2, actor.getHeight()/2));
    }

}
