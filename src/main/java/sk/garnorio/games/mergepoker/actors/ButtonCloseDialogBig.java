/*
 * Draws a 100x100 tap target with the close image centred, and closes the last window opened
 * through the window manager when tapped.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class ButtonCloseDialogBig extends AGGroup {

    public ButtonCloseDialogBig() {
        setSize(100, 100);

        Image image = new Image(TexUtils.getTextureRegion(Regions.DIALOG_CLOSE));
        image.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(image);

        // The listener gets the full 100x100 group size as its touch area.
        addListener(new TouchUpListener(getWidth(), getHeight()) {
            @Override
            public void touchUpAction() {
                Ref.windowManager.closeLastWindow();
            }
        });
    }

}
