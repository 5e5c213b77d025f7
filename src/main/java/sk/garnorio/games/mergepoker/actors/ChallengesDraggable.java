/*
 * Builds a draggable, vertically stacked list of the five challenge boxes. refresh reloads the
 * challenge list, sorts the boxes and adds them with gaps. The overridden addActor grows the
 * height as children arrive, and recalculateHeight then turns their recorded offsets into top-down
 * positions.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.garnorio.games.mergepoker.data.ChallengeList;
import sk.garnorio.games.mergepoker.data.ChallengeType;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.utils.Vars;

public class ChallengesDraggable extends DragableGroup
{
	public ChallengesDraggable()
	{
		setWidth(Vars.WORLD_WIDTH);
		refresh();
	}

	public void refresh()
	{
		clearChildren();
		setHeight(0f);
		// This must run before the boxes are built, since each box constructor looks up its
		// challenge in this list.
		Storage.challengeList = new ChallengeList();

		List<ChallengeBox> list = new ArrayList<ChallengeBox>();

		list.add(new ChallengeBox(ChallengeType.CHALLENGE_1));
		list.add(new ChallengeBox(ChallengeType.CHALLENGE_2));
		list.add(new ChallengeBox(ChallengeType.CHALLENGE_3));
		list.add(new ChallengeBox(ChallengeType.CHALLENGE_4));
		list.add(new ChallengeBox(ChallengeType.CHALLENGE_5));

		Collections.sort(list);

		addActor(new Gap(2*ChallengeBox.HEIGHT_GAP_TOP));
		for(ChallengeBox box : list)
		{
			addActor(box);
			addActor(new Gap(ChallengeBox.HEIGHT_GAP_BOTTOM));
		}

		recalculateHeight();
	}

	@Override
	public void addActor(Actor actor)
	{
		// Records the running height as this actor's top, i.e. its distance from the top of the
		// stack; it only becomes a real position once recalculateHeight runs.
		actor.setY(getHeight(), Align.top);
		setHeight(getHeight() + actor.getHeight());
		super.addActor(actor);
	}

	private void recalculateHeight()
	{
		for(Actor actor : getChildren())
		{
			// Converts each distance-from-top into a y: a child recorded with top 40 in a 400-high
			// group gets its top at 360.
			actor.setY(getHeight()-actor.getY(Align.top), Align.top);
		}
	}
}
