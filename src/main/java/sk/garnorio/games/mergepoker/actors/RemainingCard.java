/*
 * One slot of the remaining-deck strip, 44 units high. Left and right cap images sit at the edges,
 * and a middle image is stretched to fill the gap between them. An indicator image, hidden by
 * default, can mark the card at the top or the bottom. setColor tints only the three body pieces.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class RemainingCard extends AGGroup {

	Image left;
	Image right;
	Image middle;

	Image indicator;

	public RemainingCard(float cardWidth) {
		setSize(cardWidth, 44);

		left = new Image(TexUtils.getTextureRegion(Regions.CARD_MINI_LEFT));
		addActor(left);

		right = new Image(TexUtils.getTextureRegion(Regions.CARD_MINI_RIGHT));
		right.setPosition(getWidth(), 0, Align.bottomRight);
		addActor(right);

		middle = new Image(TexUtils.getTextureRegion(Regions.CARD_MINI_MIDDLE));
		middle.setPosition(left.getWidth(), 0);
		// The middle width is the card width minus both caps. A card narrower than the two caps
		// together would give a negative width here.
		middle.setWidth(getWidth() - left.getWidth() - right.getWidth());
		addActor(middle);

		indicator = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
		indicator.setPosition(getWidth() / 2, getHeight() - 3, Align.top);
		indicator.setColor(Color.BLACK);
		indicator.getColor().a = 0.65F;
		indicator.setVisible(false);
		addActor(indicator);
	}

	/**
	 * This delegates to the two-argument form, so the group's own colour is never changed; only
	 * the left, middle and right pieces are tinted, with alpha forced to 1.
	 */
	@Override
	public void setColor(Color col) {
		this.setColor(col, 1.0F);
	}

	public void setColor(Color col, float alpha) {
		left.setColor(col);
		left.getColor().a = alpha;
		right.setColor(col);
		right.getColor().a = alpha;
		middle.setColor(col);
		middle.getColor().a = alpha;
	}

	/**
	 * A bonus card puts the indicator 3 units under the top edge, and a joker puts it 3 units
	 * above the bottom. If a card is both, the bonus position wins because it is checked first.
	 */
	public void setVisibleBulb(boolean isBonus, boolean isJoker) {
		if (isBonus) {
			indicator.setVisible(true);
			indicator.setY(getHeight() - 3, Align.top);
		} else if (isJoker) {
			indicator.setVisible(true);
			indicator.setY(3, Align.bottom);
		} else {
			indicator.setVisible(false);
		}
	}
}
