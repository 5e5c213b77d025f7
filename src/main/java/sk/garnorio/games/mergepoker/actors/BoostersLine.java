/*
 * Builds a 555x130 strip with a back icon and four booster buttons, and slides it in and out while
 * moving the shared deal button out of the way and back. showBoosters clears the active booster,
 * places the strip just left of x 0, makes it visible and slides it into place, while it disables
 * and lowers Ref.buttonDeal. hideBoosters slides the strip back out, hides it when the move ends,
 * and returns the deal button to its stored original position before touch is enabled again. Both
 * methods clear the actions still pending on the strip and on the deal button, so a later call
 * replaces an animation that has not finished.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.BoostersHandler;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class BoostersLine extends AGGroup {

    public final static float WIDTH = 555;
    public final static float HEIGHT = 130;

    Image iconBack;
    ButtonBooster buttonBoosterBack;
    ButtonBooster buttonBoosterBomb;
    ButtonBooster buttonBoosterSwap;
    ButtonBooster buttonBoosterJoker;

    public BoostersLine() {
        setSize(WIDTH, HEIGHT);
        setPosition(0, 0, Align.bottomLeft);

        // The right cap is anchored to the strip's right edge first, because the middle
        // background's width depends on the cap's width.
        Image right = new Image(TexUtils.getTextureRegion(Regions.BOOSTER_BG_RIGHT));
        right.setPosition(getWidth(), 0, Align.bottomRight);
        addActor(right);

        Image bg = new Image(TexUtils.getTextureRegion(Regions.BOOSTER_BG_MIDDLE));
        // The middle piece fills what is left, 555 minus the cap width, so together they span the
        // whole strip.
        bg.setWidth(WIDTH - right.getWidth());
        bg.setPosition(0, 0, Align.bottomLeft);
        addActor(bg);

        float offsetX = 5;

        iconBack = new Image(TexUtils.getTextureRegion(Regions.ICON_BACK));
        iconBack.setPosition(offsetX, getHeight() / 2, Align.left);
        // Tapping the back icon closes the strip and drops the current card selection; the
        // listener gets a 90x90 touch size.
        iconBack.addListener(new TouchUpListener(90, 90) {
            @Override
            public void touchUpAction() {
                hideBoosters();
                Ref.selectedCards.reset();
            }
        });
        addActor(iconBack);

        buttonBoosterBack = new ButtonBooster(Booster.BACK);
        // Each button's left edge sits 20 px right of the previous actor's right edge, centred at
        // half the height, which is y 65.
        buttonBoosterBack.setPosition(iconBack.getX(Align.right) + 20, getHeight() / 2, Align.left);
        addActor(buttonBoosterBack);

        buttonBoosterBomb = new ButtonBooster(Booster.BOMB);
        buttonBoosterBomb.setPosition(buttonBoosterBack.getX(Align.right) + 20, getHeight() / 2, Align.left);
        addActor(buttonBoosterBomb);

        buttonBoosterSwap = new ButtonBooster(Booster.SWAP);
        buttonBoosterSwap.setPosition(buttonBoosterBomb.getX(Align.right) + 20, getHeight() / 2, Align.left);
        addActor(buttonBoosterSwap);

        buttonBoosterJoker = new ButtonBooster(Booster.JOKER);
        buttonBoosterJoker.setPosition(buttonBoosterSwap.getX(Align.right) + 20, getHeight() / 2, Align.left);
        addActor(buttonBoosterJoker);

    }

    /**
     * The active booster is cleared unless it is BACK, and this runs before the visibility check,
     * so it also happens when the strip is already hidden.
     */
    public void hideBoosters() {
        if (BoostersHandler.activated != Booster.BACK) {
            BoostersHandler.activated = null;
        }

        // When already hidden, only the reset above runs and the deal button is not moved.
        if (!isVisible()) {
            return;
        }

        clearActions();
        // Moving the bottom-right corner to (0, 0) in 0.25 s puts the whole strip left of x 0; it
        // is hidden only after the move ends.
        addAction(Actions.sequence(
                Actions.moveToAligned(0, 0, Align.bottomRight, 0.25f, Interpolation.circleIn),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setVisible(false);
                    }
                })
        ));

        Ref.buttonDeal.clearActions();
        // The 0.15 s delay makes the deal button start back while the strip is still leaving, and
        // touch returns only after it arrives.
        Ref.buttonDeal.addAction(Actions.sequence(
                Actions.delay(0.15F),
                Actions.moveToAligned(Ref.buttonDeal.originalPosition.x, Ref.buttonDeal.originalPosition.y, Ref.buttonDeal.originalAlign, 0.3f, Interpolation.exp5Out),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Ref.buttonDeal.setTouchable(Touchable.enabled);
                    }
                })
        ));
    }

    public void showBoosters() {
        BoostersHandler.activated = null;

        clearActions();
        // setX with Align.right puts the right edge at x 0, so the strip starts fully left of the
        // origin and slides right to (0, 0).
        setX(0, Align.right);
        setVisible(true);
        addAction(Actions.moveToAligned(0, 0, Align.bottomLeft, 0.25f, Interpolation.circleOut));

        // Deal input is disabled immediately, and the button is moved down in 0.1 s until its top
        // sits at y 0. A return still pending from hideBoosters is dropped first.
        Ref.buttonDeal.clearActions();
        Ref.buttonDeal.setTouchable(Touchable.disabled);
        Ref.buttonDeal.addAction(Actions.sequence(
                Actions.moveToAligned(Ref.buttonDeal.getX(Align.center), 0, Align.top, 0.1f)
        ));
    }

}
