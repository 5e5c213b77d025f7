/*
 * Scene2D group that skips drawing itself and all its children while hidden or fully transparent.
 */
package sk.garnorio.games.mergepoker.extensions;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;

public class AGGroup extends Group {

    public AGGroup() {
        super();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Children are drawn only through super.draw, so this one check hides the whole subtree.
        if (isVisible() && !MathUtils.isZero(getColor().a)) {
            super.draw(batch, parentAlpha);
        }
    }

}
