/*
 * Turns encoded image bytes into a TextureRegion that a SpriteBatch can draw. The bytes are
 * decoded into a Pixmap and copied into the top-left corner of a larger Pixmap whose sides are
 * rounded up to powers of two. That canvas is uploaded as a Texture, and the returned region is
 * clipped back to the original size. The callback overload builds the region and hands it over on
 * the same thread.
 */
package pl.mk5.gdx.fireapp.storage;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

import pl.mk5.gdx.fireapp.functional.Consumer;

/**
 * Helper class for resizing and displaying images
 * Input: image bytes
 * Output: SpriteBatch friendly image
 */
public class ImageHelper {
    public TextureRegion createTextureFromBytes(byte[] bytes) {
        Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);

        int w = pixmap.getWidth();
        int h = pixmap.getHeight();
        // A 300x200 image gets a 512x256 canvas, and the region then covers only pixels 0..300 by
        // 0..200 of it.
        int powerOfTwoWidth = MathUtils.nextPowerOfTwo(w);
        int powerOfTwoHeight = MathUtils.nextPowerOfTwo(h);
        Pixmap potPixmap = new Pixmap(powerOfTwoWidth, powerOfTwoHeight, pixmap.getFormat());
        potPixmap.drawPixmap(
                pixmap,
                0, 0,
                0, 0,
                pixmap.getWidth(),
                pixmap.getHeight()
        );
        // Both Pixmaps are freed once their pixels are copied or uploaded, while the Texture stays
        // alive because the returned region refers to it.
        pixmap.dispose();

        TextureRegion region = new TextureRegion(new Texture(potPixmap), 0, 0, w, h);
        potPixmap.dispose();

        return region;
    }

    public void createTextureFromBytes(byte[] bytes, Consumer<TextureRegion> callback) {
        callback.accept(createTextureFromBytes(bytes));
    }
}
