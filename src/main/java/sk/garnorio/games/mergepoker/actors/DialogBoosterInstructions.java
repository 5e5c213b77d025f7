/*
 * Small dialog that explains one booster: a title from the booster's name, a translucent band
 * holding the booster's icon, and a Spine animation below it. booster starts as BACK. Each open
 * calls init again and starts the animation, so setBooster must come before the dialog opens for
 * the content to match.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.SpineFile;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class DialogBoosterInstructions extends AbstractDialogSmall {

	private Booster booster = Booster.BACK;
	private SpineWrapper spineWrapper;

	public DialogBoosterInstructions() {
		init();
	}

	public void init() {
		// A null booster, for example one passed to setBooster, fails here with a message.
		if (booster == null) {
			throw new NullPointerException("booster can not be null");
		}

		init(540, 630);

		setPosition(Vars.WORLD_WIDTH / 2f, Vars.WORLD_HEIGHT / 2f, Align.center);
		setTitle(booster.name().toUpperCase());
		showCloseButton(Dialogs.BOOSTER_INSTRUCTIONS);

		// edge = 36, so w = 540 + 36 = 576. The band and the animation are wider than the dialog
		// and overhang it by 18 on each side.
		float edge = 800 * 0.045f;
		float w = getWidth() + edge;

		Image band = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		band.setColor(Color.BLACK);
		band.getColor().a = 0.1f;
		band.setSize(w, 100f);
		// The band's top edge sits 100 units below the dialog's top, so the band spans from height
		// - 200 to height - 100.
		band.setPosition(getWidth() / 2f, getHeight() - 100, Align.top);
		addActor(band);

		Image bandLine = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		bandLine.setColor(Color.BLACK);
		bandLine.getColor().a = 0.2f;
		bandLine.setSize(band.getWidth(), 5);
		bandLine.setPosition(getWidth() / 2f, band.getY(Align.bottom), Align.bottom);
		addActor(bandLine);

		Regions bIcon = Regions.getBoosterIcon(booster);
		Image img = new Image(TexUtils.getTextureRegion(bIcon));
		img.setPosition(getWidth() / 2f, band.getY(Align.center), Align.center);
		addActor(img);

		spineWrapper = new SpineWrapper(w, SpineFile.getSpineFile(booster));
		// band.getY() is the band's bottom edge, so the animation hangs directly below the band.
		spineWrapper.setPosition(getWidth() / 2f, band.getY(), Align.top);
		addActor(spineWrapper);

	}

	@Override
	protected void doBeforeOpen() {
		init();
		spineWrapper.spineAnimation.play(1);
	}

	@Override
	public boolean isCloseableWithBackButton() {
		return true;
	}

	@Override
	public void setBooster(Booster booster) {
		this.booster = booster;
	}
}
