/*
 * Selectable tile for one deck style, made of a frame, four corner squares, an inset body and a
 * row of sample cards. Tapping the tile stores its style in Storage.settingsDeckStyle and plays
 * the button sound. Each act recolours the parts by comparing that setting with this tile's style.
 * So when one tile is tapped, every tile shows the new selection on the next frame.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.DeckStyle;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class DeckStyleBox extends AGGroup {

	private final Image frame;
	private final Image body;
	private final Image[] corners;
	DeckStyle deckStyle;

	public DeckStyleBox(DeckStyle deckStyle) {

		this.deckStyle = deckStyle;
		setSize(500, 150);

		frame = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		frame.setFillParent(true);
		frame.setColor(Colors.CARD_FACE_BOX_FRAME_INACTIVE);
		addActor(frame);

		// The corners are 15x15 squares in the order top-left, top-right, bottom-right,
		// bottom-left. They take their own colour only when the tile is active.
		corners = new Image[4];
		for (int i = 0; i < corners.length; i++) {
			corners[i] = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
			corners[i].setSize(15, 15);
			corners[i].setColor(Colors.CARD_FACE_BOX_FRAME_INACTIVE);
			addActor(corners[i]);
		}
		corners[0].setPosition(0, getHeight(), Align.topLeft);
		corners[1].setPosition(getWidth(), getHeight(), Align.topRight);
		corners[2].setPosition(getWidth(), 0, Align.bottomRight);
		corners[3].setPosition(0, 0, Align.bottomLeft);

		body = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		// The body is 8 units smaller in each direction and centred, so a 4-unit strip of the
		// frame shows around it.
		body.setSize(getWidth() - 8, getHeight() - 8);
		body.setColor(Colors.CARD_FACE_BOX_BODY_INACTIVE);
		body.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
		addActor(body);

		DeckStyleBoxRow row = new DeckStyleBoxRow(deckStyle);
		row.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
		addActor(row);

		addListener(new TouchUpListener(getWidth(), getHeight()) {
			@Override
			public void touchUpAction() {
				Storage.settingsDeckStyle = deckStyle;
				SoundPlayer.play(Assets.mfx_button);
			}
		});
	}

	@Override
	public void act(float delta) {
		// Compares by reference with the stored setting.
		if (Storage.settingsDeckStyle == deckStyle) {
			frame.setColor(Colors.CARD_FACE_BOX_FRAME_ACTIVE);
			for (Image i : corners) {
				i.setColor(Colors.CARD_FACE_BOX_CORNER_ACTIVE);
			}
			body.setColor(Colors.CARD_FACE_BOX_BODY_ACTIVE);
		} else {
			frame.setColor(Colors.CARD_FACE_BOX_FRAME_INACTIVE);
			for (Image i : corners) {
				// When inactive, the corners use the frame colour and merge into the frame.
				i.setColor(Colors.CARD_FACE_BOX_FRAME_INACTIVE);
			}
			body.setColor(Colors.CARD_FACE_BOX_BODY_INACTIVE);
		}
		super.act(delta);
	}

}
