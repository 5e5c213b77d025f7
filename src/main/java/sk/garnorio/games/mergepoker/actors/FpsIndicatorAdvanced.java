/*
 * Debug overlay that does nothing unless Debug.SHOW_FPS_ADVANCED is set. It counts frames and sums
 * the nanoseconds between logEvent calls under named keys plus a running "all" total. Once at
 * least a second has built up, act writes the started-decks count, the FPS and each event's total
 * in milliseconds to a red label, then clears the totals. A caller starts timing with resetTime
 * and calls logEvent after each step, so each step is measured from the previous logEvent or
 * reset.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import java.util.LinkedHashMap;
import java.util.Map;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Debug;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Vars;

public class FpsIndicatorAdvanced extends AGGroup {

    /**
     * Frames counted since the last refresh; it is zeroed at each refresh, so the shown value is
     * the frame count of about the last second.
     */
    int fps;
    float masterTime;

    public FpsIndicatorAdvanced() {
        // With the flag off the label is never created; act and logEvent check the same flag
        // before reaching it.
        if (!Debug.SHOW_FPS_ADVANCED) {
            return;
        }

        setSize(200f, 200f);
        setPosition(Vars.WORLD_WIDTH / 2f, Vars.WORLD_HEIGHT, Align.top);

        text = new BitmapTextActor("", Font.fnt_bungee_21);
        text.setPosition(getWidth() / 2f, getHeight() - 5f);
        text.setHorizontalAlign(Align.center);
        text.setColor(Color.RED);
        text.getColor().a = 0.7f;
        addActor(text);


        setTouchable(Touchable.disabled);
    }

    @Override
    public void act(float delta) {
        if (!Debug.SHOW_FPS_ADVANCED) {
            return;
        }

        masterTime += delta;
        fps++;
        // At 60 fps, after 60 frames of about 0.0167 s masterTime reaches 1 and "FPS 60" is shown;
        // masterTime is then set to 0, so time beyond the second is dropped.
        if (masterTime >= 1f) {
            String info = "";
            info += "decks " + Storage.decksStarted + "\n";
            info += "FPS " + fps + "\n";
            text.setText(info + getInfo());
            masterTime = 0f;
            fps = 0;
        }

        super.act(delta);
    }

    /**
     * Insertion order is kept, so "all", inserted by the first logEvent after a clear, is listed
     * first.
     */
    private LinkedHashMap<String, Long> events = new LinkedHashMap<>();

    long nanoTime;

    BitmapTextActor text;

    private String getInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, Long> entry : events.entrySet()) {
            // Nanoseconds are divided to whole milliseconds, so 2,500,000 ns shows as 2.
            stringBuilder.append(entry.getValue() / 1000000);
            stringBuilder.append(" ");
            stringBuilder.append(entry.getKey().toUpperCase());
            stringBuilder.append("\n");
        }
        // Clearing here makes each refresh show only the time logged since the previous one.
        resetEvents();

        return stringBuilder.toString();
    }

    public void logEvent(String name) {
        if (!Debug.SHOW_FPS_ADVANCED) {
            return;
        }

        // Time since the last logEvent, resetTime or resetEvents, whichever came last.
        long time = System.nanoTime() - nanoTime;

        // Every event is also added to "all"; an event passed the name "all" is therefore counted
        // twice.
        if (!events.containsKey("all")) {
            events.put("all", time);
        } else {
            events.put("all", events.get("all") + time);
        }

        if (!events.containsKey(name)) {
            events.put(name, time);
        } else {
            events.put(name, events.get(name) + time);
        }

        resetTime();
    }

    public void resetTime() {
        nanoTime = System.nanoTime();
    }

    private void resetEvents() {
        if (!Debug.SHOW_FPS_ADVANCED) {
            return;
        }

        events.clear();
        nanoTime = System.nanoTime();
    }
}
