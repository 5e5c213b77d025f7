/*
 * Wraps a libGDX ParticleEffect as a scene2d actor. act moves the effect to the actor's position
 * and advances it, and draw renders it. A stop flag freezes both, and start/stop resume the effect
 * or rewind it.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import sk.garnorio.games.mergepoker.extensions.AGActor;

public class ParticleEffectActor extends AGActor {
	boolean stop = false;

	ParticleEffect effect;

	public ParticleEffectActor(String effectName, TextureAtlas atlas) {
		effect = new ParticleEffect();
		// The effect file is read from the internal "effect/" folder, and its images are resolved
		// from the given atlas.
		effect.load(Gdx.files.internal("effect/" + effectName), atlas);
	}

	@Override
	public void act(float delta) {
		if (stop)
			return;

		// super.act runs first so that any actions move the actor before the effect takes up its
		// new position in the same frame.
		super.act(delta);
		effect.setPosition(getX(), getY());
		effect.update(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (stop)
			return;
		// Any fade below half alpha hides the particles outright, because they are drawn at full
		// strength or not at all.
		if (parentAlpha < 0.5f)
			return;

		effect.draw(batch);
	}

	public void start() {
		stop = false;
		// A running effect is resumed where it was; only a finished one is rewound.
		if (effect.isComplete())
			effect.reset(false);
	}

	public void stop() {
		stop = true;
		effect.reset(false);
	}

	public ParticleEffect getEffect() {
		return effect;
	}
}
