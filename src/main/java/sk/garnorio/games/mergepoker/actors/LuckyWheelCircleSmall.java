/*
 * Builds the inner ring image and its six booster parts, rebuilding the parts only when
 * LuckyWheel.version has changed since the last build.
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

public class LuckyWheelCircleSmall extends AGGroup {

    Image wheel;
    List<LuckyWheelCircleSmallPart> parts = new ArrayList<LuckyWheelCircleSmallPart>();
    Vector2 center;

    public LuckyWheelCircleSmall() {
        wheel = new Image(TexUtils.getTextureRegion(Regions.LUCKY_WHEEL_SMALL));
        setSize(wheel.getWidth(), wheel.getHeight());
        setOrigin(Align.center);
        
        center = new Vector2(getWidth() / 2, getHeight() / 2);
        wheel.setPosition(center.x, center.y, Align.center);
        wheel.setOrigin(Align.center);
        addActor(wheel);
        
        reset();
    }
    
    /**
     * -1 differs from every version, so the constructor's reset() always builds the parts.
     */
    int lastVersion = -1;
    
    public void reset() {
        if (LuckyWheel.version == lastVersion) {
            return;
        }
        lastVersion = LuckyWheel.version;
        
        // Old parts are detached from the group before the list is cleared, so a rebuild never
        // stacks sectors.
        for (LuckyWheelCircleSmallPart part: parts) {
            part.remove();
        }
        parts.clear();
        
        LuckyWheelCircleSmallPart part;
        for (int i = 0; i < 6; i++) {
            // Uses LuckyWheel.version as a boosters1 row, so it must be 0 or 1. LuckyWheel sets it
            // to 0 before building this ring and calls reset() only for versions below 2. As on
            // the outer ring, part i sits at i·60°.
            part = new LuckyWheelCircleSmallPart(LuckyWheel.boosters1[lastVersion][i], LuckyWheel.amounts1[i]);
            part.setPosition(center.x, center.y, Align.bottom);
            part.setRotation(i * 60);
            addActor(part);
            parts.add(part);
        }
    }
}
