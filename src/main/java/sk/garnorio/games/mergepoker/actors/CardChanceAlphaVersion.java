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

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static sk.garnorio.games.mergepoker.utils.Colors.CARD_BORDER_SELECTED_ORIGIN;

/**
 * For templates to see alphas and selected flashing colors.
 */
public class CardChanceAlphaVersion extends AGGroup
{
	/**
	 * Builds a 220×220 preview with one pulsing border and 24 bonus indicators around the edge
	 * whose colors alternate between the given color and the selected-border color.
	 */
	public CardChanceAlphaVersion(Color color)
	{
		float w = 220;
		float h = 220;

		setSize(w, h);

		Image b1 = new Image(TexUtils.getTextureRegion(Regions.CARD_BORDER));
		b1.setPosition(getWidth()/2, getHeight()/2, Align.center);
		b1.setColor(CARD_BORDER_SELECTED_ORIGIN);

		// One pulse lasts about 1.3 s: fade to alpha 0.8 over 0.4 s, hold 0.1 s, fade to 0.1 over
		// 0.8 s.
		b1.addAction(forever(
				sequence(
						alpha(0.8f,0.4f, Interpolation.exp5Out),
						delay(0.1f),
						alpha(0.1f,0.8f, Interpolation.fade),
						delay(0.001f)
				))
		);
		addActor(b1);

		List<Image> les = new ArrayList<Image>();

		// Top edge: five indicators 30 apart, from 60 left of the middle to 60 right of it.
		for(int i = 0; i < 5; i += 1)
		{
			Image ab = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
			ab.setPosition((getWidth()/2) - 60 + i * 30, getHeight()-10, Align.top);
			addActor(ab);
			les.add(ab);
		}

		// Corner indicators sit 21 in from both edges, between two edge rows.
		Image ab3 = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
		ab3.setPosition(getWidth() - 21, getHeight() - 21, Align.topRight);
		addActor(ab3);
		les.add(ab3);

		for(int i = 0; i < 5; i += 1)
		{
			Image ab = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
			ab.setPosition(getWidth() - 10, (getHeight()/2) + 60 - i * 30, Align.right);
			addActor(ab);
			les.add(ab);
		}

		Image ab5 = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
		ab5.setPosition(getWidth() - 21, 21, Align.bottomRight);
		addActor(ab5);
		les.add(ab5);

		for(int i = 0; i < 5; i += 1)
		{
			Image ab = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
			ab.setPosition((getWidth()/2) + 60 - i * 30, 10, Align.bottom);
			addActor(ab);
			les.add(ab);
		}

		Image ab7 = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
		ab7.setPosition(21, 21, Align.bottomLeft);
		addActor(ab7);
		les.add(ab7);

		for(int i = 0; i < 5; i += 1)
		{
			Image ab = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
			ab.setPosition(10, (getHeight()/2) - 60 + i * 30, Align.left);
			addActor(ab);
			les.add(ab);
		}

		Image ab9 = new Image(TexUtils.getTextureRegion(Regions.BONUS_INDICATOR));
		ab9.setPosition(21, getHeight() -21, Align.topLeft);
		addActor(ab9);
		les.add(ab9);

		// The list runs clockwise from the top edge, and its 24 entries are even, so even and odd
		// indices give every pair of neighbours opposite phases, including across the wrap. Each
		// full swap cycle takes 0.1 s.
		for(int i = 0; i < les.size(); i += 1)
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

			les.get(i).addAction(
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
