/*
 * Builds a square card-sized preview with a pulsing selected-card border and a ring of twenty-four
 * bonus indicators that flash between a given color and the selected-border color. All the work
 * happens in the constructor. The border gets an endless alpha loop, and the indicators are laid
 * out clockwise around the edge and collected into a list. A final pass then gives neighbouring
 * indicators opposite phases.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static sk.garnorio.games.mergepoker.utils.Colors.CARD_BORDER_SELECTED_ORIGIN;

/**
 * For templates to see alphas and selected flashing colors.
 */
public class CardChanceAlphaVersion extends AGGroup
{
	public CardChanceAlphaVersion(Color color)
	{
		float w = Vars.CARD_SIZE;
		float h = Vars.CARD_SIZE;

		setSize(w, h);

		Image border = new Image(TexUtils.getTextureRegion(Regions.CARD_BORDER));
		border.setPosition(getWidth()/2, getHeight()/2, Align.center);
		border.setColor(CARD_BORDER_SELECTED_ORIGIN);

		// Endless pulse: fades up to alpha 0.8 in 0.4 s, holds 0.1 s, fades down to 0.1 over 0.8
		// s, then repeats after a near-zero pause, about 1.3 s per cycle.
		border.addAction(forever(
				sequence(
						alpha(0.8f,0.4f, Interpolation.exp5Out),
						delay(0.1f),
						alpha(0.1f,0.8f, Interpolation.fade),
						delay(0.001f)
				))
		);
		addActor(border);

		// Indicators are collected in clockwise order so that the parity pass below alternates
		// colors between neighbours.
		List<Image> indicators = new ArrayList<Image>();

		// Top edge, left to right: offsets -60, -30, 0, 30 and 60 from the centre, each hanging 10
		// below the top.
		for(int i = 0; i < 5; i += 1)
		{
			Image indicator = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
			indicator.setPosition((getWidth()/2) - 60 + i * 30, getHeight()-10, Align.top);
			addActor(indicator);
			indicators.add(indicator);
		}

		// Corner pieces sit 21 in from both edges, between the ends of two edge rows.
		Image cornerTopRight = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
		cornerTopRight.setPosition(getWidth() - 21, getHeight() - 21, Align.topRight);
		addActor(cornerTopRight);
		indicators.add(cornerTopRight);

		for(int i = 0; i < 5; i += 1)
		{
			Image indicator = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
			indicator.setPosition(getWidth() - 10, (getHeight()/2) + 60 - i * 30, Align.right);
			addActor(indicator);
			indicators.add(indicator);
		}

		Image cornerBottomRight = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
		cornerBottomRight.setPosition(getWidth() - 21, 21, Align.bottomRight);
		addActor(cornerBottomRight);
		indicators.add(cornerBottomRight);

		for(int i = 0; i < 5; i += 1)
		{
			Image indicator = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
			indicator.setPosition((getWidth()/2) + 60 - i * 30, 10, Align.bottom);
			addActor(indicator);
			indicators.add(indicator);
		}

		Image cornerBottomLeft = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
		cornerBottomLeft.setPosition(21, 21, Align.bottomLeft);
		addActor(cornerBottomLeft);
		indicators.add(cornerBottomLeft);

		for(int i = 0; i < 5; i += 1)
		{
			Image indicator = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
			indicator.setPosition(10, (getHeight()/2) - 60 + i * 30, Align.left);
			addActor(indicator);
			indicators.add(indicator);
		}

		Image cornerTopLeft = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
		cornerTopLeft.setPosition(21, getHeight() -21, Align.topLeft);
		addActor(cornerTopLeft);
		indicators.add(cornerTopLeft);

		// Indices run 0 to 23 (four rows of five plus four corners); since the count is even, the
		// last corner (23, odd) and the first top indicator (0, even) also get opposite phases.
		for(int i = 0; i < indicators.size(); i += 1)
		{
			Color a;
			Color b;

			if(i % 2 == 0)
			{
				a = color.cpy();
				b = CARD_BORDER_SELECTED_ORIGIN.cpy();
			}
			else
			{
				b = color.cpy();
				a = CARD_BORDER_SELECTED_ORIGIN.cpy();
			}

			// Each loop tweens to a in 0.04 s, waits 0.01 s, tweens to b and waits again, so every
			// indicator runs ten a-to-b cycles per second while its neighbours run the reverse.
			indicators.get(i).addAction(
					forever(
						sequence(
							color(a, 0.04f),
							delay(0.01f),
							color(b, 0.04f),
							delay(0.01f)
						)
					)
			);
		}

	}
}
