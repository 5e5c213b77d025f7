/*
 * Shows a lucky wheel prize: a gold amount on a dark stripe and, when boosters were won, a second
 * stripe listing each booster's icon and count, centered on the wheel. resetByParams builds the
 * whole layout from its arguments and hands the same values to the collect button. The constructor
 * builds nothing, so resetByParams has to run before the dialog opens, because doBeforeOpen uses
 * the button that it creates. After closing, the golden wheel window replaces this one when
 * Storage reports every booster unlocked.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Chars;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class DialogLuckyWheelWin extends AbstractDialogSmall {

    private Image stripe1, stripe2;
    final float stripe2Height = 140;
    ButtonCollectLuckyWheelWin buttonCollect;
    private ParticleEffectActor effectGold;
    Booster[] boosters;
    int[] amounts;
    int winGolds;

    public DialogLuckyWheelWin() {
        reset();
    }

    /**
     * amounts is read by booster index, so it needs at least boosters.length entries.
     */
    public void resetByParams(int winGolds, Booster[] boosters, int[] amounts) {
        clear();
        this.winGolds = winGolds;
        this.boosters = boosters;
        this.amounts = amounts;

        // Example: two boosters give 380 + 140 = 520; none gives 380.
        float sizeH = 380 + (boosters.length == 0 ? 0 : stripe2Height);

        init(400f, sizeH);
        setPosition(Vars.LUCKY_WHEEL_CENTER.x, Vars.LUCKY_WHEEL_CENTER.y, Align.center);
        setTitle("YOUR WIN");

        // stripe1
        stripe1 = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        stripe1.setSize(getWidth() + 36f, 120);
        stripe1.setColor(Color.BLACK);
        stripe1.getColor().a = 0.2f;
        stripe1.setPosition(getWidth() / 2f, getHeight() - 100, Align.top);
        addActor(stripe1);

        // stripe2
        stripe2 = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        stripe2.setSize(getWidth() + 36f, 0);
        stripe2.setColor(Color.BLACK);
        stripe2.getColor().a = 0.3f;
        stripe2.setPosition(stripe1.getX(), stripe1.getY());
        addActor(stripe2);
        // The second stripe grows to 140 and hangs directly below the first only when there are
        // boosters to list.
        if (boosters.length > 0) {
            stripe2.setSize(getWidth() + 36f, stripe2Height);
            stripe2.setPosition(stripe1.getX(), stripe1.getY(), Align.topLeft);
        }

        // golds
        BitmapTextActor goldsText = new BitmapTextActor(String.valueOf(winGolds), Font.fnt_bungee_64_gradient);
        goldsText.setColor(Colors.TEXT_GOLDS);
        goldsText.setHorizontalAlign(Align.left);
        addActor(goldsText);
        Image gold = new Image(TexUtils.getTextureRegion(Regions.GOLD_MEDIUM));
        addActor(gold);
        // Gold amount and icon are centered as one group of text width plus a 15 gap plus the
        // 48-wide icon, the icon centered 24 from the group's right end.
        float finalWidth = goldsText.getWidthCalculated() + 15 + 48;
        goldsText.setPosition(getWidth() / 2f - finalWidth / 2f, stripe1.getY(Align.top) - 32);
        gold.setPosition(getWidth() / 2f + finalWidth / 2f - 24, goldsText.getY() - goldsText.getHeightCalculated() / 2f - 2.5f, Align.center);

        // boosters
        for (int i = 0; i < boosters.length; i++) addBooster(boosters[i], i, boosters.length);

        // The button gets the same values the layout shows, so what is collected matches what is
        // displayed.
        buttonCollect = new ButtonCollectLuckyWheelWin(winGolds, boosters, amounts, this);
        buttonCollect.setPosition(getWidth() / 2f, 70, Align.center);
        addActor(buttonCollect);

        // particle effect golds
        effectGold = new ParticleEffectActor("freeGolds.p", TexUtils.gameTextureAtlas);
        effectGold.setPosition(gold.getX(Align.center), gold.getY(Align.center), Align.center);
        effectGold.stop();
        addActor(effectGold);
    }

    @Override
    protected void playSoundOpen() {

    }

    /**
     * Starts the gold particle burst at the gold icon together with its sound.
     */
    public void runGoldsAnimation() {
        effectGold.start();
        SoundPlayer.play(Assets.mfx_free_coins1);
    }

    private void addBooster(Booster booster, int index, int boostersCount) {
        BitmapTextActor text = new BitmapTextActor(amounts[index] + Chars.MULTIPLICATION, Font.fnt_bungee_40_gradient);
        text.setColor(Colors.TEXT_COINS);
        // Columns are 100 apart and centered: width 400 and two boosters give x 149 and 249.
        text.setPosition(getWidth() / 2f - ((boostersCount * 100f / 2f) - 50f) + index * 100f - 1, stripe2.getY(Align.top) - 20f);
        text.setHorizontalAlign(Align.center);
        addActor(text);
        Image icon = new Image(TexUtils.getTextureRegion(Regions.getBoosterIcon(booster)));
        icon.setPosition(text.getX() + 2f, text.getY() - text.getHeightCalculated() - 10f, Align.top);
        addActor(icon);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    protected void doBeforeOpen() {
        reset();
        // The collect button is activated on each opening.
        buttonCollect.setActive(true);
    }

    @Override
    protected void doAfterClose() {
        // When every booster is unlocked, closing replaces the top window with the golden wheel
        // instead of returning to the previous one.
        if (Storage.isAllBoostersUnlocked()) {
            Ref.windowManager.replaceTopWindow(Window.GOLDEN_WHEEL);
        }
    }

    private void reset() {
    }

    @Override
    public boolean isCloseableWithBackButton() {
        return false;
    }
}
