/*
 * Draws text in a bitmap font as a scene actor, caching a GlyphLayout that is rebuilt only when
 * the text, color or inherited alpha differs from the last value seen. setText rebuilds at once,
 * act picks up color changes, and draw picks up alpha changes, multiplying the color's alpha by
 * the parent alpha. Width and height come from that layout instead of the actor's stored size, so
 * callers can place rows by measured text.
 */
package sk.garnorio.games.mergepoker.text;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGActor;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class BitmapTextActor extends AGActor {

    private BitmapFont bitmapFont;
    private String text;
    private Color color;
    private int horizontalAlign;

    private GlyphLayout glyphLayout = new GlyphLayout();

    /**
     * These last-seen values are compared with the current ones to decide when the layout must be
     * rebuilt.
     */
    private String textLast;
    private float parentAlphaLast = 1;
    private Color colorLast;
    private int horizontalAlignLast;
    private boolean change = false;

    public BitmapTextActor(String text, Font font) {
        this.text = text;
        this.textLast = text;
        this.color = Color.WHITE.cpy();
        this.colorLast = color.cpy();
        this.horizontalAlign = Align.center;
        this.horizontalAlignLast = Align.center;

        bitmapFont = new BitmapFont(Gdx.files.internal(font.getFontName()), TexUtils.getTextureRegion(font));
        bitmapFont.setColor(Color.WHITE);
        // This first layout uses the font's color and default alignment. It is rebuilt only when
        // act sees a color change, draw sees a parent alpha other than 1, or setText gets a new
        // string.
        glyphLayout.setText(bitmapFont, text);
    }

    private void setGlyphLayout() {
        // Example: a color alpha of 0.8 under a parent alpha of 0.5 lays out the glyphs at alpha
        // 0.4.
        Color color1 = new Color(color.r, color.g, color.b, color.a * parentAlphaLast);
        // A target width of 0 with wrapping off keeps each line at its natural width. Alignment
        // then shifts each line relative to x, so centered text is centered on x and right-aligned
        // text ends at x.
        glyphLayout.setText(bitmapFont, text, color1, 0, horizontalAlign, false);
    }

    @Override
    public void act(float delta) {
        if (!colorLast.equals(color)) {
            colorLast = color.cpy();
            change = true;
        }

        if (change) {
            change = false;
            setGlyphLayout();
        }

        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (parentAlpha != parentAlphaLast) {
            parentAlphaLast = parentAlpha;
            // The rebuild happens here because the parent alpha is only known during draw. A
            // fading parent therefore causes a rebuild on every frame.
            setGlyphLayout();
        }

        // getX and getY give the layout origin, which the font treats as the top of the first
        // line.
        bitmapFont.draw(batch, glyphLayout, getX(), getY());
    }

    @Override
    public void setColor(Color color) {
        // Stores a copy, so later edits to the caller's Color object leave this actor unchanged.
        // act detects the new value on its next call.
        this.color = color.cpy();
    }

    @Override
    public Color getColor() {
        return color;
    }

    public void setText(String text) {
        this.text = text;
        // Unchanged text skips the rebuild. A new string rebuilds immediately with the current
        // color and parent alpha.
        if (!textLast.equals(text)) {
            textLast = text;
            setGlyphLayout();
        }
    }

    public void setHorizontalAlign(int horizontalAlign) {
        // The new alignment takes effect only at the next rebuild, which a text, color or parent
        // alpha change triggers.
        this.horizontalAlign = horizontalAlign;
    }

    public BitmapFont getBitmapFont() {
        return bitmapFont;
    }

    public String getText() {
        return text;
    }

    /**
     * Get width (calculated width)
     *
     * @return width
     */
    public float getWidthCalculated() {
        return glyphLayout.width;
    }

    /**
     * Get height (calculated height)
     *
     * @return height
     */
    public float getHeightCalculated() {
        return glyphLayout.height;
    }

    /**
     * Get width (calculated width)
     *
     * @return width
     */
    @Override
    public float getWidth() {
        // Overrides the stored actor width, so alignment helpers and layout math see the measured
        // text size.
        return getWidthCalculated();
    }

    /**
     * Get height (calculated height)
     *
     * @return height
     */
    @Override
    public float getHeight() {
        return getHeightCalculated();
    }

}
