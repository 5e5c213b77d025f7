/*
 * Shows text toasts one at a time on the stage; each is a black outline behind a coloured box
 * holding one to four lines of black text. show drops toasts with no lines or too many lines, and
 * drops duplicates of the toast on screen or already queued. It then queues the toast, and starts
 * showNextToast only when no chain is running. showNextToast polls the queue, builds the group and
 * schedules its removal after a time based on the line count. It then calls itself again, until
 * the queue is empty. queue, currentDisplayedToast and toastIsVisible are the static state these
 * steps share.
 */
package sk.garnorio.games.mergepoker.toast;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class ToastUtils
{
	private static final float BORDER_SIZE = 6;
	private static final int LINE_SIZE = 20;
	private static final int MARGIN_TOP = 14;



	/**
	 * Indexed by line count minus one: one line waits 0.99 s, and two to four lines wait 4, 6 and
	 * 8 s, before the 0.01 s fade.
	 */
	private static final float[] durations = {0.99f, 4, 6, 8};
	private static boolean toastIsVisible;
	/**
	 * Holds at most 5 toasts; offer on a full ArrayBlockingQueue returns false and the toast is
	 * dropped.
	 */
	private static Queue<Toast> queue = new ArrayBlockingQueue<>(5);
	private static Toast currentDisplayedToast;


	public static void show(Toast toast)
	{
		// Keeping sizes within 1..4 keeps the durations index within 0..3 and matches the four
		// size cases in getImage.
		if(toast.text.isEmpty() || toast.text.size() > 4) return;

		if(ToastUtils.currentDisplayedToast != null && ToastUtils.currentDisplayedToast.equals(toast))
			return;

		for(Toast toast1: queue) {
			if(toast1.equals(toast)) {
				return;
			}
		}

		queue.offer(toast);

		// A toast already on screen means the running chain will reach this one when it calls
		// showNextToast again.
		if(toastIsVisible) return;

		toastIsVisible = true;
		showNextToast();
	}

	private static void showNextToast()
	{
		if(queue.isEmpty()) {
			toastIsVisible = false;
			return;
		}

		toastIsVisible = true;
		Toast currentToast = queue.poll();
		ToastUtils.currentDisplayedToast = currentToast;
		float duration = durations[currentToast.text.size()-1];

		Group toastGroup = new Group();

		// The width comes from the first line's length only; a 10-character line gives 10 * 24 +
		// 60 = 300 px, and 312 px for the outline.
		Image outline = getImage(currentToast.severity, currentToast.text.size(), true, currentToast.text.get(0));
		Image background = getImage(currentToast.severity, currentToast.text.size(), false, currentToast.text.get(0));

		toastGroup.setSize(background.getWidth(), background.getHeight());
		// Centred horizontally, 370 above the world's vertical centre.
		toastGroup.setPosition(Vars.WORLD_WIDTH / 2f, Vars.WORLD_HEIGHT / 2f + 370, Align.center);
		// The outline is added before the background, so it draws behind it.
		toastGroup.addActor(outline);
		toastGroup.addActor(background);
		{
			for(int i=0; i<ToastUtils.currentDisplayedToast.text.size(); i++) {
				BitmapTextActor text = new BitmapTextActor("", Font.fnt_bungee_21);
				text.setColor(Color.BLACK);
				text.setText(ToastUtils.currentDisplayedToast.text.get(i));
				// Line i sits 14 + i * 20 below the box's top edge; the third line (i = 2) sits at
				// height - 54.
				text.setPosition(background.getWidth() / 2, background.getHeight() - MARGIN_TOP - i * LINE_SIZE);
				toastGroup.addActor(text);
			}
		}

		Ref.stage.addActor(toastGroup);
		playSound(ToastUtils.currentDisplayedToast.severity);
		// After the delay and fade, takes the toast off the stage, clears the current toast and
		// chains to the next. An empty queue resets toastIsVisible.
		toastGroup.addAction(Actions.sequence(Actions.delay(duration), Actions.fadeOut(0.01f), Actions.removeActor(), Actions.run(new Runnable()
		{
			@Override
			public void run()
			{
				ToastUtils.currentDisplayedToast = null;
				showNextToast();
			}
		})));

	}

	private static void playSound(ToastSeverity severity)
	{
	}

	private static Image getImage(ToastSeverity severity, int lines, boolean isOutline, String text)
	{
		// The box heights for one to four lines are 70, 110, 150 and 190, plus 12 for the outline;
		// any other count leaves the image at its region size.
		Image background = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		float outlineExtra = isOutline ? BORDER_SIZE*2 : 0;
		if(isOutline)
			background.setColor(Color.BLACK);
		else {
			if (ToastSeverity.INFO == severity)
				background.setColor(Color.GREEN);
			else
				background.setColor(Color.RED);
		}

		float width = text.length() * 24 + 60;

		if(1 == lines) {
			background.setSize(width + outlineExtra, 45 + 25 + outlineExtra);
		}
		if(2 == lines) {
			background.setSize(width + outlineExtra, 45 + 65 + outlineExtra);
		}
		if(3 == lines) {
			background.setSize(width + outlineExtra, 45 + 105 + outlineExtra);
		}
		if(4 == lines) {
			background.setSize(width + outlineExtra, 45 + 145 + outlineExtra);
		}

		// Moving the outline by -6 makes it stick out 6 px on every side of the background.
		if(isOutline)
			background.setPosition(-BORDER_SIZE, -BORDER_SIZE);

		return background;
	}

}
