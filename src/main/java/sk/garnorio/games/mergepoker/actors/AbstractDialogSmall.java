/*
 * Small framed dialog that rises from below the screen to its center while fading in and growing
 * from 95 percent scale, then fades and shrinks away when closed. init builds the frame and
 * removes every child first. It must therefore run, directly or through the sized constructor,
 * before a title, subtitle or close button is added. Both transitions disable stage input, tagged
 * with the class's simple name, and re-enable it when the animation ends before calling the
 * doAfterOpen or doAfterClose hook. Open and close requests are ignored while any action is still
 * running.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveToAligned;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public abstract class AbstractDialogSmall extends AbstractDialog {
    /**
     * Duration in seconds of both the open and the close animation.
     */
    private static final float SPEED = 0.15f;
    ButtonCloseDialogSmall closeButton;
    BitmapTextActor subtitle;

    /**
     * Leaves the dialog empty and unsized, so a subclass using this constructor must call init
     * itself.
     */
    public AbstractDialogSmall() {}

    public AbstractDialogSmall(float width, float height) {
        init(width, height);
    }

    public void init(float width, float height) {
        // Clearing first lets init be called again to rebuild at a new size; anything added
        // earlier, including a title or close button, is dropped.
        clear();
        clearChildren();
        clearActions();
        clearListeners();
        setSize(width, height);
        // Resting position only; openDialog replaces it and animates the dialog to the world
        // center.
        setPosition(Vars.WORLD_WIDTH / 2f, Vars.WORLD_HEIGHT - 370, Align.top);
        setOrigin(getWidth() / 2f, getHeight() / 2f);

        final Image image = new Image(TexUtils.getTextureRegion(Regions.DIALOG_CENTER));
        // The center fill extends one unit beyond each side, under the inner edges of the border
        // pieces.
        image.setSize(getWidth() + 2, getHeight() + 2);
        image.setPosition(-1, -1);
        addActor(image);

        // Corners and edges are aligned against the outside of the group's bounds, so the full
        // width and height stay free for content.
        final Image imageTopLeft = new Image(TexUtils.getTextureRegion(Regions.DIALOG_TOP_LEFT));
        imageTopLeft.setPosition(0, getHeight(), Align.bottomRight);
        addActor(imageTopLeft);

        final Image imageTop = new Image(TexUtils.getTextureRegion(Regions.DIALOG_TOP));
        imageTop.setWidth(getWidth());
        imageTop.setPosition(0, getHeight());
        addActor(imageTop);

        final Image imageTopRight = new Image(TexUtils.getTextureRegion(Regions.DIALOG_TOP_RIGHT));
        imageTopRight.setPosition(getWidth(), getHeight());
        addActor(imageTopRight);

        final Image imageLeft = new Image(TexUtils.getTextureRegion(Regions.DIALOG_LEFT));
        imageLeft.setHeight(getHeight());
        imageLeft.setPosition(0, 0, Align.bottomRight);
        addActor(imageLeft);

        final Image imageRight = new Image(TexUtils.getTextureRegion(Regions.DIALOG_RIGHT));
        imageRight.setHeight(getHeight());
        imageRight.setPosition(getWidth(), 0);
        addActor(imageRight);

        final Image imageBottomLeft = new Image(TexUtils.getTextureRegion(Regions.DIALOG_BOTTOM_LEFT));
        imageBottomLeft.setPosition(0, 0, Align.topRight);
        addActor(imageBottomLeft);

        final Image imageBottom = new Image(TexUtils.getTextureRegion(Regions.DIALOG_BOTTOM));
        imageBottom.setWidth(getWidth());
        imageBottom.setPosition(0, 0, Align.topLeft);
        addActor(imageBottom);

        final Image imageBottomRight = new Image(TexUtils.getTextureRegion(Regions.DIALOG_BOTTOM_RIGHT));
        imageBottomRight.setPosition(getWidth(), 0, Align.topLeft);
        addActor(imageBottomRight);
        // Built hidden, so the first openDialog passes its isVisible check.
        setVisible(false);
    }

    protected void setTitle(String title) {
        final BitmapTextActor text = new BitmapTextActor(title, Font.fnt_bungee_40_gradient);
        text.setColor(Colors.TEXT_DIALOG_SMALL_TITLE);

        final Image titleBackdrop = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        titleBackdrop.setColor(Color.BLACK);
        titleBackdrop.getColor().a = 0.5f;
        // The backdrop is padded 36 wider and 30 taller than the text: a 200 by 40 title gets a
        // 236 by 70 backdrop whose top sits 10 below the dialog's top edge.
        titleBackdrop.setSize(text.getWidthCalculated() + 36, text.getHeightCalculated() + 30);
        titleBackdrop.setPosition(getWidth() / 2f, getHeight() - 10, Align.top);

        // Placed on the backdrop's vertical middle, raised by half the text height plus 2.
        text.setPosition(getWidth() / 2f, titleBackdrop.getY(Align.center) + text.getHeightCalculated() / 2f + 2, Align.center);
        addActor(titleBackdrop);
        addActor(text);
    }

    protected void setSubtitle(String text) {
        subtitle = new BitmapTextActor(text, Font.fnt_bungee_24);
        subtitle.setColor(Colors.TEXT_DIALOG_SMALL_SUBTITLE);
        // Centered 90 units below the dialog's top edge.
        subtitle.setPosition(getWidth() / 2f, getHeight() - 90, Align.center);
        addActor(subtitle);
    }

    public void showCloseButton(final Dialogs type) {
        // Any earlier close button is removed, so at most one exists. The new one is centered on
        // the dialog's bottom-right corner.
        if (closeButton != null) {
            closeButton.remove();
        }
        closeButton = new ButtonCloseDialogSmall(type);
        closeButton.setPosition(getWidth(), 0, Align.center);
        addActor(closeButton);
    }

    public void openDialog() {
        // Opens only when hidden and idle, so repeated requests during an animation are ignored.
        if (!isVisible() && getActions().size <= 0) {
            TouchHelper.disableStage(getClass().getSimpleName());
            doBeforeOpen();
            // With its top edge at y 0 the dialog sits just below the screen, so the move carries
            // it up to the center.
            setY(0f, Align.top);
            // Starts slightly transparent and scaled down; the parallel actions bring alpha,
            // position and scale to their final values within SPEED.
            getColor().a = 0.8f;
            setScale(0.95f);
            setVisible(true);
            final AbstractDialogSmall thisObj = this;
            addAction(sequence(parallel(
                    fadeIn(SPEED),
                    moveToAligned(Vars.WORLD_WIDTH / 2f, Vars.WORLD_HEIGHT / 2f, Align.center, SPEED, Interpolation.exp5Out),
                    scaleTo(1f, 1f, SPEED)
                            ),
                            run(new Runnable() {
                                @Override
                                public void run() {
                                    // Input comes back only after the animation completes, and
                                    // then the subclass hook runs.
                                    TouchHelper.enableStage(true, thisObj.getClass().getSimpleName());
                                    doAfterOpen();
                                }
                            }
                    )
                    )
            );
            // The sound starts together with the animation, not at its end.
            playSoundOpen();
        }
    }

    public void closeDialog() {
        // Mirrors openDialog: closing is possible only when visible and idle.
        if (isVisible() && getActions().size <= 0) {
            TouchHelper.disableStage(getClass().getSimpleName());
            final AbstractDialogSmall thisObj = this;
            // The dialog fades and shrinks in place. Its position is left as is because the next
            // openDialog resets it.
            addAction(sequence(parallel(
                    fadeOut(SPEED),
                    scaleTo(0.95f, 0.95f, SPEED)
                            ),
                            run(new Runnable() {
                                @Override
                                public void run() {
                                    TouchHelper.enableStage(true, thisObj.getClass().getSimpleName());
                                    // Hiding only after the fade keeps the animation visible, and
                                    // it is this state that lets the next openDialog run.
                                    setVisible(false);
                                    doAfterClose();
                                }
                            })
                    )
            );
            playSoundClose();
        }
    }

    /**
     * Subclasses may override either sound method to change or silence the cue.
     */
    protected void playSoundOpen() {
        SoundPlayer.play(Assets.mfx_dialog_open);
    }

    protected void playSoundClose() {
        SoundPlayer.play(Assets.mfx_dialog_close);
    }

    /**
     * Empty hooks for subclasses. doBeforeOpen runs before the start state is set; doAfterOpen and
     * doAfterClose run after input is re-enabled.
     */
    protected void doAfterClose() {
    }

    protected void doAfterOpen() {
    }

    protected void doBeforeOpen() {
    }
}
