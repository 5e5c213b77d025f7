/*
 * The same summary row in the larger gradient font, used for the headline winnings line.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;

import sk.garnorio.games.mergepoker.utils.Font;

public class ResumeRowBig extends ResumeRow {

	public ResumeRowBig(String label, String value, Color labelColor, Color valueColor) {
		super(label, value, labelColor, valueColor);
	}

	@Override
	protected Font getFont() {
		return Font.fnt_bungee_40_gradient;
	}

}
