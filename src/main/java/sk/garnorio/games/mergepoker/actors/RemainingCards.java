/*
 * Shows how many cards are left in the deck as a strip of 44 RemainingCard slots spread across the
 * screen width. Each frame, act repaints every slot from Ref.deck: slot i takes the colour and
 * bonus or joker marker of the i-th card in the deck list. Slots past the remaining count are
 * dimmed black.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.CardData;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Vars;

public class RemainingCards extends AGGroup {

	public static final int COUNT = 44;

	RemainingCard[] cards;

	public RemainingCards() {
		super();
		// The width is the world width minus 56 (a 30-unit left margin, trimmed by 60 and widened
		// by 4), and the strip is 44 high, matching RemainingCard's height.
		setSize(Vars.WORLD_WIDTH - 60 + 4, 44);
		setPosition(30, Vars.WORLD_HEIGHT - 340 - Vars.BORDER_TOP_SHIFT, Align.bottomLeft);

		// Divisor is COUNT, one slot per card.
		float cardWidth = getWidth() / COUNT;
		cards = new RemainingCard[COUNT];
		for (int i = 0; i < cards.length; i++) {
			cards[i] = new RemainingCard(cardWidth);
			cards[i].setPosition(i * cardWidth, 0, Align.bottomLeft);
			addActor(cards[i]);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (int i = 0; i < cards.length; i++) {
			// If the deck reports more remaining cards than its list holds, the get below would go
			// past the end of the list.
			if (i < Ref.deck.getRemainingCards()) {
				CardData card = Ref.deck.getListDeck().get(i);
				cards[i].setColor(Colors.getMiniCardColor(card));
				cards[i].setVisibleBulb(card.isAnyBonus(), card.isJoker());
			} else {
				// Empty slots use black at 0.3 alpha with no marker. For example, with 10 cards
				// left, slots 10–43 are drawn this way.
				cards[i].setColor(Color.BLACK, 0.3F);
				cards[i].setVisibleBulb(false, false);
			}
		}
	}
}
