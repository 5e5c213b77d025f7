/*
 * Animates ten coloured circle images that grow outward from the group's centre one after another,
 * each spinning while it brightens and then fades. animeIt first calls animeStop to clear and hide
 * every circle, then builds one staggered action per circle and attaches it along with a random
 * colour.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class BadgeCarousel extends AGGroup {

    Image[] circles;
    int circlesCount = 10;
    Action actions[];

    public BadgeCarousel()
    {
        circles = new Image[circlesCount];

        for (int i = 0; i < circles.length; i ++)
        {
            circles[i] = new Image(TexUtils.getTextureRegion(Regions.BADGE_CAROUSEL));
            circles[i].setOrigin(Align.center);
            circles[i].setPosition(0, 0, Align.center);
            circles[i].setVisible(false);
            circles[i].getColor().a = 0f;
            addActor(circles[i]);
        }
    }

    public void animeStop()
    {
        for (Image circle : circles)
        {
            circle.clearActions();
            circle.getColor().a = 0f;
            circle.setVisible(false);
        }
    }

    public void animeIt(float speed)
    {
        animeStop();

        // This shortens each circle's run so the staggered set fits the requested time. Circle i
        // starts at i * 0.15 s, so the last circle (i = 9) ends at 1.35 + speed - 1.2 = speed +
        // 0.15 s; for speed 2.3, speed1 is 1.1. A speed of 1.2 s or less leaves a non-positive
        // duration.
        float speed1 = speed - (circlesCount - 2) * 0.15f;

        boolean rotDirection = MathUtils.randomBoolean();

        Interpolation interpol = Interpolation.pow2In;

        actions = new Action[circles.length];

        for (int i = 0; i < actions.length; i++)
        {
            // Each circle turns 40 to 180 degrees in steps of 20. The sign alternates from circle
            // to circle, starting from a random direction.
            float degrees = MathUtils.random(2, 9) * 20f;
            if (rotDirection) degrees = -degrees;
            rotDirection = !rotDirection;

            // Each circle grows from 0.7 to about 3.15. Its alpha climbs to 0.8 over the first
            // third, holds through the second, and fades over the last; the circle then hides
            // itself.
            actions[i] = sequence(
                    alpha(0f),
                    scaleTo(0.7f, 0.7f),
                    delay(i * 0.15f),
                    parallel(
                            scaleTo(3.1499999f, 3.1499999f, speed1, interpol),
                            Actions.rotateBy(degrees, speed1, Interpolation.linear),
                            sequence(
                                    alpha((0.8f), speed1 / 3f, Interpolation.linear),
                                    delay(speed1 / 3f),
                                    fadeOut(speed1 / 3f, Interpolation.fade)
                            )
                    ),
                    alpha(0f),
                    visible(false)
            );
        }

        for (int i = 0; i < circles.length; i ++)
        {
            // A colour is drawn separately for each circle, so neighbouring circles can differ.
            circles[i].setColor(Colors.getRandomBadgeCarousel());
            circles[i].setVisible(true);
            circles[i].addAction(actions[i]);
        }
    }
}
