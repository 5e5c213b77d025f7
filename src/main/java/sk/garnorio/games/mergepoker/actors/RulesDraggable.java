/*
 * Builds the rules screen as one draggable column: a prize table with a row per Win constant, then
 * a section with rows for four boosters, with Gap actors between rows. The overridden addActor
 * stacks children by running height, and recalculateHeight flips them so the first one added sits
 * at the top. So refresh must add everything first and flip last.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Win;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Vars;

public class RulesDraggable extends DragableGroup {


    public RulesDraggable() {
        setWidth(Vars.WORLD_WIDTH);
        refresh();
    }


    public void refresh() {
        clearChildren();
        // Reset together with the children, since addActor uses the current height as the next
        // child's offset.
        setHeight(0);

        addActor(new Gap(30));

        addActor(new RulesRow("PRIZE TABLE"));
        addActor(new RulesRow("HAND", "WIN"));

        for (Win win : Win.values()) {
            addActor(new RulesRow(win));
            addActor(new Gap(20));
        }
        addActor(new Gap(20));

        addActor(new RulesRow("BOOSTERS"));
        addActor(new RulesRow("BOOSTER", "INSTRUCTIONS"));
        addActor(new Gap(10));

        addActor(new RulesRow(Booster.BACK));
        addActor(new Gap(20));
        addActor(new RulesRow(Booster.BOMB));
        addActor(new Gap(20));
        addActor(new RulesRow(Booster.SWAP));
        addActor(new Gap(20));
        addActor(new RulesRow(Booster.JOKER));
        addActor(new Gap(20));

        addActor(new Gap(50));

        recalculateHeight();
    }


    @Override
    public void addActor(Actor actor) {
        // The top edge stores the running offset for now. Example: after children 30 and 60 high,
        // the third's top is recorded at 90, and after the flip it lands at the total height minus
        // 90.
        actor.setY(getHeight(), Align.top);
        setHeight(getHeight() + actor.getHeight());
        super.addActor(actor);
    }


    // children were stacked from y = 0 upwards; flip them so the first one is at the top
    private void recalculateHeight() {
        for (Actor actor : getChildren()) {
            actor.setY(getHeight() - actor.getY(Align.top), Align.top);
        }
    }
}
