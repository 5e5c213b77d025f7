/*
 * A plain coloured rectangle drawn by stretching the white-pixel texture to the given size and
 * tinting it with the given colour.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;

import sk.garnorio.games.mergepoker.extensions.AGImage;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class Rectangle extends AGImage {
	public Rectangle(float width, float height, Color col) {
		super(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		this.setSize(width, height);
		this.setColor(col);
	}
}
