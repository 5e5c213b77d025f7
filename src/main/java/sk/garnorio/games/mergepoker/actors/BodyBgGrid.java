package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;

import sk.garnorio.games.mergepoker.extensions.AGImage;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Debug;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

/**
 * The BODY_BG tile repeated over the given area in the faint BODY_BG_GRID tint, laid over the body
 * colour. Tiles at the top and right edges are cut, so the grid stays inside the area. It takes
 * no touches, and it stays hidden when Debug.DEBUG_BG is on, leaving the debug backgrounds on a
 * plain colour.
 */
public class BodyBgGrid extends AGImage {

    public BodyBgGrid(float width, float height) {
        super();
        setDrawable(new TiledDrawable(TexUtils.getTextureRegion(Regions.BODY_BG)));
        setSize(width, height);
        setColor(Colors.BODY_BG_GRID);
        setTouchable(Touchable.disabled);
        setVisible(!Debug.DEBUG_BG);
    }
}
