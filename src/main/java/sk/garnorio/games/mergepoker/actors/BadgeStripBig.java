package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

/**
 * Thick badge stripe: two end caps and a middle stretched between them, all in one tint. The
 * height follows the left cap.
 */
public class BadgeStripBig extends AGGroup {

    private final Image left;
    private final Image middle;
    private final Image right;

    public BadgeStripBig(Color color, float width) {
        this(color, width, Regions.BADGE_LINE_BIG_LEFT, Regions.BADGE_LINE_BIG_MIDDLE, Regions.BADGE_LINE_BIG_RIGHT);
    }

    /**
     * The stripe from the given caps and middle; BadgeStripSmall passes the thin ones.
     */
    protected BadgeStripBig(Color color, float width, Regions leftRegion, Regions middleRegion, Regions rightRegion) {
        left = new Image(TexUtils.getTextureRegion(leftRegion));
        middle = new Image(TexUtils.getTextureRegion(middleRegion));
        right = new Image(TexUtils.getTextureRegion(rightRegion));
        addActor(left);
        addActor(middle);
        addActor(right);

        setColor(color);
        setSize(width, left.getHeight());
    }

    /**
     * Runs on every width change, so the badges can resize the stripe before each play. The origin
     * follows the centre, which is the point the badges scale and turn it about.
     */
    @Override
    protected void sizeChanged() {
        left.setPosition(0f, 0f);
        middle.setBounds(left.getWidth(), 0f, getWidth() - left.getWidth() - right.getWidth(), getHeight());
        right.setPosition(getWidth(), 0f, Align.bottomRight);
        setOrigin(Align.center);
    }

    /**
     * Tints the three pieces; the group's own colour keeps alpha 1, so the fade actions still work
     * on it.
     */
    @Override
    public void setColor(Color color) {
        left.setColor(color);
        middle.setColor(color);
        right.setColor(color);
    }
}
