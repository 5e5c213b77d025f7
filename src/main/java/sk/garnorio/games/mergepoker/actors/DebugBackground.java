/*
 * Tinted white-pixel image that fills its parent, red by default. It is visible only when
 * Debug.DEBUG_BG is on or when force is true.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;

import sk.garnorio.games.mergepoker.extensions.AGImage;
import sk.garnorio.games.mergepoker.utils.Debug;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class DebugBackground extends AGImage {

	public DebugBackground() {
		this(Color.RED);
	}

	public DebugBackground(Color color) {
		this(color, false);
	}

	public DebugBackground(Color color, boolean force) {
		super(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		setColor(color);
		setFillParent(true);
		if (!Debug.DEBUG_BG && !force) {
			setVisible(false);
		}
	}

}
