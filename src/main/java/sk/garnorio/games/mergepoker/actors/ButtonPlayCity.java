/*
 * A city play button that shows the city's buy-in and its gold entry fee, and starts a game in
 * that city when touched. The constructor builds every layer once. Each frame, act reads
 * Storage.isCityPlayable and isCityUnlocked for the index and switches which backgrounds, texts
 * and icons show, giving three looks: playable, unlocked but not playable, and locked. The touch
 * listener calls touchAction only while no draggable is moving. touchAction charges the buy-in and
 * the gold fee, resets per-deck state, logs an analytics event and opens a freshly reset game
 * window.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.mergepoker.data.Bet;
import sk.garnorio.games.mergepoker.data.GoldSettings;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.firebase.FirebaseEvent;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.City;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.CreditFormatter;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class ButtonPlayCity extends AGGroup {

    public static final float WIDTH = 252;
    public static final float HEIGHT = 112;
    public static final float GAP = 6;

    public static int counter = 0;

    /**
     * The city index drives the buy-in lookup, the Storage state checks, the analytics city entry
     * and the "FROM LEVEL" caption, where index 0 reads as level 1.
     */
    int index;

    /**
     * All three backgrounds start hidden, and act picks which ones show from the playable and
     * unlocked state.
     */
    Image bgOn, bgOff, bgLocked;
    ParticleEffectActor effect;
    BitmapTextActor textSumActive, textSumInactive, textBuyIn, textAbove, textAboveSum;
    Image gold, circle, coin, coinSilver;

    public ButtonPlayCity(int index) {

        this.index = index;

        setSize(WIDTH, HEIGHT);

        bgOn = new Image(TexUtils.getTextureRegion(Regions.BUTTON_PLAY_ON));
        bgOn.setVisible(false);
        addActor(bgOn);

        bgOff = new Image(TexUtils.getTextureRegion(Regions.BUTTON_PLAY_OFF));
        bgOff.setVisible(false);
        addActor(bgOff);

        bgLocked = new Image(TexUtils.getTextureRegion(Regions.BUTTON_PLAY_LOCKED));
        bgLocked.setVisible(false);
        addActor(bgLocked);

        effect = new ParticleEffectActor("button.p", TexUtils.gameTextureAtlas);
        // Setting the "center" emitter's maximum particle count to 0 stops it from emitting. The
        // "button.p" effect must contain an emitter with that name.
        effect.getEffect().findEmitter("center").setMaxParticleCount(0);
        effect.setPosition(getWidth() / 2, getHeight() / 2);
        addActor(effect);
        // Starting the effect here is only the initial state; act starts or stops it every frame.
        effect.start();

        // The buy-in is formatted only once, and nothing in this class updates the two sum labels
        // afterwards.
        String buyInText = CreditFormatter.formatCredit(Bet.getBuyIn(index));

        textSumActive = new BitmapTextActor(buyInText, Font.fnt_bungee_40_stroke);
        textSumActive.setY(getHeight() / 2 + 8 + 2);
        textSumActive.setHorizontalAlign(Align.left);
        textSumActive.setColor(Colors.TEXT_ALMOST_WHITE);
        textSumActive.getColor().a = 0.9f;
        addActor(textSumActive);

        textSumInactive = new BitmapTextActor(buyInText, Font.fnt_bungee_40);
        textSumInactive.setHorizontalAlign(Align.center);
        textSumInactive.setColor(Colors.TEXT_PLAY_BUTTON);
        textSumInactive.getColor().a = 0.9f;
        addActor(textSumInactive);

        textBuyIn = new BitmapTextActor("BUY IN", Font.fnt_bungee_21);
        // The "BUY IN" caption sits above the active sum, at the sum's Y plus the caption's own
        // calculated height plus 4.
        textBuyIn.setY(textSumActive.getY() + textBuyIn.getHeightCalculated() + 4);
        textBuyIn.setHorizontalAlign(Align.left);
        textBuyIn.setColor(Colors.TEXT_PLAY_BUTTON);
        textBuyIn.getColor().a = 0.6f;
        addActor(textBuyIn);

        textAbove = new BitmapTextActor("ENTRY FEE", Font.fnt_bungee_21);
        // The caption line is placed above the top edge of the button (Y greater than HEIGHT), so
        // it lies outside the touch area.
        textAbove.setPosition(getWidth() / 2, getHeight() + textAbove.getHeightCalculated() + 6);
        textAbove.setHorizontalAlign(Align.center);
        addActor(textAbove);

        // The fee shown is CITY_PRICE_GOLDS, matching the golds taken in touchAction.
        textAboveSum = new BitmapTextActor(String.valueOf(GoldSettings.CITY_PRICE_GOLDS), Font.fnt_bungee_21);
        textAboveSum.setHorizontalAlign(Align.left);
        textAboveSum.setColor(Colors.TEXT_GOLDS);
        textAboveSum.setY(textAbove.getY());
        addActor(textAboveSum);

        gold = new Image(TexUtils.getTextureRegion(Regions.GOLD_MINI));
        // The gold icon's vertical centre is half the fee text's height below that text's Y, minus
        // 2.
        gold.setY(textAboveSum.getY() - textAboveSum.getHeightCalculated() / 2 - 2, Align.center);
        addActor(gold);

        circle = new Image(TexUtils.getTextureRegion(Regions.CIRCLE_38));
        circle.setColor(Color.BLACK);
        circle.getColor().a = 0.9f;
        addActor(circle);

        coin = new Image(TexUtils.getTextureRegion(Regions.COIN_SMALL));
        coin.setY(textSumActive.getY() + 4.5f, Align.topLeft);
        addActor(coin);

        coinSilver = new Image(TexUtils.getTextureRegion(Regions.COIN_SILVER));
        coinSilver.setY(coin.getY(Align.center), Align.center);
        addActor(coinSilver);

        // offset is half the width of the row made of the sum text, a 6 gap and the 32-wide coin.
        // For a sum 100 wide, offset = 69: the text starts at 126 - 69 = 57 and the coin's centre
        // is at 126 + 69 - 16 = 179, so the coin spans 163 to 195 and the row is centred on 126.
        float offset = (textSumActive.getWidth() + 6 + 32) / 2;

        textSumActive.setX(getWidth() / 2 - offset);
        // The inactive sum is centre-aligned, so it is placed at the middle of the active sum, 1
        // lower and 1 to the left, and it occupies the same spot when the states swap.
        textSumInactive.setPosition(textSumActive.getX() + textSumActive.getWidth() / 2 - 1, textSumActive.getY() - 1);
        textBuyIn.setX(textSumActive.getX() + 1);
        coin.setX(getWidth() / 2 + offset - 16, Align.center);
        // The circle and the silver coin share the gold coin's centre, so switching states changes
        // only which icon shows.
        circle.setPosition(coin.getX(Align.center), coin.getY(Align.center), Align.center);
        coinSilver.setPosition(coin.getX(Align.center), coin.getY(Align.center), Align.center);

        addListener(new TouchUpListener(WIDTH, HEIGHT) {

            @Override
            public void touchUpAction() {

                // A touch-up that ends a drag of a draggable item is ignored, so dropping an item
                // over the button does not start a game.
                if (!DragableGroup.isAnyDraggableInMove())
                    ButtonPlayCity.this.touchAction();
            }

            @Override
            public boolean isPlayTouchUpSound() {

                // Non-playable cities get no touch sound, even though an unlocked one still opens
                // the out-of-coins dialog.
                return !DragableGroup.isAnyDraggableInMove() && Storage.isCityPlayable(index);
            }
        });
    }

    /**
     * touchAction is public and can be called directly, which skips the listener's drag check.
     */
    public void touchAction() {

        // For a non-playable city, an unlocked one opens the out-of-coins dialog and a locked one
        // does nothing.
        if (!Storage.isCityPlayable(index)) {

            if (Storage.isCityUnlocked(index))
                Ref.dialogsGroup.openDialog(Dialogs.OUT_OF_COINS);

            return;
        }

        Ref.footer.hideFreeRewards();

        // The bet index is set before the buy-in charge and the analytics, which read
        // Bet.currentBetIndex and the no-argument Bet.getBuyIn().
        Bet.setBetIndex(index);

        Ref.stats.startDeck();

        // Both costs are taken here: the buy-in from credits and the fixed CITY_PRICE_GOLDS from
        // golds.
        Storage.subCredit(Bet.getBuyIn());

        Storage.golds -= GoldSettings.CITY_PRICE_GOLDS;

        Storage.currentDeckWins = BigInteger.ZERO;

        Map<String, Object> params = new HashMap();
        params.put("city_id", Bet.currentBetIndex);
        // City.values() is indexed by the bet index, so City needs an entry for every index a
        // button is created with.
        params.put("city_name", City.values()[Bet.currentBetIndex].getCityName());
        params.put("city_buyin", Bet.getBuyIn());
        params.put("deck_start_number", Storage.decksStarted);
        Ref.firebase.logEvent(FirebaseEvent.deck_started, params);

        Ref.boostersLine.hideBoosters();

        Ref.deck.shuffle();

        ((WindowGame) Ref.windowManager.get(Window.GAME)).resetGame();
        Ref.windowManager.openNewWindow(Window.GAME);
    }

    @Override
    public void act(float delta) {

        // Both states are read again every frame, so the look follows changes to credits or
        // progress without any explicit refresh.
        boolean isPlayable = Storage.isCityPlayable(index);
        boolean isUnlocked = Storage.isCityUnlocked(index);

        bgOn.setVisible(isPlayable);
        bgOff.setVisible(!isPlayable && isUnlocked);
        bgLocked.setVisible(!isUnlocked);
        textSumActive.setVisible(isPlayable);
        textSumInactive.setVisible(!isPlayable && isUnlocked);
        textBuyIn.setVisible(isUnlocked);
        circle.setVisible(isUnlocked);
        // The circle stays visible for every unlocked city, at half alpha behind the gold coin
        // when playable and at 0.2 behind the silver coin otherwise.
        circle.getColor().a = isPlayable ? 0.5f : 0.2f;
        coin.setVisible(isPlayable);
        coinSilver.setVisible(!isPlayable && isUnlocked);
        gold.setVisible(isUnlocked);
        textAboveSum.setVisible(isUnlocked);

        if (isPlayable) {

            textAbove.setText("ENTRY FEE");
            textAbove.setColor(Colors.TEXT_PLAY_BUTTON_ABOVE);
            textAbove.setHorizontalAlign(Align.left);
            // Alphas are set back to 1 because the dimmed branch lowers them, and the state can
            // change between frames.
            textAboveSum.getColor().a = 1f;
            gold.getColor().a = 1f;
            setTextPositions();
            effect.start();

        } else if (!isPlayable && isUnlocked) {

            textAbove.setText("ENTRY FEE");
            textAbove.setColor(Colors.TEXT_ALMOST_WHITE);
            textAbove.getColor().a = 0.15f;
            textAbove.setHorizontalAlign(Align.left);
            textAboveSum.getColor().a = 0.15f;
            gold.getColor().a = 0.2f;
            setTextPositions();
            // In the unlocked but unaffordable state, the fee row is dimmed to alpha 0.15 (0.2 for
            // the gold icon) and the particle effect stops.
            effect.stop();

        } else {

            // In the locked state, the caption names the unlocking level, for example index 2
            // gives "FROM LEVEL 3". It is centred on its own because the fee amount and the gold
            // icon are hidden here.
            textAbove.setText("FROM LEVEL " + (index + 1));
            textAbove.setColor(Colors.TEXT_PLAY_BUTTON_ABOVE_RED);
            textAbove.getColor().a = 0.7f;
            textAbove.setHorizontalAlign(Align.center);
            textAbove.setX(getWidth() / 2);
            effect.stop();
        }

        super.act(delta);
    }

    // -----------------------
    // Center the entry fee label, its amount and the gold icon as one row
    // -----------------------
    private void setTextPositions() {

        // The row width is the label width, a 10 gap, the amount width, a 5 gap and 22 for the
        // icon. The icon's centre is set 11 past the gap, half of that 22.
        float rowWidth = textAbove.getWidthCalculated() + 10 + textAboveSum.getWidthCalculated() + 5 + 22;
        textAbove.setX((getWidth() - rowWidth) / 2);
        textAboveSum.setX(textAbove.getX() + textAbove.getWidthCalculated() + 10);
        gold.setX(textAboveSum.getX() + textAboveSum.getWidthCalculated() + 5 + 11, Align.center);
    }
}
