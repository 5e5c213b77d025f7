/*
 * Renders one challenge as a panel. It fetches the challenge for its type from
 * Storage.challengeList, so that list must be filled before construction, and sizes itself from
 * the task and reward counts. It then stacks a translucent background, a header strip, a progress
 * meter, titles, task rows, reward rows and, when the challenge is done but unclaimed, a claim
 * button. Claimed challenges drop the meter, the REWARD label and the reward rows, and switch
 * their texts to the claimed color. compareTo lets a list of boxes be sorted for display.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Challenge;
import sk.garnorio.games.mergepoker.data.ChallengeReward;
import sk.garnorio.games.mergepoker.data.ChallengeTask;
import sk.garnorio.games.mergepoker.data.ChallengeType;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class ChallengeBox extends Group implements Comparable
{
	public static final float HEIGHT_GAP_TOP = 20f;
	public static final float HEIGHT_HEADER = 60f;
	public static final float HEIGHT_GAP_BOTTOM = 20f;

	ChallengeType challengeType;

	private final Challenge challenge;

	BitmapTextActor titleLeft;
	BitmapTextActor titleRight;
	private final MeterRedGreen meter;

	public ChallengeBox(ChallengeType challengeType)
	{
		this.challengeType = challengeType;
		this.challenge = Storage.challengeList.getChallenge(challengeType);

		setX(30);
		setWidth(Vars.WORLD_WIDTH - 60);
		// Body height is the taller of the task column (30 each) and the reward column (50 each);
		// e.g. 3 tasks and 2 rewards on a done, unclaimed challenge give max(90, 100 + 120) = 220,
		// so the box is 20 + 60 + 220 + 20 = 320 high.
		float tasksHeight = challenge.getTasks().size() * ChallengeBoxTask.HEIGHT;
		float rewardsHeight = challenge.getRewards().size() * ChallengeBoxReward.HEIGHT;
		// extra room for the claim button
		float height = Math.max(tasksHeight, challenge.isDone() && !challenge.isClaimed() ? rewardsHeight + 120 : rewardsHeight);
		setHeight(HEIGHT_GAP_TOP + HEIGHT_HEADER + height + HEIGHT_GAP_BOTTOM);

		Image box = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		box.setFillParent(true);
		box.setColor(Color.BLACK);
		box.getColor().a = 0.10f;
		addActor(box);

		Image boxTitle = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		boxTitle.setSize(getWidth(), HEIGHT_HEADER);
		// The header strip spans the full width along the top edge, slightly darker than the body.
		boxTitle.setPosition(0, getHeight(), Align.topLeft);
		boxTitle.setColor(Color.BLACK);
		boxTitle.getColor().a = 0.15f;
		addActor(boxTitle);


		float percentDone = challenge.getPercentDone();

		meter = new MeterRedGreen();
		// The meter is created in every case so the final field is assigned, but it is only
		// attached while the challenge is unclaimed.
		if(!challenge.isClaimed())
		{
			meter.setPosition(82, getHeight() - 9, Align.topLeft);
			meter.setPercent(percentDone);
			addActor(meter);
		}


		titleLeft = new BitmapTextActor("#"+challengeType.getOrder(), Font.fnt_bungee_24);
		titleLeft.setPosition(29, getHeight()-18);
		titleLeft.setHorizontalAlign(Align.left);
		// The color follows overall progress; claimed boxes override it just below.
		titleLeft.setColor(Colors.getRedGreen(percentDone));
		addActor(titleLeft);

		if(challenge.isClaimed())
		{
			titleLeft.setColor(Colors.TEXT_CHALLENGE_CLAIMED);
		}

		if(!challenge.isClaimed())
		{
			titleRight = new BitmapTextActor("REWARD", Font.fnt_bungee_24);
			titleRight.setPosition(getWidth()-30, getHeight()-18);
			titleRight.setHorizontalAlign(Align.right);
			titleRight.setColor(Colors.TEXT_ALMOST_WHITE);
			titleRight.getColor().a = 0.2f;
			addActor(titleRight);
		}

		if(challenge != null)
		{
			setupTasks();
			setupRewards();
		}

		// The claim button sits bottom-right inside the 120 of extra height reserved when the body
		// height was computed.
		if(challenge.isDone() && !challenge.isClaimed())
		{
			ButtonClaimChallenge button = new ButtonClaimChallenge(challenge);
			button.setPosition(getWidth()-30 + 5, 30f, Align.bottomRight);
			addActor(button);
		}
	}

	private void setupTasks()
	{
		// Rows start under the header and top gap and step down 30 per task.
		float lastY = getHeight() - HEIGHT_HEADER - HEIGHT_GAP_TOP;

		for(ChallengeTask task : challenge.getTasks())
		{
			ChallengeBoxTask boxTask = new ChallengeBoxTask(task, challenge.isDone(), challenge.isClaimed());
			boxTask.setPosition(30, lastY);
			addActor(boxTask);

			lastY -= ChallengeBoxTask.HEIGHT;
		}
	}

	private void setupRewards()
	{
		// Rewards are aligned to the box's right edge and stepped down 50 each, and are only shown
		// while the challenge is unclaimed.
		if(!challenge.isClaimed())
		{
			float lastY = getHeight() - HEIGHT_HEADER - HEIGHT_GAP_TOP;
			for(ChallengeReward reward : challenge.getRewards())
			{
				ChallengeBoxReward boxReward = new ChallengeBoxReward(reward);
				boxReward.setPosition(getWidth() , lastY , Align.topRight);
				addActor(boxReward);

				lastY -= ChallengeBoxReward.HEIGHT;
			}
		}
	}

	/**
	 * Unclaimed challenges come before claimed ones, done before not done,
	 * otherwise they are ordered by the challenge order.
	 */
	@Override
	public int compareTo(Object o)
	{
		// The cast has no type check, so boxes may only be compared with other ChallengeBox
		// instances.
		ChallengeBox otherChallengeBox = (ChallengeBox) o;

		boolean thisClaimed = challenge.isClaimed();
		boolean otherClaimed = otherChallengeBox.challenge.isClaimed();

		if(thisClaimed != otherClaimed)
		{
			return challenge.isClaimed() ? 1 : -1;
		}

		if(challenge.isDone() != otherChallengeBox.challenge.isDone())
		{
			return challenge.isDone() ? -1 : 1;
		}

		// With equal claimed and done flags the order difference decides; e.g. orders 2 and 5 give
		// -3, placing #2 first.
		return challenge.getChallengeType().getOrder() - otherChallengeBox.challenge.getChallengeType().getOrder();
	}
}
