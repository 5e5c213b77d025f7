/*
 * Checks that ImageHelper.createTextureFromBytes turns PNG bytes into a texture with power-of-two
 * sides and hands back a region cropped to the image's own size. GameHarness.gdx sets up libGDX
 * once before the tests.
 */
package pl.mk5.gdx.fireapp.storage;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import sk.garnorio.games.mergepoker.GameHarness;

public class ImageHelperTest {

    @BeforeClass
    public static void gdx() {
        GameHarness.gdx();
    }

    @Test
    public void imageIsPaddedToPowerOfTwoSidesAndCroppedBack() throws IOException {
        TextureRegion[] received = new TextureRegion[1];
        // The region comes back through a callback, so a one-element array carries it out of the
        // lambda.
        new ImageHelper().createTextureFromBytes(png(300, 200), region -> received[0] = region);
        TextureRegion region = received[0];

        // 300 rounds up to 512 and 200 to 256.
        assertEquals(512, region.getTexture().getWidth());
        assertEquals(256, region.getTexture().getHeight());
        assertEquals(0, region.getRegionX());
        assertEquals(0, region.getRegionY());
        assertEquals(300, region.getRegionWidth());
        assertEquals(200, region.getRegionHeight());
    }

    private static byte[] png(int width, int height) throws IOException {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new PixmapIO.PNG().write(out, pixmap);
        pixmap.dispose();
        return out.toByteArray();
    }

}
