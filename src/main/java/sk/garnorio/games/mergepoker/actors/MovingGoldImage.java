/*
 * A gold sprite that can be pooled for reuse in animations. It starts hidden and centred on its
 * origin, and reset() returns it to that blank, detached state before the next use.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pool;

import sk.garnorio.games.mergepoker.extensions.AGImage;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class MovingGoldImage extends AGImage implements Pool.Poolable {

	public MovingGoldImage() {
		super(TexUtils.getTextureRegion(Regions.GOLD));
		setPosition(0, 0, Align.center);
		setOrigin(Align.center);
		setVisible(false);
	}

	@Override
	public void reset() {
		remove();
		setScale(1);
		getColor().a = 0;
		setVisible(false);
		clearActions();
	}
}
