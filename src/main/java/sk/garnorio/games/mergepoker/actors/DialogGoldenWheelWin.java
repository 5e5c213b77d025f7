/*
 * Shows the result of a golden wheel spin: an amount of gold, plus an optional row of boosters
 * with their counts. `resetByParams` clears the dialog and rebuilds everything for one win,
 * including a new collect button holding the same values. `doBeforeOpen` reactivates that button
 * and `doAfterClose` resets it, so `resetByParams` has to run before the first open. The back
 * button cannot close this dialog.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Chars;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class DialogGoldenWheelWin extends AbstractDialogSmall {

    int winGolds;
    Booster[] boosters;
    int[] amounts;
    private Image stripe1;
    private Image stripe2;
    final float stripe2Height = 140;
    ButtonCollectGoldenWheelWin buttonCollect;
    private ParticleEffectActor effectGold;

    public DialogGoldenWheelWin() {
        reset();
    }

    /**
     * The boosters array must not be null, and amounts needs an entry at every index of boosters,
     * since `addBooster` reads `amounts[position]`.
     */
    public void resetByParams(int winGolds, Booster[] boosters, int[] amounts) {
        clear();

        this.winGolds = winGolds;
        this.boosters = boosters;
        this.amounts = amounts;

        // The dialog grows by stripe2Height (140) only when there are boosters, giving 380 or 520
        // in height.
        init(400, 380 + (boosters.length == 0 ? 0 : stripe2Height));
        setPosition(Vars.LUCKY_WHEEL_CENTER.x, Vars.LUCKY_WHEEL_CENTER.y, Align.center);
        setTitle("YOUR WIN");

        stripe1 = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        stripe1.setSize(getWidth() + 36, 120);
        stripe1.setColor(Color.BLACK);
        stripe1.getColor().a = 0.2f;
        stripe1.setPosition(getWidth() / 2, getHeight() - 100, Align.top);
        addActor(stripe1);

        stripe2 = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        // Created with zero height at stripe1's position, so when there are no boosters it is
        // invisible.
        stripe2.setSize(getWidth() + 36, 0);
        stripe2.setColor(Color.BLACK);
        stripe2.getColor().a = 0.3f;
        stripe2.setPosition(stripe1.getX(), stripe1.getY());
        addActor(stripe2);

        if (boosters.length > 0) {
            stripe2.setSize(getWidth() + 36, stripe2Height);
            // Top-left aligned at stripe1's bottom-left corner, so the booster band sits directly
            // under the gold band.
            stripe2.setPosition(stripe1.getX(), stripe1.getY(), Align.topLeft);
        }

        BitmapTextActor winGoldsActor = new BitmapTextActor(String.valueOf(winGolds), Font.fnt_bungee_64_gradient);
        winGoldsActor.setColor(Colors.TEXT_GOLDS);
        winGoldsActor.setHorizontalAlign(Align.left);
        addActor(winGoldsActor);

        Image goldIcon = new Image(TexUtils.getTextureRegion(Regions.GOLD_MEDIUM));
        addActor(goldIcon);

        // The row is gold text + 15 + the 48-unit icon, centred. The icon centre is placed 24 in
        // from the row's right end.
        float rowWidth = winGoldsActor.getWidthCalculated() + 15 + 48;
        winGoldsActor.setPosition(getWidth() / 2 - rowWidth / 2, stripe1.getY(Align.top) - 32);
        goldIcon.setPosition(getWidth() / 2 + rowWidth / 2 - 24, winGoldsActor.getY() - (winGoldsActor.getHeightCalculated() / 2) - 2.5f, Align.center);

        for (int i = 0; i < boosters.length; i++) {
            addBooster(boosters[i], i, boosters.length);
        }

        effectGold = new ParticleEffectActor("freeGolds.p", TexUtils.gameTextureAtlas);
        effectGold.setPosition(goldIcon.getX(Align.center), goldIcon.getY(Align.center), Align.center);
        // Reuses the free-golds effect but caps the "silver" emitter at 40 particles and raises
        // its minimum duration to 2000 ms.
        effectGold.getEffect().findEmitter("silver").setMaxParticleCount(40);
        effectGold.getEffect().findEmitter("silver").getDuration().setLow(2000);
        effectGold.stop();
        addActor(effectGold);

        buttonCollect = new ButtonCollectGoldenWheelWin(winGolds, boosters, amounts, this);
        // Built last with the same values the layout shows, so collecting pays out what is
        // displayed.
        buttonCollect.setPosition(getWidth() / 2, 70, Align.center);
        addActor(buttonCollect);
    }

    public void runGoldsAnimation() {
        effectGold.start();
        SoundPlayer.play(Assets.mfx_free_coins3);
    }

    private void addBooster(Booster booster, int position, int boostersCount) {
        BitmapTextActor text = new BitmapTextActor(amounts[position] + Chars.MULTIPLICATION, Font.fnt_bungee_40_gradient);
        text.setColor(Colors.TEXT_COINS);
        // Columns are 100 apart and centred on the dialog. With 3 boosters, the offset is 150 - 50
        // = 100, giving x = centre - 101, centre - 1 and centre + 99.
        text.setPosition(getWidth() / 2 - ((100f * boostersCount) / 2 - 50) + position * 100 - 1, stripe2.getY(Align.top) - 20);
        text.setHorizontalAlign(Align.center);
        addActor(text);

        Image icon = new Image(TexUtils.getTextureRegion(Regions.getBoosterIcon(booster)));
        // A top-aligned x is the icon's centre, so the icon sits centred 2 right of the text x, 10
        // below the text.
        icon.setPosition(text.getX() + 2, text.getY() - text.getHeightCalculated() - 10, Align.top);
        addActor(icon);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    protected void doBeforeOpen() {
        // The call to `reset()` has an empty body; only reactivating the collect button has an
        // effect on open.
        reset();
        buttonCollect.setActive(true);
    }

    @Override
    protected void doAfterClose() {
        // Resetting the button after close leaves it ready for the next `resetByParams` and open
        // cycle.
        buttonCollect.reset();
    }

    private void reset() {
    }

    @Override
    public boolean isCloseableWithBackButton() {
        // Returning false keeps the back button from dismissing the win, so it can only be left
        // through the collect button or other code.
        return false;
    }

    @Override
    protected void playSoundOpen() {
    }

}
