/*
 * Base dialog whose open and close only toggle visibility; subclasses declare whether the back
 * button closes them, and setBooster is an empty hook.
 */
package sk.garnorio.games.mergepoker.actors;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Booster;

public abstract class AbstractDialog extends AGGroup {
    public void openDialog() {
        setVisible(true);
    }
    public void closeDialog() {
        setVisible(false);
    }

    public abstract boolean isCloseableWithBackButton();

    public void setBooster(Booster booster) {}
}
