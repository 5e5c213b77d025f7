package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

/**
 * Text on a trapezoid of two slanted ends and a centre that widens with the text. The bottom one
 * is drawn upside down, so a top and a bottom pair meet along their long edges.
 * <p>
 * The pieces are laid out around the actor's own position, so moveTo(0, y) centres it on that
 * point and scaling works about its middle; getWidth and getHeight still give the full size.
 */
public class BadgeTrapezoid extends AGGroup {

    // Space between the text and each slanted end
    private static final float GAP = 10f;

    private final Image left;
    private final Image center;
    private final Image right;
    private final BitmapTextActor text;

    public BadgeTrapezoid(String text, boolean bottom, Color color, Color textColor) {
        left = new Image(getRegion(Regions.TRAPEZOID_LEFT, bottom));
        center = new Image(getRegion(Regions.TRAPEZOID_CENTER, bottom));
        right = new Image(getRegion(Regions.TRAPEZOID_RIGHT, bottom));
        addActor(left);
        addActor(center);
        addActor(right);

        // The hand name below is smaller than the word above it.
        this.text = new BitmapTextActor(text, bottom ? Font.fnt_bungee_24 : Font.fnt_bungee_40);
        this.text.setColor(textColor);
        addActor(this.text);

        setColor(color);
        setText(text);
    }

    /**
     * Resizes the trapezoid to the new text at once, so the badges can read getWidth right after.
     */
    public void setText(String text) {
        this.text.setText(text);

        float centerWidth = this.text.getWidth() + 2f * GAP;
        setSize(left.getWidth() + centerWidth + right.getWidth(), center.getHeight());

        left.setPosition(-getWidth() / 2f, -getHeight() / 2f);
        center.setBounds(left.getX() + left.getWidth(), -getHeight() / 2f, centerWidth, getHeight());
        right.setPosition(center.getX() + centerWidth, -getHeight() / 2f);
        // The text is drawn centred on x, with y at its top, so half its height centres it.
        this.text.setPosition(0f, this.text.getHeight() / 2f);
    }

    /**
     * Tints the three pieces but not the text; the group's own colour keeps alpha 1 for the fade
     * actions.
     */
    @Override
    public void setColor(Color color) {
        left.setColor(color);
        center.setColor(color);
        right.setColor(color);
    }

    private TextureRegion getRegion(Regions region, boolean flipY) {
        // A copy, so flipping leaves the shared atlas region as it is.
        TextureRegion textureRegion = new TextureRegion(TexUtils.getTextureRegion(region));
        textureRegion.flip(false, flipY);
        return textureRegion;
    }
}
