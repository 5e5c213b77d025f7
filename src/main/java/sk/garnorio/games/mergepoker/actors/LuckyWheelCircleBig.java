/*
 * Builds the outer ring from a wheel image plus six gold-amount parts fanned around its centre;
 * reset() re-lays every part for a wheel version.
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

public class LuckyWheelCircleBig extends AGGroup {

    Image wheel;
    List<LuckyWheelCircleBigPart> parts = new ArrayList<LuckyWheelCircleBigPart>();

    public LuckyWheelCircleBig() {
        wheel = new Image(TexUtils.getTextureRegion(Regions.LUCKY_WHEEL_BIG));
        setSize(wheel.getWidth(), wheel.getHeight());
        // The centre origin lets the whole ring rotate in place.
        setOrigin(Align.center);

        Vector2 center = new Vector2(getWidth() / 2, getHeight() / 2);
        wheel.setPosition(center.x, center.y, Align.center);
        wheel.setOrigin(Align.center);
        addActor(wheel);

        LuckyWheelCircleBigPart part;
        // Each part's bottom sits at the ring centre and it pivots there, so part i points at
        // i·60° and shows LUCKY_WHEEL_GOLDS[i]. LuckyWheel.spin relies on this index matching
        // winGolds.
        for (int i = 0; i < 6; i++) {
            part = new LuckyWheelCircleBigPart(GoldSettings.LUCKY_WHEEL_GOLDS[i]);
            part.setPosition(center.x, center.y, Align.bottom);
            part.setRotation(i * 60);
            addActor(part);
            parts.add(part);
        }
    }

    public void reset(int version) {
        for (LuckyWheelCircleBigPart part: parts) {
            part.reset(version);
        }
    }
}
