/*
 * Builds the legal-agreement dialog with two link buttons and an OK button. When this dialog
 * closes, it opens the tutorial intro dialog next. The back button is refused here, so the OK
 * button is the way forward.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Vars;

public class DialogPrivacyPolicy extends AbstractDialogSmall {


    public DialogPrivacyPolicy() {
        // Removes any children already present, so the dialog is rebuilt from empty at 620 by 740.
        clear();
        init(620, 740);

        setPosition(Vars.WORLD_WIDTH/2f , Vars.WORLD_HEIGHT/2f, Align.center);
        setTitle("LEGAL AGREEMENTS");

        BitmapTextActor textActor = new BitmapTextActor("THE MERGE POKER GAME IS FREE\nTO DOWNLOAD AND PLAY,\nBUT SOME GAME  ITEMS \nCAN BE PURCHASED FOR REAL MONEY.\n" +
                "TO DISABLE THIS FEATURE,\nTURN OFF IN-APP PURCHASES \nIN YOUR DEVICE SETTINGS.\n" ,
                Font.fnt_bungee_24);
        textActor.setColor(Colors.TEXT_COINS);
        textActor.setPosition(getWidth()/2, getHeight()-120);
        addActor(textActor);
        

        ButtonLink buttonLink = new ButtonLink("PRIVACY POLICY");
        buttonLink.setPosition(getWidth()/2, 380, Align.center);
        // The listener is sized to the link's own width and height, which are read after the
        // ButtonLink is built.
        buttonLink.addListener(new TouchUpListener(buttonLink.getWidth(), buttonLink.getHeight()) {
            @Override
            public void touchUpAction() {
                Ref.webLinksUtils.showPrivacyPolicy();
            }
        });
        addActor(buttonLink);

        ButtonLink buttonLink2 = new ButtonLink("TERMS AND CONDITIONS");
        buttonLink2.setPosition(getWidth()/2, 300, Align.center);
        buttonLink2.addListener(new TouchUpListener(buttonLink2.getWidth(), buttonLink2.getHeight()) {
            @Override
            public void touchUpAction() {
                Ref.webLinksUtils.showTerms();

            }
        });
        addActor(buttonLink2);


        ButtonPrivacyPolicyOK buttonPrivacyPolicy = new ButtonPrivacyPolicyOK();
        buttonPrivacyPolicy.setPosition(getWidth()/2, 90, Align.center);
        addActor(buttonPrivacyPolicy);

        // This caption sits 60 above the top edge of the OK button.
        BitmapTextActor textActor2 =    new BitmapTextActor("TAP OK TO ACCEPT OUR TERMS\nAND PRIVACY POLICY" ,
                Font.fnt_bungee_24);
        textActor2.setColor(Colors.TEXT_COINS);
        textActor2.setPosition(getWidth()/2, buttonPrivacyPolicy.getY(Align.top)+60);
        addActor(textActor2);

    }

    @Override
    protected void doAfterClose() {
        // Closing chains straight into the tutorial intro dialog, which in turn leads on to the
        // deck style dialog.
        Ref.dialogsGroup.openDialog(Dialogs.TUTORIAL_INTRO);
    }

    @Override
    public boolean isCloseableWithBackButton() {
        // Returns false, so the back button cannot close this dialog.
        return false;
    }
}
