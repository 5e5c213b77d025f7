/*
 * Shows nine copies of a diamond image that fire one after another from the group's centre, each
 * expanding and fading out. animeIt resets them through animeStop and builds a staggered action
 * for each, with a lower starting alpha further down the list. It then tints all of them with the
 * given colour.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class BadgeDiamonds extends AGGroup {

    Image[] diamonds;
    int count = 9;
    Action actions[];

    public BadgeDiamonds() {
        diamonds = new Image[count];

        for (int i = 0; i < diamonds.length; i ++)
        {
            diamonds[i] = new Image(TexUtils.getTextureRegion(Regions.BADGE_DIAMOND));
            diamonds[i].setOrigin(Align.center);
            diamonds[i].setPosition(0, 0, Align.center);
            diamonds[i].setVisible(false);
            diamonds[i].getColor().a = 0f;
            addActor(diamonds[i]);
        }
    }

    /**
     * Clears running actions and hides every diamond at zero alpha, so a new animeIt never
     * overlaps an old one.
     */
    public void animeStop()
    {
        for (Image diamond : diamonds)
        {
            diamond.clearActions();
            diamond.getColor().a = 0f;
            diamond.setVisible(false);
        }
    }

    public void animeIt(float speed, Color color)
    {
        animeStop();

        Interpolation interpol = Interpolation.exp5Out;

        // alphaStep = (1/9)/3*2 = 2/27, about 0.074. The starting alpha therefore falls from 1 for
        // the first diamond to 1 - 8 * 2/27, about 0.41, for the ninth.
        float alphaStep = (1f / count) / 3f * 2f;
        actions = new Action[diamonds.length];
        for (int i = 0; i < actions.length; i++)
        {
            // Every diamond runs for 0.7 s and they start at 0.45, 0.6, up to 1.65 s.
            float speed2 = 0.7f;

            // After its delay, each diamond jumps to its starting alpha, then grows from 1 to 2.5
            // while fading under exp5Out, so most of the change happens early; it ends hidden.
            actions[i] = sequence(
                    alpha(0f),
                    scaleTo(1f, 1f),
                    delay(0.3f + (i+1) * 0.15f),
                    alpha(1f - (i * alphaStep)),
                    parallel(
                            scaleTo(2.5f, 2.5f, speed2, interpol),
                            fadeOut(speed2, interpol)
                    ),
                    alpha(0f),
                    visible(false)
            );
        }

        for (int i = 0; i < diamonds.length; i ++)
        {
            diamonds[i].setColor(color);
            diamonds[i].setVisible(true);
            diamonds[i].addAction(actions[i]);
        }
    }

}
