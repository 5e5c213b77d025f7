package sk.garnorio.games.mergepoker.shadows;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's GL driver, which Robolectric lacks: before it builds its view, libGDX's
 * AndroidGraphics.checkGL20 asks the driver's EGL (EGLContext.getEGL(), native code) whether a
 * GLES 2 config exists. Robolectric loads javax.* classes such as EGLContext outside its sandbox,
 * so it cannot stand in for them; this shadow answers the question itself: one such config exists.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
