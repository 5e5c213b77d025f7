/*
 * Loads a Spine skeleton from a JSON file, resolving its attachments against the shared game
 * texture atlas, and runs it as a scene actor. play starts the looping track, act advances the
 * animation state and poses the skeleton at the actor's position each frame, and draw renders the
 * result.
 */
package sk.garnorio.games.mergepoker.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

import sk.garnorio.games.mergepoker.extensions.AGActor;
import sk.garnorio.games.mergepoker.utils.SpineFile;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class SpineAnimation extends AGActor {

    private final SkeletonRenderer skeletonRenderer;
    private final Skeleton skeleton;
    private final AnimationState animationState;
    private AnimationState.TrackEntry trackEntry;

    public SpineAnimation(SpineFile file) {
        TextureAtlas atlas = TexUtils.gameTextureAtlas;
        SkeletonJson json = new SkeletonJson(atlas);
        SkeletonData data = json.readSkeletonData(Gdx.files.internal(file.getPath()));
        AnimationStateData stateData = new AnimationStateData(data);
        skeletonRenderer = new SkeletonRenderer();
        skeleton = new Skeleton(data);
        animationState = new AnimationState(stateData);
    }

    public void play(float delay) {
        // Track 0 holds the single animation, so the skeleton data needs one named "animation".
        // Because it loops, getLength reports the duration of one cycle.
        trackEntry = animationState.setAnimation(0, "animation", true);
        trackEntry.setDelay(delay);
    }

    public float getLength() {
        // Reads track 0, so play must have been called first, because getCurrent returns null for
        // an empty track.
        return animationState.getCurrent(0).getAnimation().getDuration();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        animationState.update(delta);
        animationState.apply(skeleton);
        // The position is set after apply and before updateWorldTransform so that bone world
        // positions follow the actor's current coordinates.
        skeleton.setPosition(getX(), getY());
        skeleton.updateWorldTransform();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        skeletonRenderer.draw(batch, skeleton);
        // Restores standard alpha blending after the skeleton renderer draws, so actors drawn
        // later in the same batch are not affected by the blend mode it leaves set.
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
    }

    public AnimationState getAnimationState() {
        return animationState;
    }

}
