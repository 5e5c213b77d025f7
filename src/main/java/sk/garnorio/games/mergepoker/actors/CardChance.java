/*
 * Card-sized highlight made of a border image and a particle effect that pulse only while visible.
 * setVisible is the control point: each call recolours the border and the effect's whiteSmall tint
 * from Colors.getCardBorder and resets the border alpha to zero. It then either starts the forever
 * pulse and the effect, or clears the pulse and stops the effect.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class CardChance extends AGGroup {

    private final Image border;
    ParticleEffectActor effect;

    public CardChance() {
        setSize(Vars.CARD_SIZE, Vars.CARD_SIZE);

        border = new Image(TexUtils.getTextureRegion(Regions.CARD_BORDER));
        border.setPosition(getWidth()/2, getHeight()/2, Align.center);
        border.setColor(Colors.getCardBorder());
        // The border starts fully transparent, and only the pulse action raises its alpha.
        border.getColor().a = 0f;
        addActor(border);

        effect = new ParticleEffectActor("tutorial.p", TexUtils.gameTextureAtlas);
        effect.setPosition(getWidth()/2, getHeight()/2, Align.center);
        effect.getEffect().findEmitter("whiteSmall").getTint().setColors(Colors.convertToArrayColor(Colors.CARD_TEXT_SELECTED));

        addActor(effect);
    }

    private Action getBorderAction() {
        // Each loop fades to 0.4 alpha over 0.3 s, waits 0.1 s, fades to 0.2 over 0.3 s and waits
        // again, so after the first rise the alpha stays between 0.2 and 0.4.
        return Actions.forever(Actions.sequence(
                Actions.alpha(0.4f, 0.3f, Interpolation.exp5Out),
                Actions.delay(0.1f),
                Actions.alpha(0.2f, 0.3f, Interpolation.fade),
                Actions.delay(0.1f)
        ));
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);

        // first border
        border.setColor(Colors.getCardBorder());
        border.getColor().a = 0f;

        // second border in effect
        effect.getEffect().findEmitter("whiteSmall").getTint().setColors(Colors.convertToArrayColor(Colors.getCardBorder()));

        if(visible) {
            // Old actions are cleared before a new forever pulse is added, so repeated
            // setVisible(true) calls do not stack pulses.
            border.clearActions();
            border.addAction(getBorderAction());

            effect.start();
        } else {
            border.clearActions();

            effect.stop();
        }
    }
}
