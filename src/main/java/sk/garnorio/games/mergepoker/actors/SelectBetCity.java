/*
 * Draws one bet choice, all chosen by index: the level star and number, the city name, its
 * nation's flag and name, the bet amount from betsArray, and a play button. Each frame, act culls
 * the box against a frame frameHeight tall and records whether it is hidden below. When the box is
 * visible, act recolours the background and text by whether the city is playable, unlocked or
 * locked.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.City;

import static sk.garnorio.games.mergepoker.data.Bet.betsArray;
import static sk.garnorio.games.mergepoker.data.Storage.isCityPlayable;
import static sk.garnorio.games.mergepoker.data.Storage.isCityUnlocked;
import static sk.garnorio.games.mergepoker.utils.Colors.TEXT_BASE;
import static sk.garnorio.games.mergepoker.utils.Colors.TEXT_CITY_INACTIVE;
import static sk.garnorio.games.mergepoker.utils.Colors.TEXT_CITY_LOCKED;
import static sk.garnorio.games.mergepoker.utils.Colors.TEXT_CITY_NAME;
import static sk.garnorio.games.mergepoker.utils.Colors.TEXT_LEVEL;
import static sk.garnorio.games.mergepoker.utils.Colors.TEXT_NATION_NAME;
import static sk.garnorio.games.mergepoker.utils.CreditFormatter.formatCredit;
import static sk.garnorio.games.mergepoker.utils.Font.fnt_bungee_24;
import static sk.garnorio.games.mergepoker.utils.Font.fnt_bungee_40;
import static sk.garnorio.games.mergepoker.utils.Font.fnt_bungee_40_gradient;
import static sk.garnorio.games.mergepoker.utils.Regions.CIRCLE_38;
import static sk.garnorio.games.mergepoker.utils.Regions.PIXEL_WHITE;
import static sk.garnorio.games.mergepoker.utils.Regions.STAR_SMALL;
import static sk.garnorio.games.mergepoker.utils.TexUtils.getTextureRegion;

public class SelectBetCity extends AGGroup {


    public static final float PADDING = 20;
    public static final float FLAG_BORDER = 10;
    /**
     * Background tints, one per state; act copies one of them into the background each frame.
     */
    private final Color bgColorPlayable = new Color(0, 14 / 255f, 0, 0.15f);
    private final Color bgColorUnlocked = new Color(88 / 255f, 88 / 255f, 88 / 255f, 0.1f);
    private final Color bgColorLocked = new Color(62 / 255f, 0, 0, 0.1f);
    /**
     * Index into City.values() and betsArray, so it must be in range for both; the level shown is
     * index plus 1.
     */
    int index;
    /**
     * Height of the visible frame, in the coordinate space of the parent's parent, used by act for
     * culling.
     */
    float frameHeight;
    private final Image background;
    BitmapTextActor city;
    BitmapTextActor nationName;
    BitmapTextActor betTitle;
    BitmapTextActor betAmount;
    public ButtonPlayCity playButton;
    /**
     * Set by act: true only while the box lies wholly under the frame's bottom; stays false when
     * it is hidden above.
     */
    public boolean isHiddenBellow;


    public SelectBetCity(int index, float frameHeight) {
        this.index = index;
        this.frameHeight = frameHeight;
        setSize(SelectBetCities.BOX_WIDTH, SelectBetCities.BOX_HEIGHT);

        background = new Image(getTextureRegion(PIXEL_WHITE));
        background.setFillParent(true);
        background.setColor(Color.BLACK);
        background.getColor().a = 0.1f;
        addActor(background);

        // top bar
        Image topBarBg = new Image(getTextureRegion(PIXEL_WHITE));
        topBarBg.setSize(getWidth(), 5);
        // A 5 high strip along the top edge.
        topBarBg.setPosition(0, getHeight(), Align.topLeft);
        topBarBg.setColor(Color.BLACK);
        topBarBg.getColor().a = 0.1f;
        addActor(topBarBg);

        // level
        Image star = new Image(getTextureRegion(STAR_SMALL));
        star.setPosition(17, getHeight() - 20, Align.topLeft);
        addActor(star);

        BitmapTextActor level = new BitmapTextActor(String.valueOf(index + 1), fnt_bungee_24);
        level.setPosition(star.getX() + star.getWidth() + 2, getHeight() - 20 - 3);
        level.setHorizontalAlign(Align.left);
        level.setColor(TEXT_LEVEL);
        addActor(level);

        // city
        city = new BitmapTextActor(City.values()[index].getCityName(), fnt_bungee_40_gradient);
        city.setPosition(PADDING, getHeight() - PADDING - 40);
        city.setHorizontalAlign(Align.left);
        city.setColor(TEXT_CITY_NAME);
        addActor(city);

        Image flag = new Image(getTextureRegion(City.values()[index].getNation().getFlagRegionName()));
        // The flag's top-left goes 15 under the bottom of the city text, using the text's
        // calculated height.
        flag.setPosition(PADDING, city.getY() - city.getHeightCalculated() - 15, Align.topLeft);

        Image flagBg = new Image(getTextureRegion(CIRCLE_38));
        // The circle is 8 larger than the flag in each direction and centred on it, leaving a
        // 4-wide half-transparent black rim.
        flagBg.setSize(flag.getWidth() + 8, flag.getHeight() + 8);
        flagBg.setPosition(flag.getX(Align.center), flag.getY(Align.center), Align.center);
        flagBg.setColor(Color.BLACK);
        flagBg.getColor().a = 0.5f;
        addActor(flagBg);

        addActor(flag); // add after flag background, so flag is above it

        // nation name
        float x = flagBg.getX(Align.right) + 10;
        nationName = new BitmapTextActor(City.values()[index].getNation().getNationName(), fnt_bungee_24);
        nationName.setPosition(x, flag.getY() + flag.getHeight() - 10);
        nationName.setHorizontalAlign(Align.left);
        nationName.setColor(TEXT_NATION_NAME);
        nationName.getColor().a = 0.75f;
        addActor(nationName);

        // bet
        betTitle = new BitmapTextActor("BET", fnt_bungee_24);
        betTitle.setPosition(x, nationName.getY() - 26);
        betTitle.setHorizontalAlign(Align.left);
        betTitle.setColor(TEXT_BASE);
        betTitle.getColor().a = 0.5f;
        addActor(betTitle);

        betAmount = new BitmapTextActor(formatCredit(betsArray[index]), fnt_bungee_40);
        // 55 right of the BET label's x and one unit higher than it.
        betAmount.setPosition(x + 55, nationName.getY() + 1 - 26);
        betAmount.setHorizontalAlign(Align.left);
        betAmount.setColor(TEXT_BASE);
        betAmount.getColor().a = 0.85f;
        addActor(betAmount);

        // button
        playButton = new ButtonPlayCity(index);
        // Right edge at width minus 10, 10 below the vertical centre.
        playButton.setPosition(getWidth() - 20 + 10, getHeight() / 2 - 10, Align.right);
        addActor(playButton);
    }


    @Override
    public void act(float delta) {

        // Parent y plus own y gives the box position in the parent's parent, so this needs a
        // parent. Below means the box top is under 0; above means the box bottom is past
        // frameHeight.
        if (getParent().getY() + getY() + getHeight() < 0) {
            // Example: with the parent at y -500 and the box at y 300, the top is -500 + 300 + 200
            // = 0, which is not below 0, so the box stays visible; at box y 250 the top is -50 and
            // it hides below.
            setVisible(false);
            isHiddenBellow = true;
        } else if (getParent().getY() + getY() > frameHeight) {
            setVisible(false);
            // Hidden above leaves the flag false, so SelectBetCities counts such a box as neither
            // visible nor below.
            isHiddenBellow = false;
        } else {
            setVisible(true);
            isHiddenBellow = false;
        }

        // Returning here skips the recolouring and super.act, so children's actions do not run
        // while the box is hidden.
        if (!isVisible()) {
            return;
        }

        // Playable takes priority over unlocked; only a city that is neither gets the locked
        // colours.
        boolean playable = isCityPlayable(index);
        boolean unlocked = isCityUnlocked(index);

        if (playable) {
            // Each branch resets every colour because setColor copies the source colour, alpha
            // included; the alphas 0.75, 0.5 and 0.85 are then restored for the nation name, BET
            // label and amount.
            background.setColor(bgColorPlayable);
            city.setColor(TEXT_CITY_NAME);
            nationName.setColor(TEXT_NATION_NAME);
            nationName.getColor().a = 0.75f;
            betTitle.setColor(TEXT_BASE);
            betTitle.getColor().a = 0.50f;
            betAmount.setColor(TEXT_BASE);
            betAmount.getColor().a = 0.85f;
        } else if (unlocked) {
            background.setColor(bgColorUnlocked);
            city.setColor(TEXT_CITY_INACTIVE);
            nationName.setColor(TEXT_CITY_INACTIVE);
            nationName.getColor().a = 0.75f;
            betTitle.setColor(TEXT_CITY_INACTIVE);
            betTitle.getColor().a = 0.50f;
            betAmount.setColor(TEXT_CITY_INACTIVE);
            betAmount.getColor().a = 0.85f;
        } else {
            background.setColor(bgColorLocked);
            city.setColor(TEXT_CITY_LOCKED);
            nationName.setColor(TEXT_CITY_LOCKED);
            nationName.getColor().a = 0.75f;
            betTitle.setColor(TEXT_CITY_LOCKED);
            betTitle.getColor().a = 0.50f;
            betAmount.setColor(TEXT_CITY_LOCKED);
            betAmount.getColor().a = 0.85f;
        }

        super.act(delta);
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Returns early so nothing in the box draws while act has hidden it.
        if (!isVisible()) {
            return;
        }

        super.draw(batch, parentAlpha);
    }
}
