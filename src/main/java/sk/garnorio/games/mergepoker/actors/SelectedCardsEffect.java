package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;

import sk.garnorio.games.mergepoker.data.CardSuit;
import sk.garnorio.games.mergepoker.data.DeckStyle;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

/**
 * Holds one particle effect per cell of the 3x3 grid for each deck style; only the one matching
 * the current style is started.
 */
public class SelectedCardsEffect extends AGGroup {
    ParticleEffectActor[][] effectsOrigin;
    ParticleEffectActor[][] effectsColorful;

    public SelectedCardsEffect() {
        setPosition(Vars.GRID_X, Vars.GRID_Y);
        effectsOrigin = new ParticleEffectActor[3][3];
        effectsColorful = new ParticleEffectActor[3][3];
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                // center of the card cell: the inner index gives the horizontal position, the outer one the vertical
                effectsOrigin[x][y] = new ParticleEffectActor("selectedCard.p", TexUtils.gameTextureAtlas);
                // Example: index 1 gives 10 + 20 + 220 + 110 = 360; each step adds 230, a 220 card
                // plus a 10 gap.
                effectsOrigin[x][y].setPosition(y * 10f + 20f + y * 220f + 110f, x * 10f + 20f + x * 220f + 110f);
                effectsOrigin[x][y].getEffect().findEmitter("whiteSmall").getTint().setColors(Colors.convertToArrayColor(Colors.CARD_TEXT_SELECTED));
                addActor(effectsOrigin[x][y]);

                effectsColorful[x][y] = new ParticleEffectActor("selectedCardColorful.p", TexUtils.gameTextureAtlas);
                effectsColorful[x][y].setPosition(y * 10f + 20f + y * 220f + 110f, x * 10f + 20f + x * 220f + 110f);
                effectsColorful[x][y].getEffect().findEmitter("whiteSmall").getTint().setColors(Colors.convertToArrayColor(Colors.CARD_TEXT_SELECTED));
                addActor(effectsColorful[x][y]);
            }
        }
    }

    public void show(final int x, final int y) {
        if (Storage.settingsDeckStyle == DeckStyle.ORIGIN) {
            // act calls show every frame while the card stays selected, so only a stopped effect
            // is recoloured and started; otherwise it would restart each frame.
            if (effectsOrigin[x][y].stop) {
                effectsOrigin[x][y].getEffect().findEmitter("whiteSmall").getTint().setColors(Colors.convertToArrayColor(Colors.getSelectedCardEffectColor(Ref.grid.cards[x][y].getCardData().getSuit())));
                effectsOrigin[x][y].start();
            }
        }
        else if (Storage.settingsDeckStyle == DeckStyle.COLORFUL) {
            if (effectsColorful[x][y].stop) {
                CardSuit suit = Ref.grid.cards[x][y].getCardData().getSuit();
                // The sprite, tint and alpha depend on the suit, so they are all set before start.
                effectsColorful[x][y].getEffect().findEmitter("whiteSmall").setSprites(Array.with(getSpriteBySuit(suit)));
                effectsColorful[x][y].getEffect().findEmitter("whiteSmall").getTint().setColors(Colors.convertToArrayColor(Colors.getSelectedCardEffectColor(suit)));
                effectsColorful[x][y].getEffect().findEmitter("whiteSmall").getTransparency().setScaling(getTransparencyBySuit(suit));
                effectsColorful[x][y].start();
            }
        }
    }

    /**
     * Both styles are stopped so that changing the deck style cannot leave the other effect
     * running.
     */
    public void stop(final int x, final int y) {
        effectsOrigin[x][y].stop();
        effectsColorful[x][y].stop();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                // Effects run only while a win is present and the cell holds a selected card;
                // empty cells stop.
                if (Ref.winChecker.win != null && Ref.grid.getCards()[x][y] != null && Ref.grid.getCards()[x][y].selected) {
                    show(x, y);
                }
                else {
                    stop(x, y);
                }
            }
        }
    }

    /**
     * Peak alpha of the fade is 0.3 for hearts and diamonds, 0.6 for clubs and spades, and 0.4 for
     * a null suit.
     */
    private float[] getTransparencyBySuit(CardSuit suit) {
        float[] back = {0f, 0.4f, 0f};
        float[] red = {0f, 0.3f, 0f};
        float[] club = {0f, 0.6f, 0f};
        float[] spade = {0f, 0.6f, 0f};

        if (suit == null) {
            return back;
        }

        switch (suit) {
            case CLUB:
                return club;
            case SPADE:
                return spade;
            case HEART:
            case DIAMOND:
                return red;
        }
        // Any suit not listed falls back to the spade values.
        return spade;
    }

    /**
     * A null or unlisted suit gets the JOKER_SMALL sprite. A new Sprite is built on each call,
     * which happens only when an effect starts.
     */
    private Sprite getSpriteBySuit(CardSuit suit) {
        if (suit == null) {
            return new Sprite(TexUtils.getTextureRegion(Regions.JOKER_SMALL));
        }

        switch (suit) {
            case CLUB:
                return new Sprite(TexUtils.getTextureRegion(Regions.CLUB_CARD_MINI));
            case SPADE:
                return new Sprite(TexUtils.getTextureRegion(Regions.SPADE_CARD_MINI));
            case HEART:
                return new Sprite(TexUtils.getTextureRegion(Regions.HEART_CARD_MINI));
            case DIAMOND:
                return new Sprite(TexUtils.getTextureRegion(Regions.DIAMOND_CARD_MINI));
        }
        return new Sprite(TexUtils.getTextureRegion(Regions.JOKER_SMALL));
    }
}
