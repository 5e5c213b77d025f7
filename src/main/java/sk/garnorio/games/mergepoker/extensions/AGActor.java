/*
 * Scene2D actor that works like Actor but skips drawing while hidden or fully transparent.
 */
package sk.garnorio.games.mergepoker.extensions;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class AGActor extends Actor {

    public AGActor() {
        super();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // MathUtils.isZero uses a float tolerance, so an alpha that is merely near zero also skips
        // the draw.
        if (isVisible() && !MathUtils.isZero(getColor().a)) {
            super.draw(batch, parentAlpha);
        }
    }

}
