/*
 * Frames a Spine animation in a 360-high darkened panel of the given width, with a 5-high shade
 * line along the bottom. The animation field is public so callers can drive it.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.spine.SpineAnimation;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.SpineFile;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class SpineWrapper extends AGGroup {

	public SpineAnimation spineAnimation;

	public SpineWrapper(float w, SpineFile spineFile) {

		setSize(w, 360);

		Image light = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		light.setFillParent(true);
		light.setColor(Color.BLACK);
		light.getColor().a = 0.2f;
		addActor(light);

		Image line = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		line.setColor(Color.BLACK);
		line.getColor().a = 0.2f;
		line.setSize(getWidth(), 5);
		// Centred horizontally with its bottom at y 0, so it runs the full width along the bottom
		// edge.
		line.setPosition(getWidth() / 2, 0, Align.bottom);
		addActor(line);

		spineAnimation = new SpineAnimation(spineFile);
		// Centred at y 190, which is 10 above the panel's middle.
		spineAnimation.setPosition(getWidth() / 2, 190, Align.center);
		addActor(spineAnimation);
	}


}
