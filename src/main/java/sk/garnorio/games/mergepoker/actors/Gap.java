/*
 * An actor with only a height set, for taking up vertical space.
 */
package sk.garnorio.games.mergepoker.actors;

import sk.garnorio.games.mergepoker.extensions.AGActor;

public class Gap extends AGActor {

    public Gap(float height) {
        setHeight(height);
    }

}
