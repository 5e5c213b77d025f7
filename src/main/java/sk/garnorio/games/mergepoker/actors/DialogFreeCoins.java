/*
 * Shows a timed reward dialog with a coin amount and a gold amount, each with its icon and a
 * particle effect. Every frame, `act` reads the remaining wait from `Storage`, dims the amounts
 * and shows "wait" while time remains, and switches to full opacity with a "ready" message at
 * zero. The collect button receives this dialog, and `runAnimation` starts both effects and the
 * sound. `doBeforeOpen` stops the effects so each opening begins without particles.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Bet;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class DialogFreeCoins extends AbstractDialogSmall {

    private final BitmapTextActor sumCoins;
    private final Image coin;
    private final BitmapTextActor sumGold;
    private final Image gold;
    private final ParticleEffectActor effectSilver;
    private final ParticleEffectActor effectGold;
    BitmapTextActor subtitle;

    public DialogFreeCoins() {
        // Fixed 500 by 580 size, passed straight to the parent constructor, unlike dialogs that
        // call `init` later.
        super(500, 580);
        setPosition(Vars.WORLD_WIDTH / 2f, Vars.WORLD_HEIGHT / 2f, Align.center);
        setTitle("REGULAR REWARD");
        showCloseButton(Dialogs.FREE_COINS);

        // The placeholder "x" is replaced on the first `act` call, before it can be seen for more
        // than a frame.
        subtitle = new BitmapTextActor("x", Font.fnt_bungee_24);
        subtitle.setColor(Colors.TEXT_ALMOST_WHITE);
        subtitle.getColor().a = 0.7f;
        subtitle.setPosition(getWidth() / 2, getHeight() - 100, Align.center);
        addActor(subtitle);

        Image stripe1 = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        stripe1.setSize(getWidth() + 36, 190);
        stripe1.setColor(Color.BLACK);
        stripe1.getColor().a = 0.2f;
        stripe1.setPosition(getWidth() / 2, subtitle.getY() - 90, Align.top);
        addActor(stripe1);

        // The coin amount shown is the `Bet.DECK_PRICE_START` value, and the gold amount below is
        // a fixed 10.
        sumCoins = new BitmapTextActor(String.valueOf(Bet.DECK_PRICE_START), Font.fnt_bungee_64_gradient);
        sumCoins.setColor(Colors.TEXT_COINS);
        // The text is right-aligned at centre + 10, so the number ends there. The coin image,
        // left-aligned at x + 5, starts just after it, and the number plus icon read as one unit.
        sumCoins.setPosition(getWidth() / 2 + 10, stripe1.getY(Align.top) - 32);
        sumCoins.setHorizontalAlign(Align.right);
        addActor(sumCoins);

        coin = new Image(TexUtils.getTextureRegion(Regions.COIN_MEDIUM));
        coin.setPosition(sumCoins.getX() + 5, sumCoins.getY() - (sumCoins.getHeightCalculated() / 2) - 2.5f, Align.left);
        addActor(coin);

        sumGold = new BitmapTextActor(String.valueOf(10L), Font.fnt_bungee_64_gradient);
        sumGold.setColor(Colors.TEXT_GOLDS);
        // Shares sumCoins' x so both numbers end on the same vertical line, 70 units lower.
        sumGold.setPosition(sumCoins.getX(), sumCoins.getY() - 70);
        sumGold.setHorizontalAlign(Align.right);
        addActor(sumGold);

        gold = new Image(TexUtils.getTextureRegion(Regions.GOLD_MEDIUM));
        gold.setPosition(sumGold.getX() + 5, sumGold.getY() - (sumGold.getHeightCalculated() / 2) - 2.5f, Align.left);
        addActor(gold);

        ButtonCollectFreeCoins button = new ButtonCollectFreeCoins(this);
        button.setPosition(getWidth() / 2, 90, Align.center);
        addActor(button);

        effectSilver = new ParticleEffectActor("freeCoins.p", TexUtils.gameTextureAtlas);
        effectSilver.setPosition(coin.getX(Align.center), coin.getY(Align.center), Align.center);
        // Effects are created stopped and only run when `runAnimation` starts them.
        effectSilver.stop();
        addActor(effectSilver);

        effectGold = new ParticleEffectActor("freeGolds.p", TexUtils.gameTextureAtlas);
        effectGold.setPosition(gold.getX(Align.center), gold.getY(Align.center), Align.center);
        effectGold.stop();
        addActor(effectGold);

    }

    /**
     * Starts both particle effects together with the reward sound.
     */
    protected void runAnimation() {
        effectSilver.start();
        effectGold.start();
        SoundPlayer.play(Assets.mfx_free_coins2);
    }

    @Override
    protected void doBeforeOpen() {
        // Stopping here prevents particles from a previous collect from still showing when the
        // dialog reopens.
        effectSilver.stop();
        effectGold.stop();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        long time = Storage.getMillsSecondsToFreeCoins();
        // Clamping against 0 turns a negative remaining time into 0, so an overdue reward counts
        // as ready. For example, -500 becomes 0 while 1200 stays 1200.
        time = MathUtils.clamp(time, 0L, Storage.getMillsSecondsToFreeCoins());

        float alpha;
        if (time > 0) {
            alpha = 0.3f;
            subtitle.setText("YOU HAVE TO WAIT");
        } else {
            alpha = 1f;
            subtitle.setText("YOUR REWARD IS READY");
        }

        // The same alpha is applied to both numbers and both icons, so they dim and brighten
        // together.
        sumCoins.getColor().a = alpha;
        coin.getColor().a = alpha;
        sumGold.getColor().a = alpha;
        gold.getColor().a = alpha;
    }

    @Override
    public boolean isCloseableWithBackButton() {
        return true;
    }
}
