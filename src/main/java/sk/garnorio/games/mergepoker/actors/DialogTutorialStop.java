/*
 * Builds the "tutorial finished" notice: a pulsing icon, a two-line subtitle and an OK button that
 * closes the top dialog. reset() builds the content only in the constructor, since doBeforeOpen()
 * is overridden to do nothing.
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

public class DialogTutorialStop extends AbstractDialogSmall {
    public DialogTutorialStop() {
        reset();
    }

    private void reset() {
        clear();
        init(560, 500);
        setPosition(Vars.WORLD_WIDTH/2f , Vars.WORLD_HEIGHT/2f, Align.center);
        setTitle("TUTORIAL FINISHED");


        Image ico = new Image(TexUtils.getTextureRegion(Regions.ICON_TUTORIAL_STOP));
        // With a height of 500, the icon's top sits at 400.
        ico.setPosition(getWidth()/2, getHeight()-100, Align.top);
        ico.setOrigin(Align.center);
        // The scale grows to 1.2 over 0.5 seconds, then returns to 1 over 0.7 seconds, looping
        // forever around the centered origin.
        ico.addAction(forever(sequence(scaleTo(1.2f, 1.2f, 0.5f, Interpolation.pow2In),scaleTo(1f, 1f, 0.7f, Interpolation.pow2Out))));
        addActor(ico);


        setSubtitle("THE TUTORIAL IS OVER.\nIT IS UP TO YOU NOW.");
        // Moves the base class's subtitle down to 250, below the icon, after setSubtitle() has
        // created its text.
        subtitle.setPosition(getWidth()/2, getHeight()-250);

        AbstractButton buttonStopTutorial = new AbstractButton() {
            @Override
            protected void touchAction() {
                // This closes whichever dialog is on top, not this dialog by its key.
                Ref.dialogsGroup.closeTopDialog();
            }
        };
        buttonStopTutorial.setTextActive("OK");
        buttonStopTutorial.setActive(true);
        buttonStopTutorial.setPosition(getWidth()/2, 90, Align.center);
        addActor(buttonStopTutorial);
    }


    @Override
    protected void doBeforeOpen() {
    }

    @Override
    public boolean isCloseableWithBackButton() {
        return true;
    }
}
