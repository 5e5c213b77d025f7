/*
 * Builds the scrollable shop list as one tall column: a golds section, a boosters section only
 * when at least one booster is unlocked, then a coins section. Each added child is stacked below
 * the previous one while the group height grows. recalculateHeight then flips the positions so the
 * first child ends up at the top.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.ShopItem;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Vars;

public class ShopDraggable extends DragableGroup {

    public ShopDraggable() {
        setWidth(Vars.WORLD_WIDTH);
        refresh();
    }

    public void refresh() {
        // The height has to go back to zero because addActor accumulates height, and it also
        // places each child from that height.
        clearChildren();
        setHeight(0f);

        addActor(new ShopRowTitle("GOLDS"));
        addActor(new ShopItemRow(ShopItem.GOLDS_MINI));
        addActor(new Gap(20f));
        addActor(new ShopItemRow(ShopItem.GOLDS_SMALL));
        addActor(new Gap(20f));
        addActor(new ShopItemRow(ShopItem.GOLDS_BIG));
        addActor(new Gap(20f));
        addActor(new ShopItemRow(ShopItem.GOLDS_HUGE));

        if (Storage.boostersUnlockedCount() > 0) {
            // One gap goes between each pair of unlocked booster rows. With back, swap and joker
            // unlocked the count is 2: back and swap each add a gap, and the joker rows get no
            // trailing gap. The joker row always adds its own gap before the pack row.
            int gapsCount = Storage.boostersUnlockedCount() - 1;
            addActor(new ShopRowTitle("BOOSTERS"));
            if (Storage.isBoosterUnlocked(Booster.BACK)) {
                addActor(new ShopItemRow(ShopItem.BOOSTER_BACK));
                if (gapsCount > 0) {
                    addActor(new Gap(20f));
                    gapsCount--;
                }
            }
            if (Storage.isBoosterUnlocked(Booster.BOMB)) {
                addActor(new ShopItemRow(ShopItem.BOOSTER_BOMB));
                if (gapsCount > 0) {
                    addActor(new Gap(20f));
                    gapsCount--;
                }
            }
            if (Storage.isBoosterUnlocked(Booster.SWAP)) {
                addActor(new ShopItemRow(ShopItem.BOOSTER_SWAP));
                if (gapsCount > 0) {
                    addActor(new Gap(20f));
                    gapsCount--;
                }
            }
            if (Storage.isBoosterUnlocked(Booster.JOKER)) {
                addActor(new ShopItemRow(ShopItem.BOOSTER_JOKER));
                addActor(new Gap(20f));
                addActor(new ShopItemRow(ShopItem.BOOSTER_PACK));
                if (gapsCount > 0) {
                    addActor(new Gap(20f));
                }
            }
        }

        addActor(new ShopRowTitle("COINS"));
        addActor(new ShopItemRow(ShopItem.COINS_MINI));
        addActor(new Gap(20f));
        addActor(new ShopItemRow(ShopItem.COINS_SMALL));
        addActor(new Gap(20f));
        addActor(new ShopItemRow(ShopItem.COINS_BIG));
        addActor(new Gap(40f));

        recalculateHeight();
    }

    // stacks actors downwards from the top; positions are flipped in recalculateHeight
    @Override
    public void addActor(Actor actor) {
        // The top is set at the current height before the height grows. For a 50-high title
        // followed by a 100-high row, the tops are 0 and 50 and the height becomes 150.
        actor.setY(getHeight(), Align.top);
        setHeight(getHeight() + actor.getHeight());
        super.addActor(actor);
    }

    private void recalculateHeight() {
        for (Actor actor : getChildren()) {
            // Each top becomes the height minus the stored distance from the top. In the example
            // above the tops become 150 and 100, so the title spans 100 to 150 above the row at 0
            // to 100.
            actor.setY(getHeight() - actor.getY(Align.top), Align.top);
        }
    }
}
