/*
 * Builds the paid golden-wheel window, opened and closed through the window manager. The
 * constructor lays out a title showing the product price, a close button, the wheel, and fixed
 * minimum and maximum prize columns, then hides the window. The spin button gets a reference to
 * the same wheel that doBeforeOpen resets each time the window opens. While the window is shown or
 * still animating, act also re-runs the purchase-system initialisation every three seconds.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.purchase.IAPProduct;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class WindowGoldenWheel extends AbstractWindow {

    /**
     * Seconds of active time since the last purchase-system init. It grows only in frames where
     * act does not return early, and it drops back to 0 once it reaches 3.
     */
    private float deltaInit = 0;

    GoldenWheel goldenWheel;

    public WindowGoldenWheel() {

        // The height leaves room for the top bar, for the 160-unit strip below the window (see
        // setPosition), and for the big title, which sits above this window's top edge.
        setSize(Vars.WORLD_WIDTH, Vars.WORLD_HEIGHT - Top.HEIGHT - 160 - TitleDialogBig.HEIGHT);
        setPosition(0, 160);

        // The price and currency are read once, here, so the subtitle keeps the text available
        // when the window was built.
        final TitleDialogBig title = new TitleDialogBig("GOLDEN WHEEL", "3× SPIN FOR " + IAPProduct.GOLDEN_WHEEL.getLocalizedPriceNumberOnly() + " " + IAPProduct.currencyCode);
        // Bottom-aligned at getHeight(), so the title is drawn just above the window's own area.
        title.setPosition(getWidth() / 2, getHeight(), Align.bottom);
        title.setColors(Colors.TEXT_GOLDS);
        addActor(title);

        ButtonCloseDialogBig closeButton = new ButtonCloseDialogBig();
        // Centred on the title's vertical middle, 66 units in from the right edge.
        closeButton.setPosition(getWidth() - 66, getHeight() + title.getHeight() / 2, Align.center);
        addActor(closeButton);

        goldenWheel = new GoldenWheel();
        goldenWheel.setPosition(getWidth() / 2, getHeight() / 2 + 0, Align.center);
        addActor(goldenWheel);

        BitmapTextActor txtMinLabel = new BitmapTextActor("MINIMUM WIN", Font.fnt_bungee_21);
        txtMinLabel.setColor(Colors.TEXT_GOLDS);
        // Alpha is lowered after the gold tint is applied, so the label is drawn dimmer than the
        // prize amounts under it.
        txtMinLabel.getColor().a = 0.7f;
        txtMinLabel.setHorizontalAlign(Align.left);
        txtMinLabel.setPosition(30, getHeight() - 20);
        addActor(txtMinLabel);

        Image minWinGoldImage = new Image(TexUtils.getTextureRegion(Regions.GOLD));
        // The icon centre is placed 16 units right of and 50 units below the label's position. The
        // amount and the booster row below are then positioned from this icon centre.
        minWinGoldImage.setPosition(txtMinLabel.getX() + 16, txtMinLabel.getY() - 50, Align.center);
        addActor(minWinGoldImage);

        BitmapTextActor minWinGold = new BitmapTextActor("120", Font.fnt_bungee_40);
        minWinGold.setColor(Colors.TEXT_GOLDS);
        // The text starts 24 units right of the icon centre and is raised 18.5 units to line up
        // with the icon.
        minWinGold.setPosition(minWinGoldImage.getX(Align.center) + 24, minWinGoldImage.getY(Align.center) + 18.5f);
        minWinGold.setHorizontalAlign(Align.left);
        addActor(minWinGold);

        Image minWinBoosterImage = new Image(TexUtils.getTextureRegion(Regions.ICON_BOOSTERS_SMALL));
        // The booster row reuses the gold icon's centre x and sits 42 units lower.
        minWinBoosterImage.setPosition(minWinGoldImage.getX(Align.center), minWinGoldImage.getY(Align.center) - 42, Align.center);
        addActor(minWinBoosterImage);

        BitmapTextActor minWinBooster = new BitmapTextActor("12", Font.fnt_bungee_40);
        minWinBooster.setColor(Colors.TEXT_COINS);
        minWinBooster.setPosition(minWinBoosterImage.getX(Align.center) + 24, minWinBoosterImage.getY(Align.center) + 18.5f);
        minWinBooster.setHorizontalAlign(Align.left);
        addActor(minWinBooster);

        BitmapTextActor txtMaxLabel = new BitmapTextActor("MAXIMUM WIN", Font.fnt_bungee_21);
        txtMaxLabel.setColor(Colors.TEXT_GOLDS);
        txtMaxLabel.getColor().a = 0.7f;
        txtMaxLabel.setHorizontalAlign(Align.right);
        // The right column mirrors the left one. It is anchored 30 units from the right edge, with
        // right alignment and subtracted offsets, so its content grows leftward.
        txtMaxLabel.setPosition(getWidth() - 30, getHeight() - 20);
        addActor(txtMaxLabel);

        Image maxWinGoldImage = new Image(TexUtils.getTextureRegion(Regions.GOLD));
        maxWinGoldImage.setPosition(txtMaxLabel.getX() - 16, txtMaxLabel.getY() - 50, Align.center);
        addActor(maxWinGoldImage);

        BitmapTextActor maxWinGold = new BitmapTextActor("240", Font.fnt_bungee_40);
        maxWinGold.setColor(Colors.TEXT_GOLDS);
        maxWinGold.setPosition(maxWinGoldImage.getX(Align.center) - 24, maxWinGoldImage.getY(Align.center) + 18.5f);
        maxWinGold.setHorizontalAlign(Align.right);
        addActor(maxWinGold);

        Image maxWinBoosterImage = new Image(TexUtils.getTextureRegion(Regions.ICON_BOOSTERS_SMALL));
        maxWinBoosterImage.setPosition(maxWinGoldImage.getX(Align.center), maxWinGoldImage.getY(Align.center) - 42, Align.center);
        addActor(maxWinBoosterImage);

        BitmapTextActor maxWinBooster = new BitmapTextActor("24", Font.fnt_bungee_40);
        maxWinBooster.setColor(Colors.TEXT_COINS);
        maxWinBooster.setPosition(maxWinBoosterImage.getX(Align.center) - 24, maxWinBoosterImage.getY(Align.center) + 18.5f);
        maxWinBooster.setHorizontalAlign(Align.right);
        addActor(maxWinBooster);

        ButtonSpinGoldenWheel spinGoldenWheel = new ButtonSpinGoldenWheel(goldenWheel);
        // getY() is the wheel's bottom edge, so the button's top edge sits 40 units below the
        // wheel.
        spinGoldenWheel.setPosition(getWidth() / 2, goldenWheel.getY() - 40, Align.top);
        addActor(spinGoldenWheel);

        // Stays hidden until the window manager opens it.
        setVisible(false);

    }

    @Override
    public void act(float delta) {

        // A hidden window keeps acting only while actions are queued on it, such as an animation
        // that is still running. Otherwise it returns at once, so the init timer below does not
        // advance.
        if (isVisible()) {

            super.act(delta);

        } else {

            if (getActions().size > 0) {
                super.act(delta);
            } else {
                return;
            }
        }

        deltaInit += delta;
        // For example, at 60 frames a second, about 180 frames add up to 3 seconds and trigger one
        // init. Any time past 3 is dropped when the counter is set back to 0.
        if (deltaInit >= 3) {
            deltaInit = 0;
            Ref.purchaseHelper.initPurchaseSystem();
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        if (isVisible() == false) return;

        super.draw(batch, parentAlpha);

    }

    @Override
    protected void doBeforeOpen() {

        Ref.footer.hideAll();

        // Resets the wheel so each opening starts from a fresh wheel state.
        goldenWheel.reset();

    }
}
