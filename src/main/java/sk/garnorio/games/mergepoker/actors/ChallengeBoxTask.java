/*
 * Lays out one challenge task as a 330-wide text row: the required count with a multiplication
 * sign, the task name, and a done/required counter colored by its progress ratio. The done and
 * claimed flags from the parent box then recolor all three texts.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.ChallengeTask;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Chars;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;

public class ChallengeBoxTask extends AGGroup
{
	public static final float HEIGHT = 30f;
	ChallengeTask challengeTask;

	private final BitmapTextActor counter;

	public ChallengeBoxTask(ChallengeTask challengeTask, boolean challengeDone, boolean challengeClaimed)
	{
		this.challengeTask = challengeTask;
		setSize(330, HEIGHT);
		BitmapTextActor requiredText = new BitmapTextActor(challengeTask.getCountRequired()+Chars.MULTIPLICATION, Font.fnt_bungee_24);
		requiredText.setHorizontalAlign(Align.left);
		requiredText.setPosition(0,0);
		requiredText.setColor(Colors.TEXT_COINS);
		addActor(requiredText);

		BitmapTextActor name = new BitmapTextActor(String.valueOf(challengeTask.getName()), Font.fnt_bungee_24);
		name.setHorizontalAlign(Align.left);
		name.setPosition(60,0);
		name.setColor(Colors.TEXT_COINS);
		addActor(name);

		counter = new BitmapTextActor(challengeTask.getCountDone()+"/"+challengeTask.getCountRequired(), Font.fnt_bungee_24);
		counter.setHorizontalAlign(Align.left);
		counter.setPosition(295,0);
		// The cast makes this a float division, so 3 of 10 gives 0.3 instead of the integer result
		// 0.
		counter.setColor(Colors.getRedGreen((float) challengeTask.getCountDone() / challengeTask.getCountRequired()));
		addActor(counter);

		// A finished challenge shows every text at full progress color, whatever this task's own
		// counter says.
		if(challengeDone)
		{
			requiredText.setColor(Colors.getRedGreen(1f));
			name.setColor(Colors.getRedGreen(1f));
			counter.setColor(Colors.getRedGreen(1f));
		}

		// Checked after the done flag, so a claimed challenge always ends in the claimed color.
		if(challengeClaimed)
		{
			requiredText.setColor(Colors.TEXT_CHALLENGE_CLAIMED);
			name.setColor(Colors.TEXT_CHALLENGE_CLAIMED);
			counter.setColor(Colors.TEXT_CHALLENGE_CLAIMED);
		}
	}
}
