/*
 * Draws one badge for the plus row: a background tinted by booster type, the booster's small icon,
 * and a count label such as 3×. The group takes the background texture's size, so badges for
 * different boosters share one size.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class ShopItemRowPlusBooster extends AGGroup {

	Booster booster;

	public ShopItemRowPlusBooster(Booster booster, int count) {

		this.booster = booster;

		// items
		Image bg = new Image(TexUtils.getTextureRegion(Regions.PLUS_BOOSTER_BG));
		bg.setColor(getColor(booster));
		// The icon and label positions below are derived from this size, so it must be set first.
		setSize(bg.getWidth(), bg.getHeight());
		addActor(bg);

		Image icon = new Image(TexUtils.getTextureRegion(Regions.getBoosterIconSmall(booster)));
		icon.setPosition(getWidth() / 2, 21, Align.center);
		addActor(icon);

		BitmapTextActor amount = new BitmapTextActor(count + "\u00d7", Font.fnt_bungee_24);
		amount.setColor(Colors.TEXT_COINS);
		// Centred horizontally, 2 below the badge's top edge.
		amount.setPosition(getWidth() / 2, getHeight() - 2);
		addActor(amount);
	}

	/**
	 * Maps each booster to its background tint; any booster not listed keeps white.
	 */
	private Color getColor(Booster booster) {

		Color c = Color.WHITE;

		switch (booster) {

			case BOMB:
				c = Colors.PLUS_BOOSTER_BG_BOMB;
				break;

			case SWAP:
				c = Colors.PLUS_BOOSTER_BG_SWAP;
				break;

			case JOKER:
				c = Colors.PLUS_BOOSTER_BG_JOKER;
				break;

			case BACK:
				c = Colors.PLUS_BOOSTER_BG_BACK;
				break;
		}

		return c;
	}
}
