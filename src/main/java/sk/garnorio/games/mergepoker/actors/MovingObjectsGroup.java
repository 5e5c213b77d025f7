/*
 * Builds the layer that holds the four flying-effect actors and stores each one in a static Ref
 * field, so other code can start their animations. Children added later are drawn above earlier
 * ones.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Ref;

public class MovingObjectsGroup extends AGGroup {

	public MovingObjectsGroup() {
		super();
		Ref.movingCoins = new MovingCoins();
		addActor(Ref.movingCoins);
		Ref.movingBonus = new MovingBonus();
		addActor(Ref.movingBonus);

		Ref.movingStar = new MovingStar();
		addActor(Ref.movingStar);
		Ref.movingGold = new MovingGold();
		addActor(Ref.movingGold);

		// Touch is disabled so this full overlay never takes input from the game beneath it.
		setTouchable(Touchable.disabled);
	}
}
