/*
 * Draws one challenge reward as a 100 by 50 cell: an icon chosen by reward type near the right
 * edge and the amount as large text beside it. The amount uses the gold text color for GOLD and
 * the coin text color for every other type.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.ChallengeReward;
import sk.garnorio.games.mergepoker.data.ChallengeRewardType;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class ChallengeBoxReward extends AGGroup
{
	public static final float HEIGHT = 50f;
	ChallengeReward challengeReward;

	public ChallengeBoxReward(ChallengeReward challengeReward)
	{
		this.challengeReward = challengeReward;
		setSize(100, HEIGHT);

		// The icon centre lands at (100 - 16 - 30, 50 - 16) = (54, 34).
		Image icon = new Image(TexUtils.getTextureRegion(getRegion(challengeReward.getType())));
		icon.setPosition(getWidth()-16-30, getHeight()-16, Align.center);
		addActor(icon);

		BitmapTextActor textActor = new BitmapTextActor(String.valueOf(challengeReward.getAmount()), Font.fnt_bungee_40);
		textActor.setHorizontalAlign(Align.right);
		// The text is placed relative to the icon centre, 24 left and 18 above it, rather than
		// relative to the cell, so moving the icon moves the number too.
		textActor.setPosition(icon.getX(Align.center)-24, icon.getY(Align.center)+18);
		ChallengeRewardType type = challengeReward.getType();
		textActor.setColor(getColor(type));
		addActor(textActor);

	}

	/**
	 * Maps each of the six listed reward types to its small icon region.
	 */
	private Regions getRegion(ChallengeRewardType type)
	{
		switch (type)
		{
			case GOLD:
				return Regions.GOLD;
			case COIN:
				return Regions.COIN_SMALL;
			case BOOSTER_BACK:
				return Regions.ICON_BOOSTER_BACK_SMALL;
			case BOOSTER_BOMB:
				return Regions.ICON_BOOSTER_BOMB_SMALL;
			case BOOSTER_SWAP:
				return Regions.ICON_BOOSTER_SWAP_SMALL;
			case BOOSTER_JOKER:
				return Regions.ICON_BOOSTER_JOKER_SMALL;
		}

		return null;
	}

	/**
	 * Only GOLD differs; the trailing return gives the coin color to any type the switch does not
	 * list.
	 */
	private Color getColor(ChallengeRewardType type)
	{
		switch(type)
		{
			case GOLD:
				return Colors.TEXT_GOLDS;
			case COIN:
			case BOOSTER_BACK:
			case BOOSTER_BOMB:
			case BOOSTER_SWAP:
			case BOOSTER_JOKER:
				return Colors.TEXT_COINS;
		}

		return Colors.TEXT_COINS;

	}
}
