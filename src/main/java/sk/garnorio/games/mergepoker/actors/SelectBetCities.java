/*
 * Stacks one SelectBetCity box per entry in betsArray in a draggable column, each 200 high with a
 * 20 gap. It can pick the highest bet the player can afford at their level and scroll to it. Each
 * box sets its own visibility in act, and the hidden-count methods read those results.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Bet;

import static sk.garnorio.games.mergepoker.data.Bet.betsArray;
import static sk.garnorio.games.mergepoker.data.Bet.currentBetIndex;
import static sk.garnorio.games.mergepoker.data.Bet.setBetIndex;
import static sk.garnorio.games.mergepoker.data.Storage.getCredit;
import static sk.garnorio.games.mergepoker.data.Storage.level;
import static sk.garnorio.games.mergepoker.utils.Vars.WORLD_WIDTH;

public class SelectBetCities extends DragableGroup {


    public static final float THIS_WIDTH = WORLD_WIDTH - 20;
    public static final float BOX_WIDTH = WORLD_WIDTH - 40;
    public static final float BOX_HEIGHT = 200;
    public static final float GAP = 20;


    SelectBetCity[] cities;


    public SelectBetCities(float frameHeight) {
        // Example: four bets give a height of 880; box i's top sits at 880 minus 220 times i, so
        // the last box's top is 220 and its bottom is 20.
        setSize(THIS_WIDTH, betsArray.length * (BOX_HEIGHT + GAP));

        cities = new SelectBetCity[betsArray.length];
        for (int i = 0; i < betsArray.length; i++) {
            SelectBetCity city = new SelectBetCity(i, frameHeight);
            city.setPosition(getWidth() / 2, getHeight() - i * (city.getHeight() + GAP), Align.top);
            cities[i] = city;
            addActor(cities[i]);
        }
    }


    /**
     * click the play button of the city of the current bet
     */
    public void playAI() {
        cities[Bet.currentBetIndex].playButton.touchAction();
    }


    /**
     * select the highest bet allowed by credit and level and scroll the list towards its city
     */
    public void setPositionAsMaxBet() {
        // Scans all bets without stopping, so the last index that is both affordable and below the
        // level wins; if none qualifies, the index stays 0. Example: level 3 with credit for every
        // buy-in selects index 2.
        setBetIndex(0);
        for (int i = 0; i < betsArray.length; i++) {
            if (getCredit().compareTo(Bet.getBuyIn(i)) >= 0) {
                if (level > i) {
                    setBetIndex(i);
                }
            }
        }

        // The top is raised by playableIndex boxes above the parent height and then clamped to the
        // drag limits. This puts the box before the selected one at the top, so the selected box
        // shows second.
        int playableIndex = MathUtils.clamp(currentBetIndex - 1, 0, betsArray.length);
        float y = MathUtils.clamp(getParent().getHeight() + playableIndex * (BOX_HEIGHT + GAP), getMinYOfTop(), getMaxYOfTop());
        setPosition(WORLD_WIDTH / 2, y, Align.top);
    }


    /**
     * get count of non visible (range of stage below visible)
     */
    public int getCountHiddenBellow() {
        int count = 0;
        for (SelectBetCity city : cities) {
            if (city.isHiddenBellow) {
                count++;
            }
        }
        return count;
    }


    /**
     * get count of non visible (range of stage above visible)
     */
    public int getCountHiddenAbove() {
        int count = 0;
        for (SelectBetCity city : cities) {
            if (city.isVisible()) {
                count++;
            }
        }

        // Boxes neither visible nor below are counted as above, so this depends on act having run
        // on each box.
        return cities.length - getCountHiddenBellow() - count;
    }
}
