/*
 * Shows a dialog with three deck-style choices, ORIGIN, COLORFUL and CLASSIC, each drawn by a
 * `DeckStyleBox`. The whole layout is built once by `createAndInit` from the constructor. Nothing
 * rebuilds it on open, so the boxes persist across openings.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.List;

import sk.garnorio.games.mergepoker.data.DeckStyle;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Vars;

public class DialogDeckStyle extends AbstractDialogSmall {

    List<Booster> boosters;
    private Image stripe1;
    private Image stripe2;
    final float stripe2Height = 140;
    Vector2 lastTextPos;
    ButtonCollectLevelUp buttonCollect;
    private ParticleEffectActor effectGold;
    private ParticleEffectActor effectSilver;
    private List<Image> boostersIcon;
    private List<BitmapTextActor> boostersText;
    BitmapTextActor subtitle;
    float alphaNoWin = 0.15f;
    float alphaWin = 1f;

    public DialogDeckStyle() {
        createAndInit();
    }

    private void createAndInit() {
        clear();
        final float width = 544;
        final float height = 730;
        init(width, height);
        setPosition(Vars.WORLD_WIDTH / 2f, Vars.WORLD_HEIGHT / 2f, Align.center);
        setTitle("DECK STYLE");
        showCloseButton(Dialogs.DECK_STYLE);

        subtitle = new BitmapTextActor("CHOOSE THE STYLE YOU LIKE", Font.fnt_bungee_24);
        subtitle.setColor(Colors.TEXT_ALMOST_WHITE);
        subtitle.getColor().a = 0.3f;
        subtitle.setPosition(getWidth() / 2, getHeight() - 90, Align.center);
        addActor(subtitle);

        // The first box's top edge is anchored 160 below the dialog top, leaving room for the
        // title and the subtitle at 90.
        DeckStyleBox origin = new DeckStyleBox(DeckStyle.ORIGIN);
        origin.setPosition(getWidth() / 2, getHeight() - 160, Align.top);
        addActor(origin);

        DeckStyleBox colorful = new DeckStyleBox(DeckStyle.COLORFUL);
        // Each following box is top-aligned 30 units below the previous box's bottom, so the stack
        // spacing follows whatever heights the boxes report.
        colorful.setPosition(getWidth() / 2, origin.getY(Align.bottom) - 30, Align.top);
        addActor(colorful);

        DeckStyleBox classic = new DeckStyleBox(DeckStyle.CLASSIC);
        classic.setPosition(getWidth() / 2, colorful.getY(Align.bottom) - 30, Align.top);
        addActor(classic);
    }

    /**
     * Empty override, so this hook does nothing when the dialog opens.
     */
    @Override
    protected void playSoundOpen() {
    }

    @Override
    public boolean isCloseableWithBackButton() {
        return true;
    }
}
