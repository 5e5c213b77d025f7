/*
 * Draws a 100x100 icon that opens the challenges window, with the percent done shown below it and
 * a bubble counting rewards ready to claim. act reads Storage.challengeList every frame before
 * calling super.act, so the text and the bubble are current before their actions run. The bubble
 * hops on a loop while anything waits to be claimed, and it is reset to its anchor when nothing
 * does.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class ButtonChallenges extends AGGroup {

    BitmapTextActor text;

    Bubble bubble;
    Vector2 bubblePos;

    public ButtonChallenges() {
        setSize(100, 100);

        Image image = new Image(TexUtils.getTextureRegion(Regions.ICON_CHALLENGES));
        image.setPosition(getWidth() / 2, getHeight(), Align.top);
        addActor(image);

        text = new BitmapTextActor("0%", Font.fnt_bungee_21);
        text.setPosition(getWidth() / 2, text.getHeightCalculated(), Align.bottom);
        text.setColor(Colors.TEXT_FREE_COINS_TIME);
        addActor(text);

        bubble = new Bubble();
        // The anchor is kept so the bubble can be put back after its hop animation is cleared.
        bubblePos = new Vector2(getWidth() - 15, getHeight() - 15);
        bubble.setPosition(bubblePos.x, bubblePos.y, Align.center);
        // This starting number is replaced, or the bubble hidden, on the first act.
        bubble.setNumber(1);
        bubble.setColor(Colors.BUBBLE_FREE_REWARD);
        addActor(bubble);

        addListener(new TouchUpListener(getWidth(), getHeight()) {
            @Override
            public void touchUpAction() {
                Ref.windowManager.openNewWindow(Window.CHALLENGES);
            }
        });
    }

    @Override
    public void act(float delta) {
        text.setText(Storage.challengeList.getPercentDone() + "%");

        int toClaim = Storage.challengeList.getToClaim();
        if (toClaim > 0) {
            bubble.setVisible(true);
            bubble.setNumber(toClaim);

            // The loop is added only when the bubble has no actions, so it is not stacked every
            // frame. Each cycle waits 2 s, rises 20 px in 0.2 s and bounces 20 px down in 0.4 s,
            // ending where it began.
            if (bubble.getActions().size == 0) {
                bubble.addAction(Actions.forever(
                        Actions.sequence(
                                Actions.delay(2f),
                                Actions.moveBy(0, 20, 0.2f, Interpolation.pow2Out),
                                Actions.moveBy(0, -20, 0.4f, Interpolation.bounceOut)
                        )
                ));
            }
        } else {
            // Clearing can stop the bubble mid-hop, so it is moved back to the saved anchor.
            bubble.setVisible(false);
            bubble.clearActions();
            bubble.setPosition(bubblePos.x, bubblePos.y, Align.center);
        }
        super.act(delta);
    }
}
