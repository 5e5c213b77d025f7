/*
 * Builds a rating prompt made of a dimmed band, five colored star icons and a rate button. reset()
 * clears and rebuilds every child, and doBeforeOpen() calls it again. So each opening starts the
 * star animations fresh from their first delays.
 */
package sk.garnorio.games.mergepoker.actors;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class DialogRate extends AbstractDialogSmall {

    private ButtonRate button;

    public DialogRate() {
        reset();
    }

    private void reset() {
        clear();
        init(560, 550);

        setPosition(Vars.WORLD_WIDTH / 2f, Vars.WORLD_HEIGHT / 2f, Align.center);
        setTitle("DO YOU LIKE THE GAME?");

        setSubtitle("YOU CAN RATE THE GAME\nIN THE STORE IF YOU LIKE");

        Image bg1 = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        bg1.setColor(Color.BLACK);
        bg1.getColor().a = 0.2f;
        bg1.setSize(getWidth()+36, 160);
        bg1.setPosition(getWidth()/2, getHeight()-180, Align.top);
        addActor(bg1);

        Color colors[] = new Color[] {Colors.STAR_RATE_1, Colors.STAR_RATE_2, Colors.STAR_RATE_3, Colors.STAR_RATE_4, Colors.STAR_RATE_5};

        for (int i = 0; i < 5; i++) {
            Image ico = new Image(TexUtils.getTextureRegion(Regions.STAR_RATE));
            ico.setOrigin(Align.center);
            // With d = |i - 2|, the scale is 1 - 0.15d. That gives 0.7, 0.85, 1, 0.85 and 0.7, so
            // the middle star is the largest.
            ico.setScale(1 - Math.abs(i - 2) * 0.15f);
            ico.setColor(colors[i]);
            // The horizontal offset is (100 - 7d)(i - 2): -172, -93, 0, 93 and 172. Each step of d
            // from the middle star also lowers the star by 15. With a height of 550, the middle
            // star's bottom sits at 255 and the outer stars at 225.
            ico.setPosition(getWidth() / 2 + (100 - Math.abs(i - 2) * 7) * (i - 2), getHeight() / 2 - 20 - Math.abs(i - 2) * 15, Align.bottom);
            addActor(ico);
            // Star i waits 1 + 0.5i seconds, so the stars start 0.5 seconds apart. Each then turns
            // -72 degrees over 0.4 seconds and rests 3 seconds, in an endless loop.
            ico.addAction(sequence(delay(1f + i * 0.5f), forever(sequence(Actions.rotateBy(-72f, 0.4f, Interpolation.exp5), delay(3)))));
        }

        button = new ButtonRate();
        button.setPosition(getWidth()/2, 90, Align.center);
        addActor(button);

        showCloseButton(Dialogs.RATE);
    }


    @Override
    protected void doBeforeOpen() {
        // Rebuilding here replaces every child, which restarts the star actions and re-adds the
        // close button.
        reset();
    }

    @Override
    public boolean isCloseableWithBackButton() {
        return true;
    }
}
