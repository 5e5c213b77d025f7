/*
 * Lays out four sample cards for one deck style, left to right. The cards use the first four
 * CardSuit values in declaration order.
 */
package sk.garnorio.games.mergepoker.actors;

import sk.garnorio.games.mergepoker.data.CardSuit;
import sk.garnorio.games.mergepoker.data.DeckStyle;
import sk.garnorio.games.mergepoker.extensions.AGGroup;

public class DeckStyleBoxRow extends AGGroup {

	public static final float GAP = 15;
	/**
	 * Four half-size cards with three gaps between them: (100 + 15) * 4 - 15 = 445.
	 */
	public static final float WIDTH = (DeckStyleBoxCard.SIZE / 2f + GAP) * 4  - GAP;
	public static final float HEIGHT = DeckStyleBoxCard.SIZE / 2f;

	public DeckStyleBoxRow(DeckStyle deckStyle) {
		setSize(WIDTH, HEIGHT);
		for (int i = 0; i < 4; i++) {
			DeckStyleBoxCard c = new DeckStyleBoxCard(deckStyle, getSuit(i));
			// Card i is placed at x = i * 115.
			c.setPosition(i * (DeckStyleBoxCard.SIZE / 2f + GAP), 0);
			addActor(c);
		}
	}

	private CardSuit getSuit(int i) {
		return CardSuit.values()[i];
	}
}
