/*
 * Builds and runs the level-up reward dialog from current Storage values: the level with a star,
 * an optional new-city banner, the silver and gold reward amounts, and a row of booster choices.
 * The layout is rebuilt by resetByLevel both in the constructor and in doBeforeOpen, so each
 * opening shows the current level. With two or more boosters, a timer task flashes a highlight
 * across them and stops on one. That booster goes to the collect button, which only then becomes
 * active; with one booster or none, the button is activated at once. The boostersText and
 * boostersIcon lists share indices with the boosters list, and selectWinBooster relies on that.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.data.Bet;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Chars;
import sk.garnorio.games.mergepoker.utils.City;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class DialogLevelUp extends AbstractDialogSmall {

    private Image stripe1, stripe2;
    /**
     * Height added to the dialog for the city banner and again for the booster row, and also the
     * height of the booster stripe itself.
     */
    final float stripe2Height = 140;
    BitmapTextActor subtitle;
    ButtonCollectLevelUp buttonCollect;
    private ParticleEffectActor effectSilver, effectGold;
    private List<BitmapTextActor> boostersText;
    private List<Image> boostersIcon;
    /**
     * Right edge and baseline of the last reward amount placed, used to line the gold amount up
     * under the silver one.
     */
    Vector2 lastTextPos;
    List<Booster> boosters;
    /**
     * Alpha for boosters that are not highlighted; alphaWin is applied to the highlighted one.
     */
    float alphaNoWin = 0.15f;
    float alphaWin = 1f;

    public DialogLevelUp() {
        // Builds the layout once so the dialog has content before its first opening.
        resetByLevel();
    }

    private void resetByLevel() {
        // Removes every child from the previous build, and the lists are recreated below, so
        // nothing from an earlier level remains on screen.
        clear();
        boostersText = new ArrayList<>();
        boostersIcon = new ArrayList<>();
        boosters = Storage.getBoostersForLevelUp();

        // A new-city banner is shown while the level is no higher than the number of bet tiers.
        boolean isCityUnlockedOnLevelUp = Storage.level <= Bet.betsArray.length;

        // Example: a city banner plus boosters gives 540 + 140 + 140 = 820; neither gives 540.
        float sizeH = 540 + (isCityUnlockedOnLevelUp ? stripe2Height : 0) + (boosters.isEmpty() ? 0 : stripe2Height);

        init(500f, sizeH);
        setPosition(Vars.WORLD_WIDTH / 2f, Vars.WORLD_HEIGHT / 2f, Align.center);
        setTitle("LEVEL UP");

        // level
        Image star = new Image(TexUtils.getTextureRegion(Regions.STAR));
        addActor(star);
        BitmapTextActor levelText = new BitmapTextActor(String.valueOf(Storage.level), Font.fnt_bungee_40);
        levelText.setColor(Colors.TEXT_LEVEL);
        levelText.setHorizontalAlign(Align.left);
        addActor(levelText);
        // The star takes 32 pixels plus a 10-pixel gap, and text and star are centered as one
        // group. Example: dialog width 500 and text width 58 give a group of 100, the text at x
        // 200 and the star centered at 284, 16 inside the group's right end.
        final float starSlotWidth = 10 + 32;
        float finalWidth = levelText.getWidthCalculated() + starSlotWidth;
        levelText.setPosition(getWidth() / 2f - finalWidth / 2f, getHeight() - 85.0f);
        star.setPosition(getWidth() / 2f + finalWidth / 2f - 16, levelText.getY() - 18, Align.center);

        // new city
        if (isCityUnlockedOnLevelUp) {
            // gray BG
            final Image cityBG = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
            cityBG.setColor(Color.BLACK);
            cityBG.getColor().a = 0.2f;
            cityBG.setSize(getWidth() - 60.0f, stripe2Height - 10);
            cityBG.setPosition(getWidth() / 2f, getHeight() - 150, Align.top);
            addActor(cityBG);

            // line
            final Image line = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
            line.setColor(Color.BLACK);
            line.getColor().a = 0.2f;
            line.setSize(getWidth() - 60.0f, 10f);
            line.setPosition(getWidth() / 2f, cityBG.getY(Align.bottom), Align.bottom);
            addActor(line);

            // "unlocked text"
            BitmapTextActor unlockedText = new BitmapTextActor("NEW CITY UNLOCKED", Font.fnt_bungee_24);
            unlockedText.setColor(Colors.TEXT_ALMOST_WHITE);
            unlockedText.getColor().a = 0.7f;
            unlockedText.setPosition(getWidth() / 2f, cityBG.getY(Align.top) - 5 - 25, Align.center);
            addActor(unlockedText);

            // city
            BitmapTextActor cityText = new BitmapTextActor(City.values()[(int) Storage.level - 1].getCityName(), Font.fnt_bungee_40_gradient);
            cityText.setColor(Colors.TEXT_CITY_NAME);
            cityText.setPosition(getWidth() / 2f, cityBG.getY(Align.bottom) + 70f);
            cityText.setHorizontalAlign(Align.center);
            addActor(cityText);
        }

        // "level up reward"
        subtitle = new BitmapTextActor("LEVEL UP REWARD", Font.fnt_bungee_24);
        subtitle.setColor(Colors.TEXT_ALMOST_WHITE);
        subtitle.getColor().a = 0.3f;
        // Moved down by one stripe height when the city banner takes the space above it.
        subtitle.setPosition(getWidth() / 2f, getHeight() - 160 - (isCityUnlockedOnLevelUp ? stripe2Height : 0), Align.center);
        addActor(subtitle);

        // stripe1
        stripe1 = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        stripe1.setSize(getWidth() + 36f, 190);
        stripe1.setColor(Color.BLACK);
        stripe1.getColor().a = 0.2f;
        stripe1.setPosition(getWidth() / 2f, subtitle.getY() - 5 - 25, Align.top);
        addActor(stripe1);

        // stripe2
        stripe2 = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        // Starts at zero height so it draws nothing without boosters. With boosters it becomes a
        // 140-high band whose top-left corner sits on stripe1's bottom-left, directly beneath it.
        stripe2.setSize(getWidth() + 36f, 0);
        stripe2.setColor(Color.BLACK);
        stripe2.getColor().a = 0.3f;
        stripe2.setPosition(stripe1.getX(), stripe1.getY());
        addActor(stripe2);
        if (boosters.size() > 0) {
            stripe2.setSize(getWidth() + 36f, stripe2Height);
            stripe2.setPosition(stripe1.getX(), stripe1.getY(), Align.topLeft);
        }

        // silver coins
        BitmapTextActor silverText = new BitmapTextActor(String.valueOf(Storage.getLevelUpRewardCoins()), Font.fnt_bungee_64_gradient);
        silverText.setColor(Colors.TEXT_COINS);
        silverText.setHorizontalAlign(Align.left);
        addActor(silverText);
        Image coins = new Image(TexUtils.getTextureRegion(Regions.COIN_MEDIUM));
        addActor(coins);
        // Silver amount and coin icon are centered as one group: text width plus a 15 gap plus the
        // 48-wide icon, with the icon centered 24 from the group's right end.
        finalWidth = silverText.getWidthCalculated() + 15 + 48;
        silverText.setPosition(getWidth() / 2f - finalWidth / 2f, stripe1.getY(Align.top) - 32);
        lastTextPos = new Vector2(silverText.getX() + silverText.getWidthCalculated(), silverText.getY());
        coins.setPosition(getWidth() / 2f + finalWidth / 2f - 24, silverText.getY() - silverText.getHeightCalculated() / 2f - 2.5f, Align.center);

        // golds
        BitmapTextActor goldsText = new BitmapTextActor(String.valueOf(Storage.getLevelUpRewardGolds()), Font.fnt_bungee_64_gradient);
        goldsText.setColor(Colors.TEXT_GOLDS);
        goldsText.setHorizontalAlign(Align.right);
        // Right-aligned at the silver text's right edge and 70 lower, so both amounts end in one
        // column; the gold icon reuses the silver group's width so the two icons line up.
        goldsText.setPosition(lastTextPos.x, lastTextPos.y - 70);
        addActor(goldsText);
        Image gold = new Image(TexUtils.getTextureRegion(Regions.GOLD_MEDIUM));
        gold.setPosition(getWidth() / 2f + finalWidth / 2f - 24, goldsText.getY() - goldsText.getHeightCalculated() / 2f - 2.5f, Align.center);
        addActor(gold);
        lastTextPos = new Vector2(goldsText.getX() + goldsText.getWidthCalculated(), goldsText.getY());

        // boosters
        for (int i = 0; i < boosters.size(); i++) addBooster(boosters.get(i), i, boosters.size());

        // buttons
        buttonCollect = new ButtonCollectLevelUp(this);
        buttonCollect.setPosition(getWidth() / 2f, 70, Align.center);
        // Stays inactive until doBeforeOpen settles which booster, if any, is awarded.
        buttonCollect.setActive(false);
        addActor(buttonCollect);

        // particle effect coins
        effectSilver = new ParticleEffectActor("freeCoins.p", TexUtils.gameTextureAtlas);
        effectSilver.setPosition(coins.getX(Align.center), coins.getY(Align.center), Align.center);
        // Effects are stopped when built and are started only by runAnimation.
        effectSilver.stop();
        addActor(effectSilver);

        // particle effect golds
        effectGold = new ParticleEffectActor("freeGolds.p", TexUtils.gameTextureAtlas);
        effectGold.setPosition(gold.getX(Align.center), gold.getY(Align.center), Align.center);
        effectGold.stop();
        addActor(effectGold);
    }

    /**
     * Left empty, so opening this dialog plays no sound through this hook.
     */
    @Override
    protected void playSoundOpen() {

    }

    /**
     * Starts both particle effects at their icons and plays the reward sound with them.
     */
    protected void runAnimation() {
        effectSilver.start();
        effectGold.start();
        SoundPlayer.play(Assets.mfx_free_coins2);
    }

    public ButtonCollectLevelUp getButtonCollect() {
        return buttonCollect;
    }

    private void addBooster(Booster booster, int index, int boostersCount) {
        // Every level-up booster is shown as a single unit, dimmed until highlighted.
        BitmapTextActor text = new BitmapTextActor("1" + Chars.MULTIPLICATION, Font.fnt_bungee_40_gradient);
        text.setColor(Colors.TEXT_COINS);
        text.getColor().a = alphaNoWin;
        // Columns are 100 apart and centered on the dialog: x = width/2 - (count*50 - 50) +
        // index*100 - 1. Example: width 500 and three boosters give 149, 249 and 349.
        text.setPosition(getWidth() / 2f - ((boostersCount * 100f / 2f) - 50f) + index * 100f - 1, stripe2.getY(Align.top) - 20f);
        text.setHorizontalAlign(Align.center);
        addActor(text);
        // Added in loop order, so the list index equals the booster's index in boosters.
        boostersText.add(text);
        Image icon = new Image(TexUtils.getTextureRegion(Regions.getBoosterIcon(booster)));
        icon.setPosition(text.getX() + 2f, text.getY() - text.getHeightCalculated() - 10f, Align.top);
        icon.getColor().a = alphaNoWin;
        addActor(icon);
        boostersIcon.add(icon);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    protected void doBeforeOpen() {
        // Rebuilds from Storage first, so the counts checked below belong to the layout being
        // opened.
        resetByLevel();
        if (boostersText.size() >= 2) {
            // MathUtils.random with ints includes both ends, so this gives 30 or 31. The libGDX
            // Timer runs the task once after 0.5 s and then repeat more times every 0.08 s, so
            // counter equals repeat only on the last run, about 2.9 s after opening when repeat is
            // 30.
            final int repeat = MathUtils.random(30, 31);
            Timer.schedule(new Timer.Task() {
                // lastRand starts at 0, so the first highlight is never the first booster.
                int lastRand = 0;
                int rand = 0;
                int counter = 0;

                @Override
                public void run() {
                    // Draws again until the index differs from the last highlight, so each flash
                    // moves to another booster; this needs at least two boosters, which the
                    // enclosing branch ensures.
                    do {
                        rand = MathUtils.random(0, boostersText.size() - 1);
                    } while (rand == lastRand);
                    if (counter < repeat) {
                        lastRand = rand;
                        selectWinBooster(rand);
                        // The second argument grows by 0.005 per tick, from 0.7 to 0.85 at counter
                        // 30.
                        SoundPlayer.play(Assets.mfx_coin, 0.7f + counter * 0.005f);
                    } else {
                        // On the final run, a pick of 0 is drawn once more over all indices, and
                        // that draw can give 0 again or repeat the previous highlight.
                        if (rand == 0) {
                            rand = MathUtils.random(0, boostersText.size() - 1);
                        }
                        lastRand = rand;
                        selectWinBooster(rand);
                        SoundPlayer.play(Assets.mfx_booster);

                        // Reads the booster list from Storage again, so it has to come back in the
                        // same order as when the layout was built for rand to name the highlighted
                        // booster.
                        buttonCollect.setBoosterForAdd(Storage.getBoostersForLevelUp().get(rand));
                        buttonCollect.setActive(true);
                    }
                    counter++;
                }
            }, 0.5f, 0.08f, repeat);
        } else if (boostersText.size() == 1) {
            // A single booster needs no draw: it is handed over and lit at once.
            buttonCollect.setBoosterForAdd(Storage.getBoostersForLevelUp().get(0));
            buttonCollect.setActive(true);

            boostersText.get(0).getColor().a = alphaWin;
            boostersIcon.get(0).getColor().a = alphaWin;
        } else {
            // Without boosters the collect button still activates, carrying no booster to add.
            buttonCollect.setBoosterForAdd(null);
            buttonCollect.setActive(true);
        }
    }

    private void selectWinBooster(int index) {
        // Dims every entry first, so exactly one text and icon pair ends at full alpha.
        for (BitmapTextActor b : boostersText) {
            b.getColor().a = alphaNoWin;
        }
        for (Image i : boostersIcon) {
            i.getColor().a = alphaNoWin;
        }
        boostersText.get(index).getColor().a = alphaWin;
        boostersIcon.get(index).getColor().a = alphaWin;
    }

    @Override
    protected void doAfterClose() {
        // Returns the collect button to its initial state once the dialog has closed.
        buttonCollect.reset();
    }

    @Override
    public boolean isCloseableWithBackButton() {
        // The back button never closes this dialog.
        return false;
    }
}
