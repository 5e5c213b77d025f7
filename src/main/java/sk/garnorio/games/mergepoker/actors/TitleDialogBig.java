/*
 * Builds the header band for large dialogs. It spans the world width at a fixed height and hangs
 * just below the Top bar. Background, dark overlay, title and subtitle are added in that order,
 * which is also their draw order. The subtitle text and the colours of both texts can be changed
 * afterwards.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class TitleDialogBig extends AGGroup {

    public static final float HEIGHT = 140;

    private final BitmapTextActor titleActor;
    BitmapTextActor subtitleActor;

    public TitleDialogBig(String title, String subtitle) {
        this.setSize(Vars.WORLD_WIDTH, HEIGHT);
        // Anchors the top edge at the world height minus Top.HEIGHT, centred horizontally.
        this.setPosition(Vars.WORLD_WIDTH / 2f, Vars.WORLD_HEIGHT - Top.HEIGHT, Align.top);

        addActor(new BGWithoutAlpha(getWidth(), getHeight(), 0f, 0f, Align.left | Align.bottom));

        Image overlay = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        overlay.setFillParent(true);
        overlay.setColor(Color.BLACK);
        // A 30% black layer over the background darkens the band behind the text.
        overlay.getColor().a = 0.3f;
        addActor(overlay);

        titleActor = new BitmapTextActor(title, Font.fnt_bungee_64_gradient);
        // Sets the title 25 below the band's top, 30 in from the left.
        titleActor.setPosition(30, getHeight() - 30 + 5);
        titleActor.setHorizontalAlign(Align.left);
        titleActor.setColor(Colors.TEXT_DIALOG_SMALL_TITLE);
        addActor(titleActor);

        subtitleActor = new BitmapTextActor(subtitle, Font.fnt_bungee_24);
        // Raises the subtitle by its own calculated height plus 30, keeping it 30 above the band's
        // bottom.
        subtitleActor.setPosition(30, subtitleActor.getHeightCalculated()  + 30);
        subtitleActor.setHorizontalAlign(Align.left);
        subtitleActor.setColor(Colors.TEXT_DIALOG_BIG_SUBTITLE);
        addActor(subtitleActor);
    }

    public void setSubtitle(String subtitle) {
        subtitleActor.setText(subtitle);
    }


    /**
     * Both texts take the given colour, and the subtitle's alpha is then lowered to 0.6 so it
     * reads dimmer than the title.
     */
    public void setColors(Color color) {
        titleActor.setColor(color);
        subtitleActor.setColor(color);
        subtitleActor.getColor().a = 0.6f;
    }
}
