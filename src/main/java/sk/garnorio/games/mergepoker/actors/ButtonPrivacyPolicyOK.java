/*
 * An OK button that takes the size of the play-button background image and shows a centred "OK"
 * label. On touch up it sets the privacy-policy-accepted flag in Storage and closes the privacy
 * policy dialog.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class ButtonPrivacyPolicyOK extends AGGroup {

    Image buttonActive;
    BitmapTextActor text;

    public ButtonPrivacyPolicyOK() {

        buttonActive = new Image(TexUtils.getTextureRegion(Regions.BUTTON_PLAY_ON));
        // The group takes the image's size so that the TouchUpListener below, built from getWidth
        // and getHeight, covers the whole image.
        setSize(buttonActive.getWidth(), buttonActive.getHeight());
        buttonActive.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(buttonActive);

        text = new BitmapTextActor("OK", Font.fnt_bungee_40);
        text.setColor(Colors.TEXT_BUTTON_CLAIM);
        text.setPosition(getWidth() / 2, getHeight() / 2 + text.getHeightCalculated() / 2, Align.center);
        addActor(text);

        addListener(new TouchUpListener(getWidth(), getHeight()) {

            @Override
            public void touchUpAction() {
                // This sets the same flag as the intro PLAY! button, but closes only the
                // PRIVACY_POLICY dialog.
                Storage.privacyPolicyOK = true;
                Ref.dialogsGroup.closeDialog(Dialogs.PRIVACY_POLICY);
            }
        });
    }
}
