/*
 * Builds a preview card for one deck style and suit: a tinted background, a randomly rotated
 * shadow, an "8" label whose font and offset depend on the style, and a suit symbol for CLASSIC or
 * COLORFUL. The card is built at SIZE x SIZE and then scaled by half from its bottom-left corner,
 * so it takes up 100x100 in its parent. DeckStyleBoxRow relies on that size for its spacing.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.CardSuit;
import sk.garnorio.games.mergepoker.data.DeckStyle;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class DeckStyleBoxCard extends AGGroup {

	public static final float SIZE = 200;
	Image bg;
	Image cardSymbol;
	Image cardSymbolMini;

	BitmapTextActor text;

	public DeckStyleBoxCard(DeckStyle deckStyle, CardSuit cardSuit) {
		setSize(SIZE, SIZE);

		bg = new Image(TexUtils.getTextureRegion(Regions.CARD_BG));
		bg.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
		bg.setColor(Colors.getCardBackground(cardSuit, deckStyle));
		addActor(bg);

		Image shadow = new Image(TexUtils.getTextureRegion(Regions.CARD_SHADOW));
		shadow.setOrigin(Align.center);
		shadow.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
		// The shadow is turned 0 or 90 degrees at random. Its centre origin keeps it centred on
		// the card.
		shadow.setRotation(MathUtils.random(0, 1) * 90);
		addActor(shadow);

		// These default offsets apply to ORIGIN. COLORFUL and CLASSIC replace them.
		float xOffS = 2, yOffS = -1;
		if (deckStyle == DeckStyle.ORIGIN) {
			text = new BitmapTextActor("8", Font.fnt_card);
		} else if (deckStyle == DeckStyle.COLORFUL) {
			text = new BitmapTextActor("8", Font.fnt_card_stroke);
			yOffS = 1;
		} else if (deckStyle == DeckStyle.CLASSIC) {
			text = new BitmapTextActor("8", Font.fnt_card_small);
			xOffS = -29;
			yOffS = 5;
		}

		// The label is centred 50 units above the card's centre, plus the offsets. Example:
		// CLASSIC (-29, 5) puts it at (71, 155).
		text.setPosition(getWidth() / 2 + xOffS, getHeight() / 2f + 50 + yOffS, Align.center);
		text.setColor(Colors.getCardFontColor(cardSuit, false, deckStyle));

		// ORIGIN replaces the suit colour with black at 70% alpha.
		if (deckStyle == DeckStyle.ORIGIN) {
			text.setColor(Color.BLACK);
			text.getColor().a = 0.7f;
		}
		addActor(text);

		if (deckStyle == DeckStyle.CLASSIC) {
			cardSymbol = new Image(TexUtils.getTextureRegion(getCardSymbolSmallRegion(cardSuit)));
			cardSymbol.setPosition(getWidth() - 36, 28, Align.bottomRight);
			cardSymbol.setColor(Colors.getCardFontColor(cardSuit, false, deckStyle));
			addActor(cardSymbol);
		}
		if (deckStyle == DeckStyle.COLORFUL) {
			cardSymbolMini = new Image(TexUtils.getTextureRegion(getCardSymbolMiniRegion(cardSuit)));
			cardSymbolMini.setPosition(35, getHeight() - 35, Align.center);
			cardSymbolMini.setColor(Colors.getCardFontColor(cardSuit, false, deckStyle));
			addActor(cardSymbolMini);
		}

		setOrigin(Align.bottomLeft);
		// Scaling by half shrinks the card towards its bottom-left corner, so its position in the
		// row does not move.
		setScale(0.5f);

	}

	/**
	 * Maps a suit to its small symbol region. Returns null for a null suit or any suit not listed.
	 */
	static Regions getCardSymbolSmallRegion(CardSuit cardSuit) {
		if (cardSuit == null) {
			return null;
		}
		switch (cardSuit) {
			case HEART:
				return Regions.HEART_CARD_SMALL;
			case DIAMOND:
				return Regions.DIAMOND_CARD_SMALL;
			case SPADE:
				return Regions.SPADE_CARD_SMALL;
			case CLUB:
				return Regions.CLUB_CARD_SMALL;
			default:
				return null;
		}
	}

	/**
	 * Same mapping as above, but to the mini symbol regions used by COLORFUL.
	 */
	static Regions getCardSymbolMiniRegion(CardSuit cardSuit) {
		if (cardSuit == null) {
			return null;
		}
		switch (cardSuit) {
			case HEART:
				return Regions.HEART_CARD_MINI;
			case DIAMOND:
				return Regions.DIAMOND_CARD_MINI;
			case SPADE:
				return Regions.SPADE_CARD_MINI;
			case CLUB:
				return Regions.CLUB_CARD_MINI;
			default:
				return null;
		}
	}

}
