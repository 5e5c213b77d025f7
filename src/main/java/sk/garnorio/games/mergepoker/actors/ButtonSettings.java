/*
 * A settings button anchored to the bottom-right corner of the world, 15 above the bottom, built
 * from booster-line background pieces and a settings icon. The constructor creates the
 * SettingsLine, stores it in Ref.settingsLine and adds it as a hidden child, so the line moves
 * with the button. A touch hides both booster rows and shows that line. Touches are refused while
 * the line is visible, and the action is skipped when TouchHelper.buttonSettings is false.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class ButtonSettings extends AGGroup {

    public static final float WIDTH = 115;
    public static final float HEIGHT = 130;

    BitmapTextActor text;
    Image icon;

    public ButtonSettings() {

        setSize(WIDTH, HEIGHT);
        setPosition(Vars.WORLD_WIDTH, 15, Align.bottomRight);

        Image lineLeft = new Image(TexUtils.getTextureRegion(Regions.BOOSTER_BG_LEFT));
        lineLeft.setPosition(0, 0, Align.bottomLeft);
        addActor(lineLeft);

        Image lineMiddle = new Image(TexUtils.getTextureRegion(Regions.BOOSTER_BG_MIDDLE));
        // The middle piece fills whatever width the left piece leaves and is right-aligned to the
        // group's edge. If the left piece is w wide, the middle runs from w to 115 and the two
        // pieces meet with no gap.
        lineMiddle.setWidth(WIDTH - lineLeft.getWidth());
        lineMiddle.setPosition(getWidth(), 0, Align.bottomRight);
        addActor(lineMiddle);

        icon = new Image(TexUtils.getTextureRegion(Regions.ICON_SETTINGS));
        icon.setPosition(20, getHeight() / 2, Align.left);
        addActor(icon);

        // Each new ButtonSettings replaces whatever Ref.settingsLine held before, and other code
        // reaches the line through that reference.
        Ref.settingsLine = new SettingsLine();
        Ref.settingsLine.setVisible(false);
        addActor(Ref.settingsLine);

        addListener(new TouchUpListener(WIDTH, HEIGHT) {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Returning false refuses the touch while the settings line is open, so no
                // touch-up action can follow from it.
                if (Ref.settingsLine.isVisible())
                    return false;

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUpAction() {

                if (!TouchHelper.buttonSettings)
                    return;

                Ref.boostersLine.hideBoosters();
                Ref.footer.hideBoosters();
                Ref.settingsLine.showLine();
            }
        });
    }
}
