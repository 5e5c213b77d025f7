/*
 * Draws a horizontal capsule bar in a 180 by 40 group from three pieces: a left cap, a middle
 * strip 140 wide starting at x 20, and a right cap. The pieces are laid out twice, first as a
 * track layer at 40% alpha, flipped vertically around each piece's centre, and then as a fill
 * layer. setPercent stretches the fill middle and slides the fill right cap to its end, so the
 * track stays full while the fill shortens.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class Meter extends AGGroup {

    /**
     * Track images are added before fill images, and scene2d draws children in the order they are
     * added, so the fill paints over the track.
     */
    Image leftBg;
    Image rightBg;
    Image middleBg;
    Image leftFg;
    Image rightFg;
    Image middleFg;

    public static final float
        WIDTH = 180,
        HEIGHT = 40;

    public Meter(Color fillColor, Color trackColor) {
        
        setSize(WIDTH, HEIGHT);

        leftBg = new Image(TexUtils.getTextureRegion(Regions.CIRCLE_40_LEFT));
        // Caps sit at x -1 and at width+1, one unit past each edge of the group, and are centred
        // vertically.
        leftBg.setPosition(-1, getHeight()/2f, Align.left);
        leftBg.setColor(trackColor);
        leftBg.getColor().a = 0.4f;
        leftBg.setOrigin(Align.center);
        // Mirrors the track piece vertically; the centred origin set just before keeps the flipped
        // piece in place.
        leftBg.setScaleY(-1);
        addActor(leftBg);

        rightBg = new Image(TexUtils.getTextureRegion(Regions.CIRCLE_40_RIGHT));
        rightBg.setPosition(getWidth()+1, getHeight()/2f, Align.right);
        rightBg.setColor(trackColor);
        rightBg.getColor().a = 0.4f;
        rightBg.setOrigin(Align.center);
        rightBg.setScaleY(-1);
        addActor(rightBg);

        middleBg = new Image(TexUtils.getTextureRegion(Regions.CIRCLE_40_MIDDLE));
        middleBg.setWidth(140);
        middleBg.setPosition(20, getHeight()/2f, Align.left);
        middleBg.setColor(trackColor);
        middleBg.getColor().a = 0.4f;
        middleBg.setOrigin(Align.center);
        middleBg.setScaleY(-1);
        addActor(middleBg);

        leftFg = new Image(TexUtils.getTextureRegion(Regions.CIRCLE_40_LEFT));
        leftFg.setPosition(-1, getHeight()/2f, Align.left);
        leftFg.setColor(fillColor);
        addActor(leftFg);

        rightFg = new Image(TexUtils.getTextureRegion(Regions.CIRCLE_40_RIGHT));
        rightFg.setPosition(getWidth()+1, getHeight()/2f, Align.right);
        rightFg.setColor(fillColor);
        addActor(rightFg);

        middleFg = new Image(TexUtils.getTextureRegion(Regions.CIRCLE_40_MIDDLE));
        middleFg.setWidth(140);
        middleFg.setPosition(20, getHeight()/2f, Align.left);
        middleFg.setColor(fillColor);
        addActor(middleFg);
	}

    /**
     * Takes a fraction where 1 fills the 140-unit middle, and the value is not clamped. For 0.5
     * the fill middle becomes 70 wide and the right cap's left edge moves to 20 + 70 = 90. At zero
     * the middle is hidden and only the two fill caps remain.
     */
    public void setPercent(float percent) {

        if(MathUtils.isZero(percent)) middleFg.setVisible(false);
        else middleFg.setVisible(true);

        float w = 140f * percent;
        middleFg.setWidth(w);
        rightFg.setX(w + 20, Align.left);

    }
}
