/*
 * Places one firework particle effect at the centre of each cell of the board grid, starts a
 * single one tinted on demand, and stops them all together.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class Fireworks extends AGGroup {

    public static final float BORDER = 20f;
    public static final float GAP = 10f;
    public static final float SIZE = 220f;
    public static final float SIZE_HALF = SIZE/2f;

    ParticleEffectActor effects[][];

    public Fireworks() {

        effects = new ParticleEffectActor[Grid.GRID][Grid.GRID];

        for (int y = 0; y < Grid.GRID; y++) {
            for (int x = 0; x < Grid.GRID; x++) {

                effects[y][x] = new ParticleEffectActor("firework.p", TexUtils.gameTextureAtlas);
                // Cell centre is BORDER + (GAP + SIZE)·index + SIZE_HALF: index 0 gives 130 and
                // index 1 gives 360.
                effects[y][x].setPosition(BORDER + GAP*x + SIZE*x + SIZE_HALF, BORDER + GAP*y + SIZE*y + SIZE_HALF);
                addActor(effects[y][x]);
            }
        }
    }

    /**
     * The first argument picks the row (the vertical position), the second the column.
     */
    public void show(int row, int col, Color color) {

        // The tint set here stays on that cell until a later show call changes it.
        effects[row][col].getEffect().findEmitter("firework").getTint().setColors(Colors.convertToArrayColor(color));
        effects[row][col].start();
    }

    public void stop() {

        for (int y = 0; y < Grid.GRID; y++) {
            for (int x = 0; x < Grid.GRID; x++) {

                effects[y][x].stop();
            }
        }
    }
}
