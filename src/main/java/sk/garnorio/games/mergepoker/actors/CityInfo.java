/*
 * Shows the currently selected bet city in a panel one third of the world width: a flag in a dark
 * circle at the bottom-right, three right-aligned info lines and the city name above them. act
 * polls Bet.currentBetIndex each frame and rewrites the flag and texts only when the index has
 * changed.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Bet;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.City;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.CreditFormatter;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class CityInfo extends AGGroup
{
	private final Image flag;
	BitmapTextActor[] texts;
	BitmapTextActor cityName;

	public CityInfo(float x, float y, int align)
	{
		float h = 135;

		setSize(Vars.WORLD_WIDTH / 3f, h);

		setPosition(x, y, align);

		addActor(new DebugBackground(Color.DARK_GRAY));

		// Starts with the first city's flag until act picks up the selected city.
		flag = new Image(TexUtils.getTextureRegion(City.values()[0].getNation().getFlagRegionName()));
		// Anchored by its bottom-right corner 2 past the right edge and 5 below the bottom, so it
		// overhangs the panel.
		flag.setPosition(getWidth()+2, -5, Align.bottomRight);

		// A half-transparent black disc 8 larger than the flag, centred on it; it is added before
		// the flag so it draws underneath.
		Image c = new Image(TexUtils.getTextureRegion(Regions.CIRCLE_38));
		c.setSize(flag.getWidth()+8, flag.getHeight()+8);
		c.setPosition(flag.getX(Align.center), flag.getY(Align.center), Align.center);
		c.setColor(Color.BLACK);
		c.getColor().a = 0.5f;
		addActor(c);

		addActor(flag);

		texts = new BitmapTextActor[3];

		for(int i = 0; i < texts.length; i++)
		{
			texts[i] = new BitmapTextActor("-", Font.fnt_bungee_21);
			texts[i].setColor(Colors.TEXT_NATION_NAME);
			// Rows step 23 apart from the bottom with index 0 highest: for three rows the offsets
			// are 46, 23 and 0 above the text height.
			texts[i].setPosition(getWidth() -78, texts[i].getHeightCalculated()+ ((texts.length-i-1)*23));
			texts[i].setHorizontalAlign(Align.right);
			addActor(texts[i]);
		}

		BitmapTextActor topTextActor = texts[0];

		cityName = new BitmapTextActor("-", Font.fnt_bungee_40_gradient);
		cityName.setColor(Colors.TEXT_CITY_NAME);
		// The city name sits 27 above the top of the first info line.
		cityName.setPosition(getWidth(), topTextActor.getY() + topTextActor.getHeightCalculated() + 24 + 3);
		cityName.setHorizontalAlign(Align.right);
		addActor(cityName);

	}

	/**
	 * Starts at -1 so the first act call refreshes the labels, provided a bet index other than -1
	 * is already set.
	 */
	int cityIndex = -1;

	@Override
	public void act(float delta)
	{
		super.act(delta);

		if(cityIndex != Bet.currentBetIndex)
		{
			cityIndex = Bet.currentBetIndex;

			if(cityIndex >= 0)
			{
				flag.setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(City.values()[cityIndex].getNation().getFlagRegionName())));
			}
			City city = City.values()[cityIndex];
			cityName.setText(city.getCityName());
			// Shows a one-based level; e.g. index 0 prints as 1*.
			texts[0].setText(city.getNation().getNationName() + " | " + (cityIndex + 1) + "*");
			texts[1].setText("BUY IN " + CreditFormatter.formatCredit(Bet.getBuyIn()));
			texts[2].setText("BET " + CreditFormatter.formatCredit(Bet.getBet()));
		}
	}
}
