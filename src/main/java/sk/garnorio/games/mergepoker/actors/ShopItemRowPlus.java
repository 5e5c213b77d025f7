/*
 * Lays out a horizontal row of booster badges for a shop item, one for each of its pluses whose
 * booster Storage reports as unlocked, in the order given. The caller checks isEmpty before
 * showing the row.
 */
package sk.garnorio.games.mergepoker.actors;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.data.ShopItem;
import sk.garnorio.games.mergepoker.data.ShopItemPlus;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Booster;

public class ShopItemRowPlus extends AGGroup {

	private static final float GAP = 8f;

	ShopItem item;

	private List<ShopItemRowPlusBooster> list;


	public ShopItemRowPlus(ShopItem item) {

		this.item = item;

		init();
	}

	private void init() {

		list = new ArrayList<>();

		// flatten plus boosters
		for (ShopItemPlus plus : item.getPluses()) {
			addToList(list, plus.booster, plus.count);
		}

		if (!list.isEmpty()) {
			// Width is n badges plus n-1 gaps, sized from the first badge; for example, three
			// 60-wide badges give 3 * 68 - 8 = 196.
			setSize((list.get(0).getWidth() + GAP) * list.size() - GAP, list.get(0).getHeight());

			// positions
			for (int i = 0; i < list.size(); i++) {
				ShopItemRowPlusBooster row = list.get(i);
				row.setPosition(i * (row.getWidth() + GAP), 0);

				addActor(row);
			}

		}
	}

	/**
	 * Locked boosters are skipped, so the list can end up empty.
	 */
	private void addToList(List<ShopItemRowPlusBooster> list, Booster booster, int count) {
		if (Storage.isBoosterUnlocked(booster)) {
			list.add(new ShopItemRowPlusBooster(booster, count));
		}
	}

	public boolean isEmpty() {
		return list.isEmpty();
	}
}
