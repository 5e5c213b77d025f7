/*
 * Builds the outer ring from its background image and six gold labels. Each label is placed with
 * its bottom at the ring's center and rotated 60*i about that point, so label i sits i*60 degrees
 * counterclockwise from the top. The group origin is centered so that GoldenWheel's rotations turn
 * everything about the middle.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.data.GoldSettings;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class GoldenWheelCircleBig extends AGGroup {

    List<GoldenWheelCircleBigPart> parts = new ArrayList<>();
    Image wheel;

    public GoldenWheelCircleBig() {
        wheel = new Image(TexUtils.getTextureRegion(Regions.GOLDEN_WHEEL_BIG));
        setSize(wheel.getWidth(), wheel.getHeight());
        setOrigin(Align.center);
        final Vector2 center = new Vector2(getWidth() / 2, getHeight() / 2);

        wheel.setPosition(center.x, center.y, Align.center);
        wheel.setOrigin(Align.center);
        addActor(wheel);

        for (int i = 0; i < 6; i++) {
            // The amounts come from GOLDEN_WHEEL_GOLDS[i], the same array GoldenWheel pays from,
            // so the array needs at least six entries.
            GoldenWheelCircleBigPart part = new GoldenWheelCircleBigPart(GoldSettings.GOLDEN_WHEEL_GOLDS[i]);
            part.setPosition(center.x, center.y, Align.bottom);
            part.setRotation(60 * i);
            addActor(part);
            parts.add(part);
        }
    }

}
