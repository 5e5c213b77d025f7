/*
 * Builds the end-of-deck summary as a column of rows. It shows the deck winnings, then the counts
 * of each hand from the last deck's stats map, then bonuses and boosters. refresh rebuilds the
 * rows from scratch. The addActor override stacks each row and grows the group's height, and
 * recalculateHeight flips the order at the end so the first row added ends up on top.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.mergepoker.data.StatsLine;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.CreditFormatter;
import sk.garnorio.games.mergepoker.utils.Ref;

public class ResumeDragable extends DragableGroup {

	public ResumeDragable(float width) {
		super();

		// The width must be set before refresh, because refresh builds the rows at this width.
		setWidth(width);

		refresh();
	}

	public void refresh() {
		// The height is reset together with the children, because addActor places each new row at
		// the current height.
		clearChildren();
		setHeight(0);

		Map<StatsLine, Long> map;
		// With no stats map yet, an empty map is used, so hand rows read 0 and the optional bonus
		// and booster rows are left out.
		if (Ref.stats.lastDeckDataMap != null) {
			map = Ref.stats.lastDeckDataMap;
		} else {
			map = new HashMap<StatsLine, Long>();
		}

		addActor(new Gap(50));
		addActor(new ResumeRowBig("WINNINGS", CreditFormatter.formatCredit(Storage.currentDeckWins, 10 * 1000 * 1000), Colors.TEXT_COINS, Colors.TEXT_COINS));
		addActor(new Gap(40));

		// Found and lost wins go into one row such as "3:1", with a missing count shown as 0.
		addRow("WINS FOUND:LOST", "" + getValueOrZero(map.get(StatsLine.WINS_FOUND)) + ":" + getValueOrZero(map.get(StatsLine.WINS_LOST)), Colors.TEXT_RESUME_3);
		addActor(new Gap(10));
		addActorOrZero("5 OF A KIND", map.get(StatsLine.W_5_OF_A_KIND), Colors.TEXT_RESUME_3);
		addActorOrZero("ROYAL FLUSH", map.get(StatsLine.W_ROYAL_FLUSH), Colors.TEXT_RESUME_3);
		addActorOrZero("STRAIGHT FLUSH", map.get(StatsLine.W_STRAIGHT_FLUSH), Colors.TEXT_RESUME_3);
		addActorOrZero("4 OF A KIND", map.get(StatsLine.W_4_OF_A_KIND), Colors.TEXT_RESUME_3);
		addActorOrZero("FULL HOUSE", map.get(StatsLine.W_FULL_HOUSE), Colors.TEXT_RESUME_3);
		addActorOrZero("FLUSH", map.get(StatsLine.W_FLUSH), Colors.TEXT_RESUME_3);
		addActorOrZero("STRAIGHT", map.get(StatsLine.W_STRAIGHT), Colors.TEXT_RESUME_3);
		addActorOrZero("3 OF A KIND", map.get(StatsLine.W_3_OF_A_KIND), Colors.TEXT_RESUME_3);
		addActorOrZero("2 PAIRS", map.get(StatsLine.W_2_PAIRS), Colors.TEXT_RESUME_3);
		addActorOrZero("PAIR", map.get(StatsLine.W_PAIR), Colors.TEXT_RESUME_3);
		addActor(new Gap(40));

		Long bonusFound = map.get(StatsLine.BONUSES_FOUND);

		addActorOrZero("BONUSES COLLECTED", bonusFound, Colors.TEXT_RESUME_4);
		// The per-type bonus rows appear only when at least one bonus was collected, and even then
		// only the types present in the map.
		if (bonusFound != null && bonusFound > 0) {
			addActorIfNotNull("DOUBLE WIN (X2)", map.get(StatsLine.BONUS_X2), Colors.TEXT_RESUME_4);
			addActorIfNotNull("BOMB", map.get(StatsLine.BONUS_BOMB), Colors.TEXT_RESUME_4);
			addActorIfNotNull("SWAP", map.get(StatsLine.BONUS_SWAP), Colors.TEXT_RESUME_4);
			addActorIfNotNull("JOKER", map.get(StatsLine.BONUS_JOKER), Colors.TEXT_RESUME_4);
			addActorIfNotNull("BACK", map.get(StatsLine.BONUS_BACK), Colors.TEXT_RESUME_4);
			addActorIfNotNull("GOLD", map.get(StatsLine.BONUS_GOLD), Colors.TEXT_RESUME_4);
		}
		addActor(new Gap(40));


		// Booster rows, including the total, appear only for keys present in the map.
		addActorIfNotNull("BOOSTERS USED", map.get(StatsLine.BOOSTERS_USED), Colors.TEXT_RESUME_5);
		addActorIfNotNull("BOMB", map.get(StatsLine.BOOSTER_BOMB_USED), Colors.TEXT_RESUME_5);
		addActorIfNotNull("SWAP", map.get(StatsLine.BOOSTER_SWAP_USED), Colors.TEXT_RESUME_5);
		addActorIfNotNull("JOKER", map.get(StatsLine.BOOSTER_JOKER_USED), Colors.TEXT_RESUME_5);
		addActorIfNotNull("BACK", map.get(StatsLine.BOOSTER_BACK_USED), Colors.TEXT_RESUME_5);
		addActor(new Gap(40));

		recalculateHeight();
	}

	private long getValueOrZero(Long val) {
		if (val != null) {
			return val;
		}
		return 0;
	}

	/**
	 * A missing count is shown as "0". ResumeRow dims a "0" value to alpha 0.2.
	 */
	private void addActorOrZero(String label, Long val, Color color) {
		if (val == null) val = 0L;
		addRow(label, val.toString(), color);
	}

	private void addActorIfNotNull(String label, Long val, Color color) {
		if (val == null)
			return;
		addRow(label, val.toString(), color);
	}

	/**
	 * The label uses the row colour at half alpha, and the value uses it at full alpha.
	 */
	private void addRow(String label, String val, Color color) {
		Color semi = color.cpy();
		semi.a = 0.5F;
		addActor(new ResumeRow(label, val, semi, color));
	}

	/**
	 * Every child added here, gaps included, is indented 30 units. Its top edge goes at the
	 * current height, and then the height grows by the child's height.
	 */
	@Override
	public void addActor(Actor actor) {
		actor.setX(30);
		actor.setY(getHeight(), Align.top);
		setHeight(getHeight() + actor.getHeight());
		super.addActor(actor);
	}

	// rows were stacked downwards from 0, flip them so the first one ends up on top
	private void recalculateHeight() {
		for (Actor item : getChildren()) {
			item.setY(getHeight() - item.getY(Align.top), Align.top);
		}
	}
}
