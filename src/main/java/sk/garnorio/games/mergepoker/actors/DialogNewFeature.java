/*
 * Announces an unlocked feature in one of two layouts, chosen by the booster given to
 * resetByBooster. A booster gives a taller dialog with its icon and name and a Spine animation;
 * its gift line and claim button stay hidden until a timer started in doBeforeOpen reveals them.
 * Null gives the double-win icon and an explanation, with the claim button visible at once. The
 * static feature field, set from outside, decides which layout appears: doBeforeOpen maps it to a
 * booster and rebuilds, and after opening the icon's center is stored in Vars.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Feature;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.PositionUtils;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.SpineFile;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class DialogNewFeature extends AbstractDialogSmall {

    private Image icon;
    private SpineWrapper spineWrapper;
    private BitmapTextActor giftText;
    ButtonClaimNewFeature buttonClaim;
    /**
     * Static, so it is shared by all instances; it selects both the booster shown and the Spine
     * file played.
     */
    public static Feature feature;

    public DialogNewFeature() {
        // Builds the double-win layout so the dialog has content before its first opening.
        resetByBooster(null);
    }

    /**
     * @param booster ak null -  bude to Feature nie Show Card Booster
     */
    public void resetByBooster(Booster booster) {
        clear();

        // 890 leaves room for the Spine animation below the header; the double-win layout needs
        // only 570.
        float h = booster != null ? 890 : 570;

        init(540f, h);
        setPosition(Vars.WORLD_WIDTH / 2f, Vars.WORLD_HEIGHT / 2f, Align.center);
        setTitle("NEW FEATURE");
        setSubtitle("NEW FEATURE HAS BEEN UNLOCKED");


        float width = getWidth() + 36f;

        final Image background = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        background.setColor(Color.BLACK);
        background.getColor().a = 0.1f;
        background.setSize(width, 160);
        background.setPosition(getWidth() / 2f, getHeight() - 150, Align.top);
        addActor(background);

        final Image line = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        line.setColor(Color.BLACK);
        line.getColor().a = 0.2f;
        line.setSize(background.getWidth(), 5);
        line.setPosition(getWidth() / 2f, background.getY(Align.bottom), Align.bottom);
        addActor(line);

        // The double-win icon is the default; a booster replaces it with that booster's icon.
        Regions iconRegion = Regions.BONUS_COLOR_X2;
        if (booster != null) {
            iconRegion = Regions.getBoosterIcon(booster);
        }
        icon = new Image(TexUtils.getTextureRegion(iconRegion));
        icon.setPosition(getWidth() / 2f, background.getY(Align.top) - 20, Align.top);
        addActor(icon);

        // A booster shows its enum constant name in capitals.
        String text = booster != null ? booster.name().toUpperCase() : "DOUBLE WIN";
        BitmapTextActor name = new BitmapTextActor(text, Font.fnt_bungee_40);
        name.setColor(Colors.TEXT_WIN_AMOUNT_NAME);
        name.setPosition(getWidth() / 2f, background.getY() + name.getHeight() + 40);
        addActor(name);

        buttonClaim = new ButtonClaimNewFeature(booster, icon);
        buttonClaim.setPosition(getWidth() / 2f, 90, Align.center);
        if (booster != null) {
            // With a booster the button starts hidden, and the timer in doBeforeOpen shows it.
            buttonClaim.setVisible(false);
        }
        addActor(buttonClaim);

        if (booster != null) {

            giftText = new BitmapTextActor("YOU GET IT 3\u00d7 NOW", Font.fnt_bungee_24);
            giftText.setPosition(getWidth() / 2f, buttonClaim.getY(Align.top) + 30);
            giftText.setColor(Colors.TEXT_ALMOST_WHITE);
            giftText.setHorizontalAlign(Align.center);
            giftText.setVisible(false);
            addActor(giftText);

            // The animation file comes from the static feature, not from the booster argument, so
            // the two have to match.
            spineWrapper = new SpineWrapper(width, SpineFile.getSpineFile(feature));
            // The animation's top edge sits on the bottom of the header background.
            spineWrapper.setPosition(getWidth() / 2f, background.getY(), Align.top);
            addActor(spineWrapper);

        } else {

            final BitmapTextActor doubleWinText = new BitmapTextActor("YOUR CURRENT POKER HAND\nWIN WILL BE DOUBLED.", Font.fnt_bungee_24);
            doubleWinText.setColor(Colors.TEXT_ALMOST_WHITE);
            doubleWinText.getColor().a = 0.3f;
            doubleWinText.setPosition(getWidth() / 2f, background.getY() - 20, Align.center);
            addActor(doubleWinText);

        }

    }

    public ButtonClaimNewFeature getButtonClaim() {
        return buttonClaim;
    }

    private Booster getBoosterByPresetFeature() {
        // Only the four booster features map to a booster; null and every other feature give null,
        // which selects the double-win layout.
        if (feature == null) return null;
        else return switch (feature) {
            case BOOSTER_BACK -> Booster.BACK;
            case BOOSTER_BOMB -> Booster.BOMB;
            case BOOSTER_SWAP -> Booster.SWAP;
            case BOOSTER_JOKER -> Booster.JOKER;
            default -> null;
        };
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    protected void doBeforeOpen() {
        // Rebuilds from the static feature on every opening, replacing the previous layout's
        // actors.
        resetByBooster(getBoosterByPresetFeature());
        if (spineWrapper != null) {
            spineWrapper.spineAnimation.play(2);
            // The gift text and claim button appear after the animation's length plus two more
            // seconds.
            float animationTime = spineWrapper.spineAnimation.getLength();
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    giftText.setVisible(true);
                    buttonClaim.setVisible(true);
                }
            }, animationTime + 2);
        }
    }

    @Override
    protected void doAfterOpen() {
            // Stores the icon's center, as computed by PositionUtils, in
            // Vars.NEW_FEATURE_BOOSTER_POS once the dialog has opened.
            Vars.NEW_FEATURE_BOOSTER_POS = PositionUtils.getSuperPositionCenter(icon);
    }

    @Override
    protected void doAfterClose() {
        // Reactivates the claim button after the dialog closes.
        buttonClaim.setActive(true);
    }

    @Override
    public boolean isCloseableWithBackButton() {
        return false;
    }
}
