/*
 * Draws a particle highlight over each selected card of the 3x3 grid once a win has been found.
 * Each cell owns two particle actors, one per deck style, placed at the cell centre relative to
 * Vars.GRID_X and Vars.GRID_Y. Every act call walks all nine cells: a cell gets show when
 * Ref.winChecker.win is set and its card exists and is selected, and any other cell gets stop on
 * both actors. show restarts only a stopped effect of the current deck style, first recolouring it
 * by suit and, for the colourful style, also swapping its particle sprite and transparency curve.
 */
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

public class SelectedCardsEffect extends AGGroup {
    /**
     * Indexed [row][col] like Ref.grid.cards and used when Storage.settingsDeckStyle is ORIGIN.
     */
    ParticleEffectActor[][] effectsOrigin;
    /**
     * Same layout, used when the deck style is COLORFUL.
     */
    ParticleEffectActor[][] effectsColorful;

    public SelectedCardsEffect() {
        setPosition(Vars.GRID_X, Vars.GRID_Y);
        effectsOrigin = new ParticleEffectActor[3][3];
        effectsColorful = new ParticleEffectActor[3][3];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // center of the card cell: the inner index gives the horizontal position, the outer one the vertical
                effectsOrigin[row][col] = new ParticleEffectActor("selectedCard.p", TexUtils.gameTextureAtlas);
                // For col = 1 the x is CARD_GAP + CARD_BORDER + CARD_SIZE + CARD_SIZE_HALF, one
                // gap and one card past the first cell's centre.
                effectsOrigin[row][col].setPosition(col * Vars.CARD_GAP + Vars.CARD_BORDER + col * Vars.CARD_SIZE + Vars.CARD_SIZE_HALF, row * Vars.CARD_GAP + Vars.CARD_BORDER + row * Vars.CARD_SIZE + Vars.CARD_SIZE_HALF);
                // The tint starts as the selected-card text colour; show overwrites it with the
                // suit colour before each start.
                effectsOrigin[row][col].getEffect().findEmitter("whiteSmall").getTint().setColors(Colors.convertToArrayColor(Colors.CARD_TEXT_SELECTED));
                addActor(effectsOrigin[row][col]);

                effectsColorful[row][col] = new ParticleEffectActor("selectedCardColorful.p", TexUtils.gameTextureAtlas);
                effectsColorful[row][col].setPosition(col * Vars.CARD_GAP + Vars.CARD_BORDER + col * Vars.CARD_SIZE + Vars.CARD_SIZE_HALF, row * Vars.CARD_GAP + Vars.CARD_BORDER + row * Vars.CARD_SIZE + Vars.CARD_SIZE_HALF);
                effectsColorful[row][col].getEffect().findEmitter("whiteSmall").getTint().setColors(Colors.convertToArrayColor(Colors.CARD_TEXT_SELECTED));
                addActor(effectsColorful[row][col]);
            }
        }
    }

    public void show(final int row, final int col) {
        if (Storage.settingsDeckStyle == DeckStyle.ORIGIN) {
            // act calls show on every frame while the card stays selected, so only a stopped
            // effect is recoloured and restarted; a running one is left alone.
            if (effectsOrigin[row][col].stop) {
                effectsOrigin[row][col].getEffect().findEmitter("whiteSmall").getTint().setColors(Colors.convertToArrayColor(Colors.getSelectedCardEffectColor(Ref.grid.cards[row][col].getCardData().getSuit())));
                effectsOrigin[row][col].start();
            }
        }
        else if (Storage.settingsDeckStyle == DeckStyle.COLORFUL) {
            if (effectsColorful[row][col].stop) {
                CardSuit suit = Ref.grid.cards[row][col].getCardData().getSuit();
                // Array.with wraps the single suit sprite, so this emitter draws every particle
                // with that mini suit image.
                effectsColorful[row][col].getEffect().findEmitter("whiteSmall").setSprites(Array.with(getSpriteBySuit(suit)));
                effectsColorful[row][col].getEffect().findEmitter("whiteSmall").getTint().setColors(Colors.convertToArrayColor(Colors.getSelectedCardEffectColor(suit)));
                // For a heart or diamond the scaling is {0, 0.3, 0}, a lower peak opacity than the
                // 0.6 used for clubs and spades.
                effectsColorful[row][col].getEffect().findEmitter("whiteSmall").getTransparency().setScaling(getTransparencyBySuit(suit));
                effectsColorful[row][col].start();
            }
        }
    }

    /**
     * Both style actors are stopped, so an effect started under the previous deck style does not
     * keep running.
     */
    public void stop(final int row, final int col) {
        effectsOrigin[row][col].stop();
        effectsColorful[row][col].stop();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // The cell state is read again each frame, so deselecting a card, emptying a cell
                // or clearing the win stops its effect on the next act.
                if (Ref.winChecker.win != null && Ref.grid.getCards()[row][col] != null && Ref.grid.getCards()[row][col].selected) {
                    show(row, col);
                }
                else {
                    stop(row, col);
                }
            }
        }
    }

    /**
     * The arrays are rebuilt on each call and returned directly to setScaling.
     */
    private float[] getTransparencyBySuit(CardSuit suit) {
        float[] back = {0f, 0.4f, 0f};
        float[] red = {0f, 0.3f, 0f};
        float[] club = {0f, 0.6f, 0f};
        float[] spade = {0f, 0.6f, 0f};

        // A null suit, which getSpriteBySuit pairs with the small joker image, gets the 0.4 curve.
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
        // Reached only by a suit not listed in the switch, which falls back to the spade curve.
        return spade;
    }

    /**
     * Builds a new Sprite on each call; a null or unlisted suit falls back to the small joker
     * region.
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
