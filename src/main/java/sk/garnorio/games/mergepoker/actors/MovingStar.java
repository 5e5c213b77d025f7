/*
 * Plays the level-up animation of a star, driven entirely by one scene2d action sequence.
 * runAction pulses the star at its start point and raises the stored level while taking away the
 * spent XP. It then flies the star to the stop point, opens the level-up dialog and fades the star
 * out. Stage touch is disabled from the start of the sequence until the flight ends.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.AI;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class MovingStar extends AGGroup {

	public static final float SPEED = 1.5f;

	Image star;

	public MovingStar() {
		star = new Image(TexUtils.getTextureRegion(Regions.STAR));
		star.setPosition(0, 0, Align.center);
		star.setVisible(false);
		star.setOrigin(Align.center);
		addActor(star);
	}

	/**
	 * minusXP is the amount subtracted from Storage.xp at the moment the level is raised.
	 */
	public void runAction(final long minusXP) {
		TouchHelper.disableStage(this.getClass().getSimpleName());
		// The flight is relative (moveBy), so it covers the start-to-stop distance from wherever
		// moveToAligned placed the star.
		float x = Vars.STAR_STOP.x - Vars.STAR_START.x;
		float y = Vars.STAR_STOP.y - Vars.STAR_START.y;

		float step1 = 0.1f;
		float step2 = SPEED;
		float step3 = 0.25f;
		int anim_repeat = 3;

		// Under AI superspeed the pulses are skipped (repeat 0) and each phase is shortened to a
		// few hundredths of a second, so automated runs do not wait on the animation.
		if (AI.RUN && AI.USE_SUPERSPEED) {
			step1 = 0.01f;
			step2 = 0.1f;
			step3 = 0.01f;
			anim_repeat = 0;
		}
		// Cleared first so a second call restarts the sequence instead of running two sequences at
		// once.
		star.clearActions();
		final MovingStar thisObj = this;
		// With the defaults there are three pulses of 0.1 s up to scale 1.5, each snapping back in
		// 0.01 s. Horizontal travel takes 1.5 s, while vertical travel finishes in 1.0 s (2/3 of
		// step2), which bends the path. The star spins three full turns (-1080°) along the way.
		star.addAction(Actions.sequence(
				Actions.moveToAligned(Vars.STAR_START.x, Vars.STAR_START.y, Align.center),
				Actions.scaleTo(1, 1),
				Actions.alpha(1),
				Actions.visible(true),
				Actions.repeat(anim_repeat,
						Actions.sequence(
								Actions.scaleTo(1.5f, 1.5f, step1),
								Actions.scaleTo(1, 1, 0.01f)
						)
				),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// levelAdd stays at 1 only while the star is in flight and goes back to 0
						// in the next runnable.
						Storage.level += 1;
						Storage.levelAdd = 1;
						Storage.xp -= minusXP;
					}
				}),
				Actions.parallel(
						Actions.moveBy(x, 0, step2, Interpolation.fade),
						Actions.moveBy(0, y, step2 / 3 * 2, Interpolation.pow3),
						Actions.rotateBy(-1080, step2, Interpolation.fade)
				),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						Storage.levelAdd = 0;
						SoundPlayer.play(Assets.mfx_level_up);
						// Touch is enabled under the same key used to disable it, which is the
						// class's simple name.
						TouchHelper.enableStage(thisObj.getClass().getSimpleName());
						Ref.dialogsGroup.openDialog(Dialogs.LEVEL_UP);
					}
				}),
				Actions.parallel(
						Actions.scaleTo(3, 3, step3),
						Actions.fadeOut(step3)
				)
		));
	}
}
