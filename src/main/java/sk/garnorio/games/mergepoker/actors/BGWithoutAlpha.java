/*
 * Opaque background panel: a stretched white pixel tinted with the body background color and a
 * grid drawn over it, sized and placed from the constructor arguments.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class BGWithoutAlpha extends AGGroup {
    public BGWithoutAlpha(float width, float height, float x, float y, int align) {
        setSize(width, height);
        setPosition(x, y, align);

        final Image bg = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        bg.setFillParent(true);
        bg.setColor(Colors.BODY_BG);
        addActor(bg);
        addActor(new BodyBgGrid(getWidth(), getHeight()));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Passes 1 instead of parentAlpha, so fading ancestors never make this background
        // see-through.
        super.draw(batch, 1f);
    }
}
