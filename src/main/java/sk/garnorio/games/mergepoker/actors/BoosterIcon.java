package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

/**
 * The booster's picture, centred in a ButtonBooster-sized square. A disabled booster is dimmed,
 * and the activated one gets a pulsing frame behind the picture. ButtonBooster sets the state and
 * the animation on every act, so each call only changes something when needed.
 */
public class BoosterIcon extends AGGroup {

    private final Image frame;
    private final Image icon;
    private boolean animating;

    public BoosterIcon(Booster booster) {
        setSize(ButtonBooster.SIZE, ButtonBooster.SIZE);

        frame = new Image(TexUtils.getTextureRegion(Regions.ICON_BG));
        frame.setSize(getWidth(), getHeight());
        frame.setColor(Colors.ICON_BOOSTER_SELECTED);
        frame.setVisible(false);
        addActor(frame);

        icon = new Image(TexUtils.getTextureRegion(Regions.getBoosterIcon(booster)));
        icon.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        addActor(icon);

        animating = false;
    }

    public void setStateNormal() {
        icon.getColor().a = 1f;
    }

    public void setStateDisabled() {
        icon.getColor().a = 0.3f;
    }

    public void startAnimation() {
        if (animating) {
            return;
        }
        animating = true;

        // The frame pulses between full and 30% alpha, 0.4 s each way, until stopAnimation.
        frame.getColor().a = 1f;
        frame.setVisible(true);
        frame.addAction(forever(sequence(
                alpha(0.3f, 0.4f),
                alpha(1f, 0.4f)
        )));
    }

    public void stopAnimation() {
        if (!animating) {
            return;
        }
        animating = false;

        frame.clearActions();
        frame.setVisible(false);
    }
}
