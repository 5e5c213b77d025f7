/*
 * Spin button for the golden wheel that either uses a stored golden-wheel spin or, when none are
 * left, starts a store purchase of the GOLDEN_WHEEL item. Storage.goldenWheel decides the mode:
 * act shows the price and the 3× SPIN label when it is not positive, and otherwise the SPIN text
 * with the remaining count. A tap in spin mode disables the stage through TouchHelper and calls
 * goldenWheel.spin with this button. wheelIsSpinning then dims the button and stops its shine
 * until reset() is called.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mergepoker.data.ShopItem;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.toast.ToastCheckNetwork;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class ButtonSpinGoldenWheel extends AGGroup {

    /**
     * Kept so the anonymous listener can pass the button itself to goldenWheel.spin, because this
     * inside the listener refers to the listener.
     */
    ButtonSpinGoldenWheel thisButton = this;

    Image buttonActive;
    BitmapTextActor textSpin;
    ParticleEffectActor effect;

    private final TextPrice textPrice;
    private final BitmapTextActor textAbove;
    private final BitmapTextActor textBelow;

    boolean wheelIsSpinning;

    public ButtonSpinGoldenWheel(GoldenWheel goldenWheel) {
        // button active
        buttonActive = new Image(TexUtils.getTextureRegion(Regions.BUTTON_GOLDEN));
        this.setSize(buttonActive.getWidth(), buttonActive.getHeight());
        buttonActive.setPosition(getWidth()/2, getHeight()/2, Align.center);
        addActor(buttonActive);

        // effect shine
        effect = new ParticleEffectActor("button.p", TexUtils.gameTextureAtlas);
        effect.setPosition(getWidth()/2, getHeight()/2);
        addActor(effect);

        // text active
        textSpin = new BitmapTextActor("SPIN", Font.fnt_bungee_40);
        textSpin.setColor(Color.BLACK);
        textSpin.getColor().a = 0.8f;
        textSpin.setPosition(getWidth()/2, getHeight()/2 + textSpin.getHeightCalculated()/2, Align.center);
        textSpin.setVisible(false);
        addActor(textSpin);

        // disable effect center completely
        effect.getEffect().findEmitter("center").getEmission().setHigh(0);
        effect.start();

        // text price
        textPrice = new TextPrice(ShopItem.GOLDEN_WHEEL);
        textPrice.setPosition(getWidth()/2, getHeight()/2, Align.center);
        addActor(textPrice);

        // text purchased above
        textAbove = new BitmapTextActor("3× SPIN", Font.fnt_bungee_24);
        textAbove.setColor(Colors.TEXT_GOLDS);
        textAbove.setPosition(getWidth()/2, getHeight() + 24, Align.center);
        addActor(textAbove);

        // text purchased below
        textBelow = new BitmapTextActor("REMAINING SPINS 0", Font.fnt_bungee_24);
        textBelow.setColor(Colors.TEXT_GOLDS);
        textBelow.getColor().a = 0.5f;
        textBelow.setPosition(getWidth()/2, -10, Align.center);
        addActor(textBelow);

        // listeners
        this.addListener(new TouchUpListener(getWidth(), getHeight()) {
            @Override
            public void touchUpAction() {
                // This method does not decrement Storage.goldenWheel; the remaining count in act
                // changes only when that field changes.
                if(isPurchased()) {
                    // deactivate the rest other stuff actions
                    TouchHelper.disableStage(getClass().getSimpleName());
                    goldenWheel.spin(thisButton); // spin wheel
                    // Set after the spin starts and cleared only by reset, so the button stays
                    // dimmed until reset is called.
                    wheelIsSpinning = true;
                } else {
                    if (Ref.networkUtils.isConnectedToNetwork()) {
                        Ref.processingBox.setVisible(true);
                        // The store call is deferred 0.5 s after the processing box is made
                        // visible; with no network only a toast is shown.
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                Ref.purchaseHelper.purchase(ShopItem.GOLDEN_WHEEL);
                            }
                        }, 0.5f);
                    } else {
                        Ref.toastManager.showToast(new ToastCheckNetwork());
                    }
                }
            }
        });
    }

    private boolean isPurchased() {
        // Any positive count is treated as purchased; zero or a negative count shows the buy mode.
        return Storage.goldenWheel > 0;
    }

    public void reset() {
        wheelIsSpinning = false;
    }

    @Override
    public void act(float delta) {
        if(isPurchased()) {
            buttonActive.getColor().a = 1f;
            textPrice.setVisible(false);
            textSpin.setVisible(true);
            textAbove.setVisible(false);
            textBelow.setVisible(true);
            textBelow.setText("REMAINING SPINS: " + Storage.goldenWheel);
        } else {
            buttonActive.getColor().a = 1f;
            textPrice.setVisible(true);
            textSpin.setVisible(false);
            textAbove.setVisible(true);
            textBelow.setVisible(false);
        }

        // when wheel spinning disable button
        if(wheelIsSpinning) {
            buttonActive.getColor().a = 0.2f;
            textSpin.getColor().a = 0.4f;
        } else {
            buttonActive.getColor().a = 1f;
            textSpin.getColor().a = 0.8f;
        }

        // start or stop button effect
        if(wheelIsSpinning) effect.stop(); else effect.start();

        // super.act runs last, after this frame's visuals are set.
        super.act(delta);
    }
}
