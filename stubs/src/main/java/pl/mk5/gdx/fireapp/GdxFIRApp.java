package pl.mk5.gdx.fireapp;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for gdx-fireapp's GdxFIRApp (not served by any registry here): configuring the
 * analytics and crash-report service only notes it in the libGDX log.
 */
public class GdxFIRApp {

    private static final GdxFIRApp INSTANCE = new GdxFIRApp();

    public static GdxFIRApp inst() {
        return INSTANCE;
    }

    public void configure() {
        Gdx.app.log("GdxFIRApp", "configured");
    }
}
