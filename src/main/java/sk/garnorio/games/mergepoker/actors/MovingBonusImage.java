/*
 * Shows the region Regions.getBonusColor picks for a bonus card and keeps that card so MovingBonus
 * can sort and award by it. It starts hidden with a centred origin, so scaling acts around its
 * middle.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGImage;
import sk.garnorio.games.mergepoker.utils.BonusCard;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class MovingBonusImage extends AGImage {

    BonusCard bonusCard;

    public MovingBonusImage(BonusCard bonusCard) {
        super(TexUtils.getTextureRegion(Regions.getBonusColor(bonusCard)));
        this.bonusCard = bonusCard;
        setPosition(0, 0, Align.center);
        setOrigin(Align.center);
        setVisible(false);
	}

    public BonusCard getBonusCard() {
        return bonusCard;
    }

    /**
     * Returns a new vector on each call; sort relies on its length.
     */
    public Vector2 getPositionCenter() {
        return new Vector2(getX(Align.center), getY(Align.center));
    }

}
