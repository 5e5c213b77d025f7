/*
 * A fixed-size frame that holds the scrollable summary column. A thin, half-dark vertical bar is
 * added above it at the frame's centre line. moveToTop and refresh just forward to the inner
 * column.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class ResumeFrame extends AGGroup {

	ResumeDragable resumeDragable;

	public ResumeFrame(float width, float height) {
		super();
		this.setSize(width, height);
		// The column is built at the frame's width, after setSize, so getWidth already holds the
		// new value.
		addActor(resumeDragable = new ResumeDragable(getWidth()));
		resumeDragable.moveToTop();

		Image div = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		div.setColor(Color.BLACK);
		div.getColor().a = 0.3F;
		// The bar is 10 wide and runs the full height of the frame; it is centred both ways.
		div.setSize(10, getHeight());
		div.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
		super.addActor(div);
	}

	public void moveToTop() {
		resumeDragable.moveToTop();
	}

	public void refresh() {
		resumeDragable.refresh();
	}
}
