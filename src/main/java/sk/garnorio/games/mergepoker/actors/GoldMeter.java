/*
 * Shows progress of Storage.points toward GoldSettings.GOLD_POINTS_BORDER. Every frame act shows
 * the settled points, meaning points minus the pending pointsAdd, as a truncated percent and a bar
 * fill, and the pending amount as "+N%" beside the bar. runAddAnimation drains pointsAdd one point
 * per timer tick so the bar climbs; the tick that drains the last point starts Ref.movingGold when
 * points have reached the border. The constructor registers itself in Ref.goldMeter and sets
 * Vars.GOLD_START.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mergepoker.data.GoldSettings;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.AI;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class GoldMeter extends AGGroup {

    Meter meter;
    Image icon;
    BitmapTextActor text;
    BitmapTextActor info;

    public GoldMeter(float x, float y, int align) {
        Ref.goldMeter = this;

        meter = new Meter(Colors.METER_GOLD, Colors.METER_GOLD_BG);
        setSize(meter.getWidth(), meter.getHeight());
        setPosition(x, y, align);
        addActor(meter);

        icon = new Image(TexUtils.getTextureRegion(Regions.GOLD_METER));
        icon.setPosition(20f, getHeight() / 2f, Align.center);
        icon.setColor(Color.BLACK);
        icon.getColor().a = 0.8f;
        addActor(icon);

        text = new BitmapTextActor("-", Font.fnt_bungee_24);
        text.setPosition(icon.getX(Align.right) + 8f, text.getHeightCalculated() + 12f, Align.left);
        text.setHorizontalAlign(Align.left);
        text.setColor(Color.BLACK);
        text.getColor().a = 0.9f;
        addActor(text);

        info = new BitmapTextActor("-", Font.fnt_bungee_24);
        // The info label sits 7 units past the meter's right edge, outside the group's bounds.
        info.setPosition(getWidth() + 7f, info.getHeightCalculated() + 11f, Align.left);
        info.setHorizontalAlign(Align.left);
        info.setColor(Colors.METER_GOLD);
        info.getColor().a = 0.9f;
        addActor(info);

        Vars.GOLD_START = new Vector2(
                getWidth() + 30f + 30f,
                Vars.WORLD_HEIGHT - 30f - Vars.BORDER_TOP_SHIFT - 50f - getHeight() / 2f);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // the meter is full at 120 points
        float percent = (Storage.points - Storage.pointsAdd) / (float) GoldSettings.GOLD_POINTS_BORDER;
        // Truncates to one decimal: 45 of 120 gives 0.375, then 375, then 37.5%.
        float percentShown = (int) (percent * 1000f) / 10f;
        // This clamp only lifts negatives to 0, so the text can read above 100% while the bar fill
        // below is held to 1.
        percentShown = MathUtils.clamp(percentShown, 0f, percentShown);
        text.setText(percentShown + "%");
        meter.setPercent(MathUtils.clamp(percent, 0f, 1f));

        if (Storage.pointsAdd > 0) {
            // Computed only while zero, so the label keeps the starting pending total instead of
            // shrinking during the drain; it is zeroed again once pointsAdd reaches 0.
            if (MathUtils.isZero(pointsAddPercent)) {
                pointsAddPercent = Storage.pointsAdd / (float) GoldSettings.GOLD_POINTS_BORDER;
                pointsAddPercent = MathUtils.clamp(pointsAddPercent, 0f, pointsAddPercent);
                pointsAddPercent = (int) (pointsAddPercent * 1000f) / 10f;
                info.setText("+" + pointsAddPercent + "%");
            }
        } else {
            pointsAddPercent = 0f;
            info.setText("");
        }
    }

    float pointsAddPercent;

    public void runAddAnimation() {
        if (Storage.pointsAdd > 0) {
            float delay = 1f;

            // The tick interval shrinks with the amount within 0.005 to 0.05 s: 10 points give
            // 1/10 = 0.1, clamped to 0.05, so the ticks after the first take 9 × 0.05 = 0.45 s.
            float interval = MathUtils.clamp(1f / Storage.pointsAdd, 0.005f, 0.05f);

            // During superspeed AI runs both the delay and the interval are cut short.
            if (AI.RUN && AI.USE_SUPERSPEED) {
                delay = 0.1f;

                interval = 0.01f;
            }

            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    // The task checks again on every tick, so it never takes pointsAdd below zero
                    // if it was lowered in the meantime.
                    if (Storage.pointsAdd > 0) {
                        Storage.pointsAdd--;

                        // Only the tick that empties the pending points can start the moving-gold
                        // action.
                        if (Storage.pointsAdd == 0 && Storage.points >= GoldSettings.GOLD_POINTS_BORDER) {
                            Ref.movingGold.runAction();
                        }
                    }
                }
            }, delay, interval, (int) (Storage.pointsAdd - 1));
        }
    }
}
