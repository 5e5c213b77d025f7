/*
 * Animated readout for the current outcome: a large credit amount, a coin after it, a title line
 * below and a star particle effect behind the amount. Each frame act picks the first source that
 * is set, in order the checker's win, then AI.potential, then the active booster, and slides the
 * group in from the left when that state begins. When none is set and no moving-coins animation
 * runs, the group fades out and hides itself. The coin's position is also written to Vars for coin
 * animations elsewhere.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.BoostersHandler;
import sk.garnorio.games.mergepoker.data.Win;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.AI;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.CreditFormatter;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.PositionUtils;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class WinInfoAmount extends AGGroup {

    public static final float GAP = 10f;

    ParticleEffectActor effectDoubleCoinsLeft;
    BitmapTextActor amount;
    BitmapTextActor text;
    Image coin;

    Win lastWin = null;
    /**
     * True once the slide-in for the current display has started; it is cleared only when nothing
     * is shown, so a change from win to suggestion slides in nothing new.
     */
    boolean actionMove = false;

    public WinInfoAmount() {
        amount = new BitmapTextActor("", Font.fnt_bungee_64_gradient);
        amount.setPosition(0, 100f, Align.left);
        amount.setHorizontalAlign(Align.left);
        amount.setColor(Colors.TEXT_WIN_AMOUNT);

        effectDoubleCoinsLeft = new ParticleEffectActor("doubleCoinsLeft.p", TexUtils.gameTextureAtlas);
        setEffectPosAndSize();
        addActor(effectDoubleCoinsLeft);
        addActor(amount);

        // CREATE COIN
        coin = new Image(TexUtils.getTextureRegion(Regions.COIN_MEDIUM));
        coin.setVisible(false);
        addActor(coin);

        // TEXT
        text = new BitmapTextActor("", Font.fnt_bungee_40_gradient);
        text.setPosition(0, text.getHeightCalculated(), Align.left);
        text.setHorizontalAlign(Align.left);
        text.setColor(Colors.TEXT_WIN_AMOUNT_NAME);
        addActor(text);

        setVisible(false);
    }

    private void setEffectPosAndSize() {
        // The star emitter's spawn width follows the amount text's width, and the effect is
        // centred on it, so it must be refitted whenever the amount text changes.
        effectDoubleCoinsLeft.getEffect().findEmitter("stars").getSpawnWidth().setHigh(amount.getWidth());
        effectDoubleCoinsLeft.setPosition(amount.getWidth() / 2f, 100f - amount.getHeight() / 2f);
    }

    public void startEffect() {
        // Stop, refit, then start, so the burst always restarts over the amount text as it stands
        // now.
        effectDoubleCoinsLeft.stop();
        setEffectPosAndSize();
        effectDoubleCoinsLeft.start();
    }

    public void setCoinGlobalPosition() {
        setAmountAndCoinPosition();
        // The amount text is refreshed first so the coin sits after the current figure before its
        // centre is recorded.
        Vars.WIN_COIN = PositionUtils.getSuperPositionCenter(coin);
    }

    private void setAmountAndCoinPosition() {
        amount.setText(CreditFormatter.formatCredit(Ref.winChecker.getFullWinDoubleOptional()));
        coin.setPosition(
            amount.getWidthCalculated() + GAP,
            amount.getY() - amount.getHeightCalculated() / 2f - 2.5f,
            Align.left
        );
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // The slide-in for a win takes 0.1 s when the AI runs at superspeed, and 0.15 s otherwise.
        float duration = AI.RUN ? AI.USE_SUPERSPEED ? 0.1f : 0.15f : 0.15f;

        if (Ref.winChecker.win != null) {
            setVisible(true);
            getColor().a = 1f;
            text.setText(Ref.winChecker.win.getTitle());
            setAmountAndCoinPosition();
            setEffectPosAndSize();
            // A new win object, compared by identity, restarts the slide even while an earlier
            // slide is marked as started.
            if (!actionMove || lastWin != Ref.winChecker.win) {
                coin.setVisible(true);
                actionMove = true;
                lastWin = Ref.winChecker.win;
                // The coin's centre is recorded with the group at x = 0, its resting place, so
                // WIN_COIN and X2_STOP hold where the coin ends up rather than where the slide
                // begins.
                setX(0);
                Vars.WIN_COIN = PositionUtils.getSuperPositionCenter(coin);
                Vars.X2_STOP = PositionUtils.getSuperPositionCenter(coin);
                // The start offset is the width of the coin, gap and amount plus 30 px, which puts
                // the content left of its resting place before it slides in.
                setX(-30f - coin.getWidth() - amount.getWidthCalculated() - GAP);
                clearActions();
                addAction(Actions.sequence(
                    Actions.moveTo(0, getY(), duration, Interpolation.pow2Out)
                ));
            }
        } else if (AI.potential != null) {
            setVisible(true);
            getColor().a = 1f;
            text.setText(AI.potential.getTitle());
            // Suggestions and boosters show only a title, so the amount is blanked and the coin
            // hidden; the slide offset then uses the coin width and GAP alone.
            amount.setText("");
            coin.setVisible(false);
            if (!actionMove) {
                actionMove = true;
                setX(-30f - coin.getWidth() - amount.getWidthCalculated() - GAP);
                clearActions();
                addAction(Actions.sequence(
                    Actions.moveTo(0, getY(), 0.15f, Interpolation.pow2Out)
                ));
            }
        } else if (BoostersHandler.activated != null) {
            setVisible(true);
            getColor().a = 1f;
            text.setText(BoostersHandler.activated.getDesc());
            amount.setText("");
            coin.setVisible(false);
            if (!actionMove) {
                actionMove = true;
                setX(-30f - coin.getWidth() - amount.getWidthCalculated() - GAP);
                clearActions();
                addAction(Actions.sequence(
                    Actions.moveTo(0, getY(), 0.15f, Interpolation.pow2Out)
                ));
            }
        } else {
            // While moving coins still animate, the readout stays up, and the slide flag is kept
            // so it does not slide in again.
            if (!MovingCoins.ANIMATION_RUNNING) {
                actionMove = false;
                hideFadeOut();
            }
        }
    }

    public void hideFadeOut() {
        // Each guard returns early: when the group is already hidden, already fully transparent,
        // or still running an action, so a slide-in or a running fade is not cut off.
        if (!isVisible()) return;
        if (getColor().a == 0f) return;
        if (getActions().size > 0) return;
        clearActions();
        addAction(Actions.sequence(
            Actions.fadeOut(.4f),
            Actions.visible(false)
        ));
    }

    public void hideCoin() {
        coin.setVisible(false);
    }
}
