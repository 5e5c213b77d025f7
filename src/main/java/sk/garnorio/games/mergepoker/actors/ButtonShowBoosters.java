/*
 * Corner button that opens the boosters line and shows a count bubble of all owned boosters. The
 * constructor builds the background, icon and bubble, stores the bubble's screen centre in
 * Vars.BONUS_STOP, and creates the shared BoostersLine, putting it in Ref.boostersLine before
 * adding it as a child. act refreshes the bubble's visibility, colour and number every frame.
 * startJumpAnimation and stopJumpAnimation add or remove a repeating hop on the bubble while
 * keeping its resting position fixed.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.PositionUtils;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class ButtonShowBoosters extends AGGroup {

    public static final float HEIGHT = 130;
    public static final float WIDTH = 115;

    Image icon;
    Bubble bubble;

    BoostersLine boostersLine;

    Vector2 bubblePos;
    int bubbleAlign;

    public ButtonShowBoosters() {
        this.setSize(WIDTH, HEIGHT);
        setPosition(0, 15, Align.bottomLeft);

        // BG right
        Image bgRight = new Image(TexUtils.getTextureRegion(Regions.BOOSTER_BG_RIGHT));
        bgRight.setPosition(getWidth(), 0, Align.bottomRight);
        addActor(bgRight);

        // BG middle
        Image bgMiddle = new Image(TexUtils.getTextureRegion(Regions.BOOSTER_BG_MIDDLE));
        // The middle piece stretches to fill the width left of the right cap, so the two together
        // span exactly WIDTH (115).
        bgMiddle.setWidth(WIDTH - bgRight.getWidth());
        bgMiddle.setPosition(0, 0, Align.bottomLeft);
        addActor(bgMiddle);

        // ICON
        icon = new Image(TexUtils.getTextureRegion(Regions.ICON_BOOSTERS));
        icon.setPosition(getWidth() - 20, getHeight()/2, Align.right);
        addActor(icon);

        // BUBBLE
        bubble = new Bubble();

        // Resting anchor of the bubble, kept so stopJumpAnimation can snap it back when a hop is
        // cleared partway.
        bubblePos = new Vector2(getWidth() - 5, getHeight() - 5);
        bubbleAlign = Align.topRight;

        bubble.setPosition(bubblePos.x, bubblePos.y, bubbleAlign);
        addActor(bubble);

        // Computed once in the constructor from the bubble's position at that moment and stored as
        // a new Vector2.
        Vars.BONUS_STOP = new Vector2(PositionUtils.getSuperPositionCenter(bubble));

        // BOOSTER LINE
        Ref.boostersLine = new BoostersLine();
        boostersLine = Ref.boostersLine;
        boostersLine.setVisible(false);
        addActor(boostersLine);

        // listeners
        addListener(new TouchUpListener(getWidth(), getHeight()) {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning false means this listener gets no matching touchUp, so the line cannot
                // be reopened while it is shown.
                if(boostersLine.isVisible()) {
                    return false;
                } else {
                    return super.touchDown(event, x, y, pointer, button);
                }
            }

            @Override
            public void touchUpAction() {
                // TouchHelper.buttonBoosters gates the action; taps do nothing while it is false.
                if(TouchHelper.buttonBoosters) {

                    // Hide all others swipe lines
                    Ref.settingsLine.hideLine();

                    Ref.boostersLine.showBoosters();
                    stopJumpAnimation();
                }
            }
        });
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Check visibility
        bubble.setVisible(Ref.windowManager.isVisible(Window.GAME) && Storage.isBoosterUnlocked(Booster.BACK));

        // Count all boosters
        if(getBoostersCount() > 0) {
            bubble.setColor(Colors.BOOSTER_BUBBLE_POSITIVE);
        } else {
            bubble.setColor(Colors.BOOSTER_BUBBLE_ZERO);
        }
        bubble.setNumber(getBoostersCount());
    }

    private int getBoostersCount() {
        // Sum of the four stored counts; for example 2 bombs, 0 swaps, 1 joker and 3 back times
        // give 6, shown in the positive colour.
        return Storage.boosterBomb + Storage.boosterSwap + Storage.boosterJoker + Storage.boosterBackTime;
    }

    public void stopJumpAnimation() {
        bubble.clearActions();
        bubble.setPosition(bubblePos.x, bubblePos.y, bubbleAlign);
    }

    public boolean isAnyBoosterActive() {
        boolean backDisable = Ref.boostersLine.buttonBoosterBack.isInactive();
        boolean bombEnable = !Ref.boostersLine.buttonBoosterBomb.isInactive();
        boolean swapEnable = !Ref.boostersLine.buttonBoosterSwap.isInactive();
        boolean jokerEnable = !Ref.boostersLine.buttonBoosterJoker.isInactive();
        // True when any of the four booster buttons is not inactive; back is read through its
        // inverse, so all four terms mean the same thing.
        return !backDisable || bombEnable || swapEnable || jokerEnable;
    }

    public void startJumpAnimation() {
        // Clearing first keeps a second forever loop from stacking onto the bubble.
        stopJumpAnimation();
        if(!bubble.isVisible()) return;
        // Booster state is read 0.1 s later on the Timer, and the hop is added only if some
        // booster button is active at that point.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if(isAnyBoosterActive()) {
                    // Each cycle waits 15 s, rises 20 over 0.2 s, then bounces 20 back down over
                    // 0.4 s, ending where it started.
                    bubble.addAction(Actions.forever(Actions.sequence(
                            Actions.delay(15f),
                            Actions.moveBy(0, 20, 0.2f, Interpolation.pow2Out),
                            Actions.moveBy(0, -20, 0.4f, Interpolation.bounceOut))));
                }
            }
        }, 0.1f);
    }
}
