/*
 * Shows a shop dialog for buying one booster. The booster comes from the static `booster` field,
 * and its pack size and price come from the matching `ShopItem`. `reset` clears the dialog and
 * rebuilds every actor from those values. It runs once in the constructor and again in
 * `doBeforeOpen`, so setting `booster` before opening is what switches the offer shown. The buy
 * button gets the same `ShopItem` the layout was built from.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Prices;
import sk.garnorio.games.mergepoker.data.ShopItem;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Chars;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class DialogBuyBooster extends AbstractDialogSmall {

    /**
     * Shared by all instances and read only inside `reset`, so a new value shows up at the next
     * open, not in a dialog that is already on screen.
     */
    public static Booster booster;
    ButtonBuyBooster buttonBuy;

    public DialogBuyBooster() {
        // Falls back to BACK so `reset` always has a booster to look up on first construction.
        if (booster == null) {
            booster = Booster.BACK;
        }
        reset();
    }

    private void reset() {
        clear();

        ShopItem si = ShopItem.getByBooster(booster);
        // When the booster has no shop item, the dialog stays empty after `clear()`, and `init`
        // and positioning are skipped for this rebuild.
        if (si == null) {
            return;
        }

        final float cw = 560;
        final float ch = 710;

        init(cw, ch);
        setPosition(Vars.WORLD_WIDTH / 2f, Vars.WORLD_HEIGHT / 2f, Align.center);
        setTitle("SHOP");
        setSubtitle("YOU CAN BUY BOOSTERS FOR THE GOLDS");
        showCloseButton(Dialogs.BUY_BOOSTER);

        Image stripe1 = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        stripe1.setColor(Color.BLACK);
        stripe1.getColor().a = 0.2f;
        // The 36 extra units make the band wider than the dialog, so it overhangs both sides by
        // 18, centred on `getWidth() / 2`.
        stripe1.setSize(getWidth() + 36, 130);
        stripe1.setPosition(getWidth() / 2, getHeight() - 230, Align.top);
        addActor(stripe1);

        Image stripe2 = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        stripe2.setColor(Color.BLACK);
        stripe2.getColor().a = 0.2f;
        stripe2.setSize(stripe1.getWidth(), 5);
        // Bottom-aligned to stripe1's bottom, so this 5-unit band overlaps stripe1's lowest edge,
        // and the two translucent blacks stack into a darker line.
        stripe2.setPosition(getWidth() / 2, stripe1.getY(Align.bottom), Align.bottom);
        addActor(stripe2);

        BitmapTextActor boosterName = new BitmapTextActor(booster.name().toUpperCase(), Font.fnt_bungee_40_gradient);
        boosterName.setColor(Colors.TEXT_WIN_AMOUNT_NAME);
        // Placed above stripe1's top edge by its own height plus 20, so the name sits just over
        // the band.
        boosterName.setPosition(getWidth() / 2, stripe1.getY(Align.top) + boosterName.getHeight() + 20);
        boosterName.setHorizontalAlign(Align.center);
        addActor(boosterName);

        float amY = stripe1.getY(Align.top) - 40;
        float iconY = stripe1.getY(Align.top) - 42.5f - 24;
        BitmapTextActor amountText = new BitmapTextActor(si.getAmount() + Chars.MULTIPLICATION, Font.fnt_bungee_64_gradient);
        amountText.setColor(Colors.TEXT_COINS);
        // The x of 0 is a placeholder until the row width is known after the icon is created.
        amountText.setPosition(0, amY);
        amountText.setHorizontalAlign(Align.left);
        addActor(amountText);

        Image icon = new Image(TexUtils.getTextureRegion(Regions.getBoosterIcon(booster)));
        icon.setPosition(0, iconY, Align.center);
        addActor(icon);

        float iWidth = 48;
        // Centres the text-plus-icon row as a whole. For a text width of 100, width is 158 and the
        // text starts at centre minus 79. The icon centre lands at centre minus 79 + 100 + 10 +
        // 24, which is centre + 55, exactly 24 in from the row's right end.
        float width = amountText.getWidth() + 10 + iWidth;
        amountText.setX(getWidth() / 2 - width / 2);
        icon.setX(amountText.getX() + amountText.getWidth() + 10 + iWidth / 2, Align.center);

        // The price in this sentence is read from `Prices.BOOSTERS`, while the price row below
        // uses `si.getPrice()`.
        BitmapTextActor text1 = new BitmapTextActor("YOU GET " + si.getAmount() + " " + booster.name().toUpperCase() + " BOOSTERS\nFOR THE PRICE OF " + Prices.BOOSTERS.get(booster) + " GOLDS", Font.fnt_bungee_24);
        text1.setColor(Colors.TEXT_ALMOST_WHITE);
        text1.getColor().a = 0.3f;
        text1.setPosition(getWidth() / 2, stripe1.getY() - 20, Align.center);
        addActor(text1);

        BitmapTextActor priceText = new BitmapTextActor("PRICE", Font.fnt_bungee_24);
        priceText.setColor(Colors.TEXT_GOLDS);
        priceText.getColor().a = 0.5f;
        priceText.setPosition(getWidth() / 2, text1.getY() - text1.getHeight() - 60);
        addActor(priceText);

        float priceY = priceText.getY() - priceText.getHeight() - 10;
        float goldIconY = priceText.getY() - priceText.getHeight() - 12.5f - 16;
        // The int cast drops any fractional part of the shop price before display.
        BitmapTextActor gText = new BitmapTextActor(String.valueOf((int) si.getPrice()), Font.fnt_bungee_40);
        gText.setColor(Colors.TEXT_GOLDS);
        gText.setPosition(0, priceY);
        gText.setHorizontalAlign(Align.left);
        addActor(gText);

        Image gIcon = new Image(TexUtils.getTextureRegion(Regions.GOLD));
        gIcon.setPosition(0, goldIconY, Align.center);
        addActor(gIcon);

        float iWidth2 = 32;
        float width2 = gText.getWidth() + 8 + iWidth2;
        gText.setX(getWidth() / 2 - width2 / 2);
        // The row is text + 8 + 32, and the icon centre sits 16 in from its right end, half the
        // 32-unit icon width.
        gIcon.setX(getWidth() / 2 + width2 / 2 - 16, Align.center);

        buttonBuy = new ButtonBuyBooster(si);
        buttonBuy.setPosition(getWidth() / 2, 90, Align.center);
        addActor(buttonBuy);

    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    protected void doBeforeOpen() {
        // Rebuilding here picks up any change to the static `booster` since the last open.
        reset();
    }

    @Override
    public boolean isCloseableWithBackButton() {
        return true;
    }
}
