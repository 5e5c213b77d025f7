/*
 * Icon that counts down to the next free-coin reward and opens the free-coins dialog when a touch
 * is released. Each frame, act reads the remaining milliseconds. At zero it shows "COLLECT" with a
 * bubble fixed at 1, and starts an endless hop if none is running. Otherwise it shows
 * minutes:seconds, hides the bubble, cancels the hop and snaps the bubble back to rest.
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

public class ButtonFreeCoins extends AGGroup {


    Bubble bubble;
    BitmapTextActor text;
    /**
     * The bubble's rest point, 15 units in from the top-right corner. It is restored whenever the
     * hop is cancelled, so a half-finished hop leaves no offset.
     */
    Vector2 bubblePos;


    public ButtonFreeCoins() {
        setSize(100, 100);

        Image image;
        image = new Image(TexUtils.getTextureRegion(Regions.ICON_FREE_COINS));
        image.setPosition(getWidth() / 2, getHeight(), Align.top);
        addActor(image);


        // Placeholder text that the first act replaces.
        text = new BitmapTextActor("CAS", Font.fnt_bungee_21);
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
                Ref.dialogsGroup.openDialog(Dialogs.FREE_COINS);

            }
        });
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Clamping between 0 and the value itself only lifts negatives to zero; for example, −5000
        // becomes 0 and 90000 stays 90000.
        long millisToFreeCoins = MathUtils.clamp(Storage.getMillsSecondsToFreeCoins(), 0, Storage.getMillsSecondsToFreeCoins());
        if (millisToFreeCoins <= 0) {
            text.setText("COLLECT");
            text.setColor(Colors.BUBBLE_FREE_REWARD);
            bubble.setVisible(true);
            if(bubble.getActions().size == 0){
                // Each cycle waits 2 s, rises 20 in 0.2 s, then drops 20 in 0.4 s with a bounce,
                // so the bubble always ends back at its rest height.
                bubble.addAction(Actions.forever(Actions.sequence(Actions.delay(2f), Actions.moveBy(0, 20, 0.2f, Interpolation.pow2Out), Actions.moveBy(0, -20, 0.4f, Interpolation.bounceOut))));
            }
        } else {
            text.setColor(Colors.TEXT_FREE_COINS_TIME);
            text.setText(DateUtils.formatAbsoluteMMSS(millisToFreeCoins));
            bubble.setVisible(false);
            bubble.clearActions();
            bubble.setPosition(bubblePos.x, bubblePos.y, Align.center);
        }

    }
}
