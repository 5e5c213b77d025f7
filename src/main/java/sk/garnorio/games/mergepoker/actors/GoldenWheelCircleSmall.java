/*
 * Builds the inner ring the same way as the outer ring. Its six labels are built from the i-th
 * entries of GoldenWheel's four static tables, so the drawn sectors and the payout share one
 * source. The origin is centered so the parent's rotations spin the ring about its middle.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class GoldenWheelCircleSmall extends AGGroup {

    List<GoldenWheelCircleSmallPart> parts = new ArrayList<>();
    Image wheel;

    Vector2 center;

    public GoldenWheelCircleSmall() {
        wheel = new Image(TexUtils.getTextureRegion(Regions.GOLDEN_WHEEL_SMALL));
        setSize(wheel.getWidth(), wheel.getHeight());
        setOrigin(Align.center);

        center = new Vector2(getWidth() / 2, getHeight() / 2);
        wheel.setPosition(center.x, center.y, Align.center);
        wheel.setOrigin(Align.center);
        addActor(wheel);

        for (int i = 0; i < 6; i++) {
            GoldenWheelCircleSmallPart part = new GoldenWheelCircleSmallPart(GoldenWheel.boosters1[i], GoldenWheel.amounts1[i], GoldenWheel.boosters2[i], GoldenWheel.amounts2[i]);
            part.setPosition(center.x, center.y, Align.bottom);
            // Label i is turned i*60 degrees about the ring's center.
            part.setRotation(60 * i);
            addActor(part);
            parts.add(part);
        }
    }

}
