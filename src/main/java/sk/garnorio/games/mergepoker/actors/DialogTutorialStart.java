/*
 * Builds the "tutorial started" notice: a pulsing icon, a three-line subtitle and an OK button
 * that closes the top dialog. reset() builds the content only in the constructor, since
 * doBeforeOpen() is overridden to do nothing.
 */
package sk.garnorio.games.mergepoker.actors;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class DialogTutorialStart extends AbstractDialogSmall {

    public DialogTutorialStart() {
        reset();
    }

    private void reset() {
        clear();
        init(560, 520);
        setPosition(Vars.WORLD_WIDTH/2f , Vars.WORLD_HEIGHT/2f, Align.center);
        setTitle("TUTORIAL STARTED");


        Image ico = new Image(TexUtils.getTextureRegion(Regions.ICON_TUTORIAL_START));
        // With a height of 520, the icon's top sits at 420.
        ico.setPosition(getWidth()/2, getHeight()-100, Align.top);
        ico.setOrigin(Align.center);
        // Each pulse grows the icon to 1.2 over 0.5 seconds, easing in, then shrinks it back to 1
        // over 0.7 seconds. That is a 1.2-second cycle repeated forever, scaled about the centered
        // origin.
        ico.addAction(forever(sequence(scaleTo(1.2f, 1.2f, 0.5f, Interpolation.pow2In),scaleTo(1f, 1f, 0.7f, Interpolation.pow2Out))));
        addActor(ico);


        setSubtitle("THE FOLLOWING 2 GAMES WILL\nHAVE THE BEST HANDS HIGHLIGHTED.\nALL YOU HAVE TO DO IS JOIN THE CARDS.");
        // Moves the base class's subtitle down to 270, below the icon, after setSubtitle() has
        // created its text.
        subtitle.setPosition(getWidth()/2, getHeight()-250);


        AbstractButton buttonStartTutorial = new AbstractButton() {
            @Override
            protected void touchAction() {
                // The OK button closes whichever dialog is on top, not this dialog by its key.
                Ref.dialogsGroup.closeTopDialog();
            }
        };
        buttonStartTutorial.setTextActive("OK");
        buttonStartTutorial.setActive(true);
        buttonStartTutorial.setPosition(getWidth()/2, 90, Align.center);
        addActor(buttonStartTutorial);
    }


    @Override
    protected void doBeforeOpen() {
    }

    @Override
    public boolean isCloseableWithBackButton() {
        return true;
    }
}
