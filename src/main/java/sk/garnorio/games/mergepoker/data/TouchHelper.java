/*
 * Decides whether touch input reaches the stage and which button groups may be pressed. It counts
 * nested disableStage calls, and it puts Ref.stage back as the input processor only when matching
 * enableStage calls bring the count back to zero. Each frame, act() recomputes the static flags:
 * selected cards lock boosters, settings and deal, and an active booster locks settings and deal.
 * If input stays off past a time limit, act() forces the stage back on and reports up to 20 log
 * rows to Firebase along with a crash message.
 */
package sk.garnorio.games.mergepoker.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.mergepoker.actors.Window;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.firebase.FirebaseEvent;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Log;
import sk.garnorio.games.mergepoker.utils.Ref;

public class TouchHelper extends AGGroup {

	private static final boolean SHOW = false;

	/**
	 * time adds up the seconds spent with no input processor and goes back to zero once one
	 * exists; timeMax keeps the longest such stretch.
	 */
	private static float time, timeMax;
	/**
	 * Nesting depth of disableStage calls that enable calls have not yet matched.
	 */
	private static int disabledCount;

	public static boolean stage, buttonDeal, buttonBoosters, buttonSettings, cards;
	public static boolean isAnyBoosterActiveRunning;

	private float timeLimit;

	BitmapTextActor text;
	
	public TouchHelper() {
		setTouchable(Touchable.disabled);
	}
	
	@Override
	public void act(float delta) {
		InputProcessor inputProcessor = Gdx.input.getInputProcessor();
		
		stage = inputProcessor != null;
		
		cards = true;
		buttonDeal = true;
		buttonBoosters = true;
		buttonSettings = true;

		if (!Ref.selectedCards.getCards().isEmpty()) {
			buttonBoosters = false;
			buttonSettings = false;
			buttonDeal = false;
		}

		if (BoostersHandler.activated != null) {
			buttonSettings = false;
			buttonDeal = false;
		}

		// The limit is 12 seconds, or 6 seconds while the GAME window is visible.
		timeLimit = 12f;
		
		if (Ref.windowManager.isVisible(Window.GAME)) {
			timeLimit = 6f;
		}

		if (Gdx.input.getInputProcessor() == null)  {
			if ((time+=delta) > timeLimit) {
				// After the forced enable, the next frame finds a processor and resets time in the
				// else branch.
				enableStage(true, "TouchHelper act() time has exceeded");

				Map<String, Object> log = new HashMap<>();
				// Only the first 20 entries of Log.log are sent, or fewer if the log is shorter.
				int stop = 20;

				if(Log.log.size() < 20)
					stop = Log.log.size();

				for(int i = 0; i < stop; i++) {
					// Keys are zero-padded up to nine, so i=8 gives row_09 and i=9 gives row_10.
					String num = (i < 9 ? "row_0" + (i + 1) : "row_" + (i + 1));
					log.put(num, Log.log.get(i));
				}

				Ref.firebase.logEvent(FirebaseEvent.untouchable, log);
				Ref.firebase.logCrash("TouchHelper act() time has exceeded, enable stage by force.");
			}
		} else {
			if (time > timeMax) {
				timeMax = time;
			}
			time = 0f;
		}

		setTexts();

		super.act(delta);
	}
	
	private void setTexts() {
	}

	public static void disableStage(String from) {
		// A null processor turns off all input until one of the enable methods installs Ref.stage
		// again.
		Gdx.input.setInputProcessor(null);
		disabledCount++;

		Log.info("TouchHelper: disable; count " + disabledCount + "; from " + from);
	}
	
	public static void enableStage(String from) {
		enableStage(false, from);
	}
	
	public static void enableStage(boolean force, String from) {
		enableStageInternal(force, from);
	}

	private static void enableStageInternal(boolean force, String from) {
		// Forcing clears the count, so later non-forced enables start from zero.
		if (force) {
			disabledCount = 0;
			Gdx.input.setInputProcessor(Ref.stage);

			Log.info("TouchHelper: enable; forced; from " + from);
		} else {
			// For example, two disables followed by one enable take the count from 2 to 1 and
			// leave input off; a second enable reaches 0 and restores the stage. Clamping to 0
			// keeps extra enables from driving the count negative.
			if (--disabledCount <= 0) {
				disabledCount = 0;
				Gdx.input.setInputProcessor(Ref.stage);

				Log.info("TouchHelper: enable; count 0; from " + from);
			} else {
				Log.info("TouchHelper: enable NOT; count " + disabledCount + "; from " + from);
			}
		}
	}

}
