/*
 * Icon that opens a wheel window: the golden wheel while golden spins are stored, otherwise the
 * lucky wheel. Each frame, act shows "FREE SPIN" and a hopping bubble counting the available spins
 * when the lucky-wheel timer has run out or golden spins remain. Otherwise it shows the remaining
 * time, hides the bubble, and resets it. The children are updated before super.act runs.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.DateUtils;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class ButtonFreeWheel extends AGGroup {


    Bubble bubble;
    BitmapTextActor text;
    Vector2 bubblePos;


    public ButtonFreeWheel() {
        setSize(100, 100);

        Image image;
        image = new Image(TexUtils.getTextureRegion(Regions.ICON_FREE_WHEEL));
        image.setPosition(getWidth() / 2, getHeight(), Align.top);
        addActor(image);


        text = new BitmapTextActor("X", Font.fnt_bungee_21);
        text.setPosition(getWidth() / 2, text.getHeightCalculated(), Align.bottom);
        text.setColor(Colors.TEXT_FREE_COINS_TIME);
        addActor(text);

        bubble = new Bubble();
        bubblePos = new Vector2(getWidth() - 15, getHeight() - 15);
        bubble.setPosition(bubblePos.x, bubblePos.y, Align.center);
        bubble.setNumber(1);
        bubble.setColor(Colors.BUBBLE_FREE_REWARD);
        addActor(bubble);


        addListener(new TouchUpListener(getWidth(), getHeight()) {
            @Override
            public void touchUpAction() {
                // Golden spins take priority; with goldenWheel at 2 and the lucky timer ready, a
                // tap still opens the golden wheel.
                if (Storage.goldenWheel > 0) {
                    Ref.windowManager.openNewWindow(Window.GOLDEN_WHEEL);
                } else {
                    Ref.windowManager.openNewWindow(Window.LUCKY_WHEEL);
                }

            }
        });
    }

    @Override
    public void act(float delta) {
        // Clamping between 0 and the value itself turns negative values into 0 and leaves positive
        // ones unchanged.
        long millisToLuckyWheel = MathUtils.clamp(Storage.getMillsSecondsToLuckyWheel(), 0, Storage.getMillsSecondsToLuckyWheel());
        if (millisToLuckyWheel <= 0 || Storage.goldenWheel > 0) {
            text.setText("FREE SPIN");
            text.setColor(Colors.BUBBLE_FREE_REWARD);
            bubble.setVisible(true);
            // The count is one for a ready lucky spin plus each golden spin; for example, a ready
            // timer with goldenWheel 2 gives 3, and a running timer with goldenWheel 1 gives 1.
            int wheels = millisToLuckyWheel <= 0 ? 1 : 0;
            wheels += Storage.goldenWheel;
            bubble.setNumber(wheels);
            if (bubble.getActions().size == 0) {
                // The hop is added only when the bubble has no actions, so it is not restarted
                // every frame.
                bubble.addAction(Actions.forever(Actions.sequence(Actions.delay(2f), Actions.moveBy(0, 20, 0.2f, Interpolation.pow2Out), Actions.moveBy(0, -20, 0.4f, Interpolation.bounceOut))));
            }
        } else {
            // This branch runs only when the timer is above zero and no golden spins are stored.
            text.setColor(Colors.TEXT_FREE_COINS_TIME);
            text.setText(DateUtils.formatTimeAuto(millisToLuckyWheel));
            bubble.setVisible(false);
            bubble.clearActions();
            // Snapping back after clearActions removes any offset left by a hop cut off midway.
            bubble.setPosition(bubblePos.x, bubblePos.y, Align.center);
        }

        super.act(delta);
    }
}
