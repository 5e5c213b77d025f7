package pl.mk5.gdx.fireapp;

import com.badlogic.gdx.Gdx;

import java.util.Map;

/**
 * Stand-in for gdx-fireapp's GdxFIRAnalytics (not served by any registry here): each event and
 * user property goes to the libGDX log instead of an analytics service.
 */
public class GdxFIRAnalytics {

    private static final GdxFIRAnalytics INSTANCE = new GdxFIRAnalytics();

    public static GdxFIRAnalytics inst() {
        return INSTANCE;
    }

    public void logEvent(String name, Map<String, String> params) {
        Gdx.app.log("GdxFIRAnalytics", "event " + name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        Gdx.app.log("GdxFIRAnalytics", "user property " + name + " = " + value);
    }
}
