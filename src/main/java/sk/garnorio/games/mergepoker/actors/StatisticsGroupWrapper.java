/*
 * Holds a StatisticsGroup as wide as this fixed-size group and forwards moveToTop and refresh to
 * that inner group.
 */
package sk.garnorio.games.mergepoker.actors;

import sk.garnorio.games.mergepoker.extensions.AGGroup;

public class StatisticsGroupWrapper extends AGGroup {

    StatisticsGroup statisticsGroup;

    public StatisticsGroupWrapper(float width, float height) {
        this.setSize(width, height);

        addActor(statisticsGroup = new StatisticsGroup(getWidth()));
        statisticsGroup.moveToTop();
    }

    public void moveToTop() {
        statisticsGroup.moveToTop();
    }

    public void refresh() {
        statisticsGroup.refresh();
    }
}
