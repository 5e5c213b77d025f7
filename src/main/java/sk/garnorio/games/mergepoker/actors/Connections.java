/*
 * Draws line segments joining each selected card to the next one in selection order, rebuilt every
 * frame. The four line images are created once and reused. act first hides all of them, then, when
 * more than one card is selected and no booster is active, stretches one line per adjacent pair
 * from the first card's centre to the second's. Lines are thicker while a win is recorded.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.BoostersHandler;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class Connections extends AGGroup {

	Image[] lines = new Image[4];

	public Connections() {
		for (int i = 0; i < lines.length; i++) {
			lines[i] = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
			addActor(lines[i]);
		}
		// The lines are only decoration, so touches pass through to the cards beneath.
		setTouchable(Touchable.disabled);
	}

	/**
	 * Hides all connection lines
	 */
	public void hideConnections() {
		for (Image l : lines) {
			l.setVisible(false);
		}
	}

	@Override
	public void act(float delta) {
		for (Image l : lines) {
			l.setVisible(false);
		}

		if (Ref.selectedCards.getCards().size() > 1
				&& BoostersHandler.activated == null) {
			// The line for the pair (i, i+1) is lines[i].
			for (int i = 0; i < Ref.selectedCards.getCards().size() - 1; i++) {
				Card c1 = Ref.selectedCards.getCards().get(i);
				Card c2 = Ref.selectedCards.getCards().get(i + 1);

				Vector2 v = new Vector2(c1.getCenter().x - c2.getCenter().x, c1
						.getCenter().y
						- c2.getCenter().y);

				float h = 12;
				if (Ref.winChecker.win != null) {
					h = 26;
				}
				Image line = lines[i];
				line.setVisible(true);
				line.setSize(v.len(), h);
				line.setColor(Colors.getCardBorder());

				line.setOrigin(Align.left);
				// v points from c2 to c1, so adding 180 turns the line towards c2, and the left
				// origin makes it pivot on c1's centre. Example: c1 at (0,0) and c2 at (100,0)
				// give v = (-100,0), angle 180, rotation 360, so the line runs right for length
				// 100.
				line.setRotation(180 + v.angle());
				line.setPosition(c1.getCenter().x, c1.getCenter().y,
						Align.left);
			}
		}
		super.act(delta);

	}
}
