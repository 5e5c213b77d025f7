/*
 * Builds a full-screen "PROCESSING" overlay: a dimmed backdrop, a darker 500×100 panel near the
 * top, a label and an animated row of dots below it. It starts hidden. Each frame act syncs
 * touchability with visibility, so a shown overlay captures input and a hidden one lets it
 * through, and it also cycles the dots.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class ProcessingBox extends AGGroup {
	private final BitmapTextActor text;
	private final BitmapTextActor dots;

	/**
	 * Seconds elapsed within the current dot cycle.
	 */
	float counter = 0;

	public ProcessingBox() {

		this.setTouchable(Touchable.disabled);
		this.setSize(Vars.WORLD_WIDTH, Vars.WORLD_HEIGHT);
		this.setPosition(0, 0);

		Image background = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		background.setFillParent(true);
		background.setColor(Color.BLACK);
		background.getColor().a = 0.8F;
		addActor(background);

		Image fg = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		fg.setColor(Color.BLACK);
		fg.getColor().a = 0.9F;
		fg.setSize(500, 100);
		fg.setPosition(getWidth() / 2, getHeight() - 250, Align.center);
		addActor(fg);

		text = new BitmapTextActor("PROCESSING", Font.fnt_bungee_24);
		text.setColor(Colors.TEXT_COINS);
		text.getColor().a = 0.75F;
		// The label is placed from the panel's vertical centre plus half its own height; the dots
		// then sit 20 units below the label's y.
		text.setPosition(getWidth() / 2, fg.getY(Align.center) + text.getHeight() / 2);
		addActor(text);

		dots = new BitmapTextActor("", Font.fnt_bungee_24);
		dots.setColor(Colors.TEXT_COINS);
		dots.getColor().a = 0.75F;
		dots.setPosition(getWidth() / 2, text.getY() - 20);
		addActor(dots);

		setVisible(false);
	}

	@Override
	public void act(float delta) {
		// Touch follows visibility each frame, so showing the box blocks input underneath without
		// a separate call.
		if (isVisible()) {
			this.setTouchable(Touchable.enabled);
		} else {
			this.setTouchable(Touchable.disabled);
		}

		// The timer runs even while the box is hidden. The dots go ".", "..", "...", ".." in 0.5 s
		// steps. Past 2.0 s the counter drops to 0 and the text stays ".." for that frame, so one
		// cycle lasts about 2 s.
		counter += delta;
		if (counter <= 0.5F) {
			dots.setText(".");
		} else if (counter <= 1.0F) {
			dots.setText("..");
		} else if (counter <= 1.5F) {
			dots.setText("...");
		} else if (counter <= 2.0F) {
			dots.setText("..");
		} else {
			counter = 0;
		}

		super.act(delta);
	}
}
