/*
 * One summary line: a right-aligned label ending 30 units left of the centre and a left-aligned
 * value starting 30 units right of it. The height is the label text's height plus 7 units of
 * padding above and below. Subclasses choose the font by overriding getFont.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Vars;

public class ResumeRow extends AGGroup {

	public static final float PADDING = 7.0F;

	public ResumeRow(String label, String value, Color labelColor, Color valueColor) {
		super();
		BitmapTextActor labelText = getText(label, labelColor);
		BitmapTextActor valueText = getText(value, valueColor);

		// The height comes from the label only, so a value drawn in a taller font is not counted.
		setSize(Vars.WORLD_WIDTH - 60, labelText.getHeight() + (PADDING * 2));

		labelText.setHorizontalAlign(Align.right);
		labelText.setPosition(getWidth() / 2 - 30, getHeight() - PADDING);
		addActor(labelText);

		valueText.setHorizontalAlign(Align.left);
		valueText.setPosition(getWidth() / 2 + 30, getHeight() - PADDING);

		// An empty, "0" or "null" value is faded to alpha 0.2, so rows with nothing to report
		// recede.
		if (value == null
				|| "null".equals(value)
				|| "0".equals(value)) {
			valueText.getColor().a = 0.2F;

		}
		addActor(valueText);
	}

	private BitmapTextActor getText(String text, Color color) {
		BitmapTextActor t;
		t = new BitmapTextActor(text, getFont());
		t.setPosition(0, 0);
		t.setHorizontalAlign(Align.left);
		t.setColor(color);
		return t;
	}

	/**
	 * getFont is called from the constructor, so an override runs before the subclass's own fields
	 * are set and must not rely on them.
	 */
	protected Font getFont() {
		return Font.fnt_bungee_24;
	}

}
