/*
 * Builds the rows of the rules screen, each inset 30 from both sides of the world width: a section
 * title, a two-column header, a prize row for one Win, and a booster row. The prize row shows
 * sample cards through getRuleWin and RulesWin, the coin payout, and a gold chance derived from
 * the base win. The booster row's play image opens the booster instructions dialog through
 * Ref.dialogsGroup.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.CardData;
import sk.garnorio.games.mergepoker.data.GoldSettings;
import sk.garnorio.games.mergepoker.data.Win;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;

import static sk.garnorio.games.mergepoker.data.CardSuit.CLUB;
import static sk.garnorio.games.mergepoker.data.CardSuit.DIAMOND;
import static sk.garnorio.games.mergepoker.data.CardSuit.HEART;
import static sk.garnorio.games.mergepoker.data.CardSuit.SPADE;
import static sk.garnorio.games.mergepoker.data.CardValue.V10;
import static sk.garnorio.games.mergepoker.data.CardValue.V2;
import static sk.garnorio.games.mergepoker.data.CardValue.V3;
import static sk.garnorio.games.mergepoker.data.CardValue.V4;
import static sk.garnorio.games.mergepoker.data.CardValue.V5;
import static sk.garnorio.games.mergepoker.data.CardValue.V6;
import static sk.garnorio.games.mergepoker.data.CardValue.V7;
import static sk.garnorio.games.mergepoker.data.CardValue.V8;
import static sk.garnorio.games.mergepoker.data.CardValue.V9;
import static sk.garnorio.games.mergepoker.data.CardValue.VA;
import static sk.garnorio.games.mergepoker.data.CardValue.VJ;
import static sk.garnorio.games.mergepoker.data.CardValue.VK;
import static sk.garnorio.games.mergepoker.data.CardValue.VQ;
import static sk.garnorio.games.mergepoker.utils.Colors.TEXT_COINS;
import static sk.garnorio.games.mergepoker.utils.Colors.TEXT_GOLDS;
import static sk.garnorio.games.mergepoker.utils.Colors.TEXT_WIN_AMOUNT_NAME;
import static sk.garnorio.games.mergepoker.utils.Font.fnt_bungee_24;
import static sk.garnorio.games.mergepoker.utils.Font.fnt_bungee_40;
import static sk.garnorio.games.mergepoker.utils.Regions.COIN_SMALL;
import static sk.garnorio.games.mergepoker.utils.Regions.GOLD;
import static sk.garnorio.games.mergepoker.utils.Regions.PIXEL_WHITE;
import static sk.garnorio.games.mergepoker.utils.TexUtils.getTextureRegion;
import static sk.garnorio.games.mergepoker.utils.Vars.WORLD_WIDTH;

public class RulesRow extends AGGroup {


    /**
     * Inner padding that keeps text and the card sample away from the row's edges.
     */
    public static final float BORDER = 20;
    /**
     * Set only by the Win constructor; null in the other rows.
     */
    Win win;


    public RulesRow(String title) {
        // Width leaves a 30 margin on each side, matching the setX(30) below; every constructor
        // repeats this pair.
        setSize(WORLD_WIDTH - 2 * 30, 60);
        setX(30);

        BitmapTextActor text = new BitmapTextActor(title, fnt_bungee_40);
        text.setHorizontalAlign(Align.left);
        text.setPosition(BORDER, getHeight() - BORDER);
        text.setColor(TEXT_COINS);
        this.addActor(text);
    }


    public RulesRow(String leftText, String rightText) {
        setSize(WORLD_WIDTH - 2 * 30, 50);
        setX(30);

        BitmapTextActor leftActor = new BitmapTextActor(leftText, fnt_bungee_24);
        leftActor.setHorizontalAlign(Align.left);
        leftActor.setPosition(BORDER, getHeight() - BORDER);
        leftActor.setColor(TEXT_COINS);
        this.addActor(leftActor);

        BitmapTextActor rightActor = new BitmapTextActor(rightText, fnt_bungee_24);
        rightActor.setHorizontalAlign(Align.right);
        rightActor.setPosition(getWidth() - BORDER, getHeight() - BORDER);
        rightActor.setColor(TEXT_COINS);
        this.addActor(rightActor);
    }


    public RulesRow(Win win) {
        this.win = win;
        // 136 in all; the name sits BORDER below the top and the card sample BORDER above the
        // bottom.
        setSize(WORLD_WIDTH - 2 * 30, 56 + 40 * 2);
        setX(30);

        Image bg = new Image(getTextureRegion(PIXEL_WHITE));
        bg.setFillParent(true);
        bg.setColor(Color.BLACK);
        // Alpha is set after setColor because setColor copies the colour's own alpha; the result
        // is a faint dark band behind the row.
        bg.getColor().a = 0.1f;
        addActor(bg);

        BitmapTextActor name = new BitmapTextActor(win.getTitle(), fnt_bungee_24);
        name.setHorizontalAlign(Align.left);
        name.setPosition(BORDER, getHeight() - BORDER);
        name.setColor(TEXT_WIN_AMOUNT_NAME);
        addActor(name);

        // Must be non-null; getRuleWin returns null for any Win without a case there.
        RulesWin rw = getRuleWin(win);
        rw.setPosition(BORDER, BORDER);
        addActor(rw);


        Image coin = new Image(getTextureRegion(COIN_SMALL));
        // The coin's centre is 16 in from the right border and 28 below the top border; the amount
        // and gold icon are placed from that centre.
        coin.setPosition(getWidth() - BORDER - 16, getHeight() - BORDER - 28, Align.center);
        addActor(coin);

        BitmapTextActor amount = new BitmapTextActor(String.valueOf(win.getBaseWin()), fnt_bungee_40);
        amount.setColor(TEXT_COINS);
        // Right-aligned at a point 24 left of the coin centre and 19 above it.
        amount.setPosition(coin.getX(Align.center) - 24, coin.getY(Align.center) + 19);
        amount.setHorizontalAlign(Align.right);
        addActor(amount);

        Image gold = new Image(getTextureRegion(GOLD));
        // Gold icon shares the coin's x centre, 45 lower.
        gold.setPosition(coin.getX(Align.center), coin.getY(Align.center) - 45, Align.center);
        addActor(gold);

        // Gold chance is the base win as a fraction of GoldSettings.GOLD_POINTS_BORDER, computed
        // in float.
        float p = win.getBaseWin().floatValue() / (float) GoldSettings.GOLD_POINTS_BORDER;
        // The clamp's upper bound is p itself, so it only lifts a negative value to 0. Then p
        // becomes a percentage truncated, not rounded, to one decimal. Example: base win 25 and
        // border 1000 give 0.025, then 25 after the int cast, then 2.5; 0.12349 would show 12.3.
        p = (int) (MathUtils.clamp(p, 0, p) * 1000) / 10f;

        // The float uses Java's default float formatting, so whole values print with a trailing
        // .0, such as 5.0% / 1.
        BitmapTextActor chance = new BitmapTextActor(p + "% / 1", fnt_bungee_24);
        chance.setColor(TEXT_GOLDS);
        chance.setPosition(gold.getX(Align.center) - 24, gold.getY(Align.center) + 11);
        chance.setHorizontalAlign(Align.right);
        addActor(chance);
    }


    public RulesRow(Booster booster) {
        setSize(WORLD_WIDTH - 2 * 30, 110);
        setX(30);

        Image bg = new Image(getTextureRegion(PIXEL_WHITE));
        bg.setFillParent(true);
        bg.setColor(Color.BLACK);
        bg.getColor().a = 0.1f;
        addActor(bg);

        Image icon = new Image(getTextureRegion(Regions.getBoosterIcon(booster)));
        // Icon centred 44 from the left and halfway up; the name text starts after the icon's
        // width plus 10.
        icon.setPosition(44, getHeight() / 2, Align.center);
        addActor(icon);

        // Uses the enum constant's name, so renaming a Booster constant changes the visible title.
        String title = booster.name().toUpperCase();
        BitmapTextActor nameActor = new BitmapTextActor(title, fnt_bungee_24);
        nameActor.setColor(TEXT_COINS);
        nameActor.setHorizontalAlign(Align.left);
        nameActor.setPosition(BORDER + icon.getWidth() + 10, getHeight() / 2 + 12);
        addActor(nameActor);

        BitmapTextActor descriptActor = new BitmapTextActor("HOW TO USE IT", fnt_bungee_24);
        descriptActor.setColor(TEXT_COINS);
        // Faded to 0.15 alpha after setColor, which would otherwise keep TEXT_COINS's own alpha.
        descriptActor.getColor().a = 0.15f;
        descriptActor.setHorizontalAlign(Align.right);
        descriptActor.setPosition(getWidth() - BORDER - 100, getHeight() / 2 + 12);
        addActor(descriptActor);

        Image show = new Image(getTextureRegion(Regions.BUTTON_PLAY));
        // Right edge 5 past the right border, vertically centred.
        show.setPosition(getWidth() - BORDER + 5, getHeight() / 2, Align.right);
        addActor(show);
        // TouchUpListener gets the image's size; the anonymous class captures the constructor's
        // booster, so the dialog opens for this row's booster.
        show.addListener(new TouchUpListener(show.getWidth(), show.getHeight()) {
            @Override
            public void touchUpAction() {
                Ref.dialogsGroup.openDialog(Dialogs.BOOSTER_INSTRUCTIONS, booster);
            }
        });
    }


    /**
     * Returns a fixed sample hand for each Win. Each card is a CardData with the joker flag false,
     * or a joker slot with null suit and value and the flag true; RulesWin checks the flag before
     * reading either. Hand sizes range from five cards down to two for a pair. Any Win without a
     * case leaves rw null.
     */
    private RulesWin getRuleWin(Win win) {
        CardData[] cards;
        RulesWin rw = null;

        switch (win) {
            case W_5_OF_A_KIND:
                cards = new CardData[5];
                cards[0] = new CardData(CLUB, V7, false);
                cards[1] = new CardData(HEART, V7, false);
                cards[2] = new CardData(SPADE, V7, false);
                // Joker in the fourth slot completes the five sevens.
                cards[3] = new CardData(null, null, true);
                cards[4] = new CardData(DIAMOND, V7, false);
                rw = new RulesWin(cards);
                break;
            case W_ROYAL_FLUSH:
                cards = new CardData[5];
                cards[0] = new CardData(HEART, V10, false);
                cards[1] = new CardData(HEART, VJ, false);
                cards[2] = new CardData(HEART, VQ, false);
                cards[3] = new CardData(HEART, VK, false);
                cards[4] = new CardData(HEART, VA, false);
                rw = new RulesWin(cards);
                break;
            case W_STRAIGHT_FLUSH:
                cards = new CardData[5];
                cards[0] = new CardData(DIAMOND, V3, false);
                cards[1] = new CardData(DIAMOND, V4, false);
                cards[2] = new CardData(DIAMOND, V5, false);
                cards[3] = new CardData(DIAMOND, V6, false);
                cards[4] = new CardData(DIAMOND, V7, false);
                rw = new RulesWin(cards);
                break;
            case W_4_OF_A_KIND:
                // Only the four matching eights are shown, so this sample is four cards wide.
                cards = new CardData[4];
                cards[0] = new CardData(HEART, V8, false);
                cards[1] = new CardData(DIAMOND, V8, false);
                cards[2] = new CardData(SPADE, V8, false);
                cards[3] = new CardData(CLUB, V8, false);
                rw = new RulesWin(cards);
                break;
            case W_FULL_HOUSE:
                cards = new CardData[5];
                cards[0] = new CardData(CLUB, V5, false);
                cards[1] = new CardData(DIAMOND, V5, false);
                cards[2] = new CardData(SPADE, V5, false);
                cards[3] = new CardData(HEART, VJ, false);
                cards[4] = new CardData(DIAMOND, VJ, false);
                rw = new RulesWin(cards);
                break;
            case W_FLUSH:
                cards = new CardData[5];
                cards[0] = new CardData(CLUB, V6, false);
                cards[1] = new CardData(CLUB, V8, false);
                cards[2] = new CardData(CLUB, VJ, false);
                cards[3] = new CardData(CLUB, V2, false);
                cards[4] = new CardData(CLUB, VQ, false);
                rw = new RulesWin(cards);
                break;
            case W_STRAIGHT:
                cards = new CardData[5];
                cards[0] = new CardData(SPADE, V7, false);
                cards[1] = new CardData(DIAMOND, V8, false);
                // Joker stands in the middle slot between 8 and 10 to complete the run.
                cards[2] = new CardData(null, null, true);
                cards[3] = new CardData(CLUB, V10, false);
                cards[4] = new CardData(CLUB, VJ, false);
                rw = new RulesWin(cards);
                break;
            case W_3_OF_A_KIND:
                cards = new CardData[3];
                cards[0] = new CardData(DIAMOND, VA, false);
                cards[1] = new CardData(SPADE, VA, false);
                cards[2] = new CardData(CLUB, VA, false);
                rw = new RulesWin(cards);
                break;
            case W_2_PAIRS:
                cards = new CardData[4];
                cards[0] = new CardData(SPADE, VK, false);
                cards[1] = new CardData(CLUB, VK, false);
                cards[2] = new CardData(CLUB, V3, false);
                cards[3] = new CardData(HEART, V3, false);
                rw = new RulesWin(cards);
                break;
            case W_PAIR:
                cards = new CardData[2];
                cards[0] = new CardData(HEART, V9, false);
                cards[1] = new CardData(DIAMOND, V9, false);
                rw = new RulesWin(cards);
                break;
        }

        return rw;
    }


}
