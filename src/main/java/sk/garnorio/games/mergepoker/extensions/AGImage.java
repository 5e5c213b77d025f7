/*
 * Scene2D image, empty or built from a texture region, that skips drawing while hidden or fully
 * transparent.
 */
package sk.garnorio.games.mergepoker.extensions;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class AGImage extends Image {

    public AGImage() {
        super();
    }

    /**
     * Image wraps the region in a drawable, so the region's size sets the image's preferred size.
     */
    public AGImage(TextureRegion region) {
        super(region);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // An alpha within MathUtils float tolerance of zero also counts as transparent.
        if (isVisible() && !MathUtils.isZero(getColor().a)) {
            super.draw(batch, parentAlpha);
        }
    }

}
