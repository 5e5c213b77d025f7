/*
 * Draws the experience meter with an icon, a percent label and a gain label, and counts a pending
 * experience gain down into the meter one point per timer tick. act computes the fill from
 * Storage.xp minus the not yet shown Storage.xpAdd, so as runAddAnimation lowers xpAdd the meter
 * climbs toward xp. The constructor registers the instance in Ref and publishes a start point in
 * Vars for the star effect.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.AI;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class Experience extends AGGroup {

    Meter meter;

    public Experience(float x, float y, int align) {
        // Publishes this instance through a shared static, so the most recently built one is what
        // other code reaches.
        Ref.experience = this;

        meter = new Meter(Colors.METER_XP, Colors.METER_XP_BG);
        setSize(meter.getWidth(), meter.getHeight());
        setPosition(x, y, align);

        addActor(meter);

        icon = new Image(TexUtils.getTextureRegion(Regions.STAR_METER));
        icon.setPosition(20f, getHeight() / 2f, Align.center);
        icon.setColor(Color.BLACK);
        icon.getColor().a = 0.8f;
        addActor(icon);

        text = new BitmapTextActor("-", Font.fnt_bungee_24);
        text.setPosition(icon.getX(Align.right)+8f, text.getHeightCalculated()+12f , Align.left);
        text.setHorizontalAlign(Align.left);
        text.setColor(Color.BLACK);
        text.getColor().a = 0.9f;
        addActor(text);

        info = new BitmapTextActor("-", Font.fnt_bungee_24);
        info.setPosition(getWidth() + 7, info.getHeightCalculated()+11f , Align.left);
        info.setHorizontalAlign(Align.left);
        info.setColor(Colors.METER_XP);
        info.getColor().a = 0.9f;
        addActor(info);

        // Computed from this group's width and height and the world top, not from the position
        // passed in.
        Vars.STAR_START = new Vector2(getWidth()+30+30, Vars.WORLD_HEIGHT-30-Vars.BORDER_TOP_SHIFT-getHeight()/2f);
    }

    Image icon;
    BitmapTextActor text;
    BitmapTextActor info;

    @Override
    public void act(float delta) {
        super.act(delta);

        // Example: xp 150, xpAdd 50 and a level-up cost of 400 give (150 − 50) / 400 = 0.25.
        float percent = MathUtils.clamp( (float)(Storage.xp - Storage.xpAdd) / Storage.getLevelUpXP(), 0.0f, 1.0f);

        // fix precision
        float percentRound = MathUtils.clamp(((int)(percent * 1000)) / 10.0f, 0.0f, 100f);

        // The percent is truncated, not rounded, to one decimal: 0.12345 becomes 123 / 10 = 12.3.
        text.setText(percentRound+"%");

        meter.setPercent(percent);


        if(Storage.xpAdd > 0) {
            // The gain label is computed once per gain and kept while xpAdd counts down; it resets
            // only after xpAdd reaches zero.
            if(MathUtils.isZero(xpAddPercent)) {

                xpAddPercent = (float)Storage.xpAdd / Storage.getLevelUpXP();
                xpAddPercent = MathUtils.clamp(xpAddPercent, 0.0f, 1.0f);

                if(xpAddPercent > 0.01) {
                    // Gains above 1% show one decimal, smaller ones two. Example: 3 of 400 is
                    // 0.0075, so 75 / 100 gives "+0.75%".
                    xpAddPercent = ((int)(xpAddPercent * 1000)) / 10.0f;
                } else {
                    xpAddPercent = ((int)(xpAddPercent * 10000)) / 100.0f;
                }

                info.setText("+"+xpAddPercent+"%");
            }
        } else {
            xpAddPercent = 0;
            info.setText("");
        }
    }

    float xpAddPercent = 0;

    public void runAddAnimation() {

        if(Storage.xpAdd > 0) {

            // Touch is locked under this class's simple name and unlocked under the same name when
            // the count reaches zero.
            TouchHelper.disableStage(getClass().getSimpleName());

            float delay = 1.0f;
            // Longer gains tick faster, within 5–50 ms. Example: xpAdd 10 gives 0.1, clamped to
            // 0.05; xpAdd 1000 gives 0.001, clamped to 0.005.
            float tickInterval = MathUtils.clamp(1f / Storage.xpAdd, 0.005f, 0.05f);
            if(AI.RUN && AI.USE_SUPERSPEED) {
                delay = 0.1f;
                tickInterval = 0.01f;
            }

            // A repeat count of xpAdd − 1 runs the task xpAdd times in total, one decrement per
            // run, so the last run brings xpAdd to zero.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    if (Storage.xpAdd > 0) {
                        Storage.xpAdd -= 1l;

                        if(Storage.xpAdd <= 0) {
                            TouchHelper.enableStage(Experience.this.getClass().getSimpleName());

                            // run moving star effect
                            if(Storage.xp >= Storage.getLevelUpXP()) {
                                Ref.movingStar.runAction(Storage.getLevelUpXP());
                            }
                        }
                    }
                }
            }, delay, tickInterval, (int)(Storage.xpAdd -1) );
        }
    }
}
