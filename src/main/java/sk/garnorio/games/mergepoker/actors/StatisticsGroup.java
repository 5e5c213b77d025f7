/*
 * Builds the statistics screen as one tall stack of rows read from Ref.stats, rebuilt whenever
 * refresh runs. refresh clears the group, then adds gaps, label/value rows, a four-column table of
 * winning hands, and finally one faded row for every raw stat, sorted by name. The overridden
 * addActor uses the group's height as a running offset: it places each new actor and grows the
 * height by that actor's height. recalculateHeight then flips those offsets so the first row added
 * ends up at the top. Because of this, recalculateHeight must run after the last addActor.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import sk.garnorio.games.mergepoker.data.StatsLine;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Ref;

import static sk.garnorio.games.mergepoker.data.StatsLine.*;

public class StatisticsGroup extends DragableGroup {
    public StatisticsGroup(float width) {
        this.setWidth(width);

        refresh();
    }

    /**
     * Rebuilds every row from the current stats, so call it again after the stats change. The
     * constructor calls it only once the width is set.
     */
    public void refresh() {

        // Zeroing the height matters because addActor uses it as the offset for the next row.
        // Without the reset, a second refresh would start its rows below the old total and the
        // flip would misplace them.
        clearChildren();
        setHeight(0f);

        Map<StatsLine, Long> map = Ref.stats.gameData.map;
        addActor(new Gap(50f));
        addActor(new StatsRow("DAYS", Ref.stats.getDays()));
        addActor(new StatsRow("ACTIVE DAYS", Ref.stats.getActiveDays()));
        addActor(new StatsRow("INACTIVE DAYS", map.get(DAYS_INACTIVE)));

        addActor(new Gap(40f));
        addActor(new StatsRow("DECKS STARTED", map.get(DECKS_STARTED)));
        addActor(new StatsRow("DECKS FINISHED", map.get(DECKS_FINISHED)));
        // Unboxes both Long values to subtract them, so both keys must be present in the map.
        addActor(new StatsRow("DECKS UNFINISHED",
                map.get(DECKS_STARTED) - map.get(DECKS_FINISHED)));
        addActor(new StatsRow("DECKS F / DAY", Ref.stats.getPerDay(DECKS_FINISHED)));
        addActor(new StatsRow("DECKS F / ACTIVE DAYS", Ref.stats.getPerActiveDay(DECKS_FINISHED)));

        addActor(new Gap(40f));
        addActor(new StatsRow("SESSIONS", map.get(SESSIONS)));
        addActor(new StatsRow("SESSIONS / DAY", Ref.stats.getPerDay(SESSIONS)));
        addActor(new StatsRow("SESSIONS / ACTIVE DAY", Ref.stats.getPerActiveDay(SESSIONS)));
        addActor(new StatsRow("DECKS / SESSION", Ref.stats.getDecksPerSession()));

        addActor(new Gap(40f));
        addActor(new StatsRow("SESSIONS HARVEST ONLY", map.get(SESSIONS_HARVEST_ONLY)));
        addActor(new StatsRow("SESSIONS HARVEST ONLY / DAY", Ref.stats.getPerDay(SESSIONS_HARVEST_ONLY)));
        addActor(new StatsRow("SESSIONS HARVEST ONLY / ACTIVE DAY", Ref.stats.getPerActiveDay(SESSIONS_HARVEST_ONLY)));

        addActor(new Gap(40f));
        addActor(new StatsRow("PLAY TIME TOTAL", Ref.stats.getPlayTimeTotal()));
        addActor(new StatsRow("PLAY TIME / ACTIVE DAYS", Ref.stats.getAvgPlayTimeActiveDays()));
        addActor(new StatsRow("PLAY TIME / SESSION", Ref.stats.getAvgPlayTime(SESSIONS)));
        addActor(new StatsRow("PLAY TIME / DECK F", Ref.stats.getAvgPlayTime(DECKS_FINISHED)));

        addActor(new Gap(40f));
        addActor(new StatsRow("HARVESTS WHEEL", map.get(HARVEST_WHEEL)));
        addActor(new StatsRow("HARVESTS WHEEL / DAY", Ref.stats.getPerDay(HARVEST_WHEEL)));
        addActor(new StatsRow("HARVESTS WHEEL / ACTIVE DAY", Ref.stats.getPerActiveDay(HARVEST_WHEEL)));

        addActor(new Gap(20f));
        addActor(new StatsRow("HARVESTS COINS", map.get(HARVEST)));
        addActor(new StatsRow("HARVESTS COINS / DAY", Ref.stats.getPerDay(HARVEST)));
        addActor(new StatsRow("HARVESTS COINS / ACTIVE DAY", Ref.stats.getPerActiveDay(HARVEST)));

        addActor(new Gap(40f));
        addActor(new StatsRow("AVG COINS", Ref.stats.getAverageCoins()));
        addActor(new StatsRow("AVG POINTS (GOLD)", Ref.stats.getAveragePointsGold()));
        addActor(new StatsRow("AVG CARDS (XP)", Ref.stats.getAverageCardsXP()));

        addActor(new Gap(40f));
        addActor(new StatsRow("BOOSTERS USED", map.get(BOOSTERS_USED)));
        addActor(new StatsRow("BOMB", map.get(BOOSTER_BOMB_USED)));
        addActor(new StatsRow("SWAP", map.get(BOOSTER_SWAP_USED)));
        addActor(new StatsRow("JOKER", map.get(BOOSTER_JOKER_USED)));
        addActor(new StatsRow("BACK", map.get(BOOSTER_BACK_USED)));

        addActor(new Gap(40f));
        addActor(new StatsRow("BONUS FOUND", map.get(BONUSES_FOUND)));
        addActor(new StatsRow("X2", map.get(BONUS_X2)));
        addActor(new StatsRow("BOMB", map.get(BONUS_BOMB)));
        addActor(new StatsRow("SWAP", map.get(BONUS_SWAP)));
        addActor(new StatsRow("JOKER", map.get(BONUS_JOKER)));
        addActor(new StatsRow("BACK", map.get(BONUS_BACK)));
        addActor(new StatsRow("GOLD", map.get(BONUS_GOLD)));

        addActor(new Gap(40f));
        addActor(new StatsRow("WINS FOUND:LOST", map.get(WINS_FOUND) + ":" + map.get(WINS_LOST)));

        addActor(new Gap(40f));
        // The header row passes four strings, so all four labels show as given. The rows below
        // pass Long counts to the numeric constructor, which blanks any count that is not
        // positive.
        addActor(new StatsRow4("WINS", "LOST", "BACK", "WIN"));
        addActor(new StatsRow4("5 OF A KIND", map.get(W_5_OF_A_KIND_LOST), map.get(W_5_OF_A_KIND_BACK), map.get(W_5_OF_A_KIND)));
        addActor(new StatsRow4("ROYAL FLUSH", map.get(W_ROYAL_FLUSH_LOST), map.get(W_ROYAL_FLUSH_BACK), map.get(W_ROYAL_FLUSH)));
        addActor(new StatsRow4("STRAIGHT FLUSH", map.get(W_STRAIGHT_FLUSH_LOST), map.get(W_STRAIGHT_FLUSH_BACK), map.get(W_STRAIGHT_FLUSH)));
        addActor(new StatsRow4("4 OF A KIND", map.get(W_4_OF_A_KIND_LOST), map.get(W_4_OF_A_KIND_BACK), map.get(W_4_OF_A_KIND)));
        addActor(new StatsRow4("FULL HOUSE", map.get(W_FULL_HOUSE_LOST), map.get(W_FULL_HOUSE_BACK), map.get(W_FULL_HOUSE)));
        addActor(new StatsRow4("FLUSH", map.get(W_FLUSH_LOST), map.get(W_FLUSH_BACK), map.get(W_FLUSH)));
        addActor(new StatsRow4("STRAIGHT", map.get(W_STRAIGHT_LOST), map.get(W_STRAIGHT_BACK), map.get(W_STRAIGHT)));
        addActor(new StatsRow4("3 OF A KIND", map.get(W_3_OF_A_KIND_LOST), map.get(W_3_OF_A_KIND_BACK), map.get(W_3_OF_A_KIND)));
        addActor(new StatsRow4("2 PAIRS", map.get(W_2_PAIRS_LOST), map.get(W_2_PAIRS_BACK), map.get(W_2_PAIRS)));
        addActor(new StatsRow4("PAIR", map.get(W_PAIR_LOST), map.get(W_PAIR_BACK), map.get(W_PAIR)));

        // OTHERS: every raw stat, sorted by name
        addActor(new Gap(80f));
        // Each key is turned into its string form so the keys can be sorted alphabetically.
        // StatsLine.valueOf then turns each string back into a key, which relies on the string
        // form matching the constant's name.
        List<String> list = new ArrayList<>();
        for (Object objKey : map.keySet()) {
            list.add(String.valueOf(objKey));
        }
        Collections.sort(list);
        // Copies the shared colour before lowering its alpha to 0.2, so the Colors constant itself
        // stays unchanged.
        Color color = new Color(Colors.TEXT_ALMOST_WHITE);
        color.a = 0.2f;
        for (String key : list) {
            Object value = map.get(StatsLine.valueOf(key));
            addActor(new StatsRow(key, String.valueOf(value), color));
        }
        addActor(new Gap(50f));

        // Must come after the last addActor, once the height holds the full stack.
        recalculateHeight();
    }

    @Override
    public void addActor(Actor actor) {
        // Indents every child by 30. With the row width of Vars.WORLD_WIDTH minus 60, this leaves
        // equal margins when the group spans the world width.
        actor.setX(30f);
        // Puts the actor's top at the running height, so each offset is the sum of the heights
        // added before it. Example: a 50-high gap gets top 0, and a 44-high row after it gets top
        // 50.
        actor.setY(getHeight(), Align.top);
        setHeight(getHeight() + actor.getHeight());
        super.addActor(actor);
    }

    // rows were stacked downwards from 0; flip them so the first row is at the top
    private void recalculateHeight() {
        for (Actor actor : getChildren()) {
            // Maps each top to the total height minus that top. Continuing the example with total
            // 94, the gap's top becomes 94 (spanning 44 to 94) and the row's top becomes 44
            // (spanning 0 to 44).
            actor.setY(getHeight() - actor.getY(Align.top), Align.top);
        }
    }
}
