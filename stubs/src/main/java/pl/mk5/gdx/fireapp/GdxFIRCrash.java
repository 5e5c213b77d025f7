package pl.mk5.gdx.fireapp;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for gdx-fireapp's GdxFIRCrash (not served by any registry here): crash-report lines go
 * to the libGDX log instead of a crash-report service.
 */
public class GdxFIRCrash {

    private static final GdxFIRCrash INSTANCE = new GdxFIRCrash();

    public static GdxFIRCrash inst() {
        return INSTANCE;
    }

    public void initialize() {
        Gdx.app.log("GdxFIRCrash", "initialized");
    }

    public void log(String message) {
        Gdx.app.error("GdxFIRCrash", message);
    }
}
