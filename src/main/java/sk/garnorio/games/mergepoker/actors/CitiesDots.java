/*
 * Draws a strip of small dots, one for each city hidden above or below the visible part of a
 * SelectBetCities list. While visible, act reads the hidden count from that list every frame. draw
 * paints the background children, then a centred row of dots colored by whether each city is
 * playable, unlocked or locked in Storage. Until the first act, the count is the total number of
 * cities.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.City;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

import static sk.garnorio.games.mergepoker.utils.Colors.BODY_BG;
import static sk.garnorio.games.mergepoker.utils.Colors.DOTS_LOCKED;
import static sk.garnorio.games.mergepoker.utils.Colors.DOTS_PLAYABLE;
import static sk.garnorio.games.mergepoker.utils.Colors.DOTS_UNLOCKED;

public class CitiesDots extends AGGroup
{
	public static final float HEIGHT = 20f;
	/**
	 * The total number of cities, used to map a dot below the list back to its city index.
	 */
	private static final int MAX = City.values().length;
	private static final float GAP = 5f;
	/**
	 * Scratch values reused by every draw call instead of locals.
	 */
	private int bellowIndex;
	private Color dotColor;

	boolean showCitiesBelow;
	SelectBetCities cities;

	TextureRegion textureRegion;
	float texWidth;
	float texHeight;
	int dotCount;

	public CitiesDots(boolean showCitiesBelow, SelectBetCities cities)
	{
		setSize(Vars.WORLD_WIDTH, HEIGHT);
		this.showCitiesBelow = showCitiesBelow;
		this.cities = cities;

		Image bg = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		bg.setFillParent(true);
		bg.setColor(BODY_BG);
		addActor(bg);

		addActor(new BodyBgGrid(getWidth(), getHeight()));

		textureRegion = TexUtils.getTextureRegion(Regions.CIRCLE_10);
		texWidth = textureRegion.getRegionWidth();
		texHeight = textureRegion.getRegionHeight();
		dotCount = MAX;
	}

	@Override
	public void act(float delta)
	{
		if(!isVisible())
			return;

		if(showCitiesBelow)
		{
			dotCount = cities.getCountHiddenBellow();
		}
		else
		{
			dotCount = cities.getCountHiddenAbove();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		if(!isVisible())
			return;

		super.draw(batch, parentAlpha);

		// Above, the hidden cities are indices 0 to dotCount-1. Below, they are the last dotCount cities,
		// for example 7, 8 and 9 when 10 cities have 3 hidden.
		for(int i = 0; i < dotCount; i++)
		{
			// Locked is the default; each branch checks playable first, so a city that is both
			// playable and unlocked shows as playable.
			dotColor = DOTS_LOCKED;
			if(!showCitiesBelow)
			{
				if(Storage.isCityPlayable(i))
				{
					dotColor = DOTS_PLAYABLE;
				}
				else if(Storage.isCityUnlocked(i))
				{
					dotColor = DOTS_UNLOCKED;
				}
				else
				{
					dotColor = DOTS_LOCKED;
				}
			}
			else
			{
				bellowIndex = MAX-dotCount+i;
				if(Storage.isCityPlayable(bellowIndex))
				{
					dotColor = DOTS_PLAYABLE;
				}
				else if(Storage.isCityUnlocked(bellowIndex))
				{
					dotColor = DOTS_UNLOCKED;
				}
				else
				{
					dotColor = DOTS_LOCKED;
				}
			}

			batch.setColor(dotColor.r, dotColor.g, dotColor.b, dotColor.a);


			// The row width is dotCount × (texWidth + GAP) − GAP, centred on the actor; with a
			// texture 10 wide, three dots span 40, start 20 left of the centre and sit 15 apart.
			batch.draw(textureRegion,
					getX()+getWidth()/2-(dotCount*(texWidth+GAP)-GAP)/2 + i*(texWidth+GAP),
					getY()+getHeight()/2-texHeight/2,
					texWidth,
					texHeight);
		}

		// Restores white so that later draws on the shared batch are not tinted by the last dot.
		batch.setColor(1f, 1f, 1f, 1f);
	}
}
