/*
 * Fixed 300x135 panel that shows a dim hint line and holds the WinInfoAmount, which it also
 * publishes as Ref.winInfoAmount. Each frame it decides whether the hint or the amount display
 * owns the panel.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.BoostersHandler;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.AI;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;

public class WinInfo extends AGGroup {

    BitmapTextActor text;
    WinInfoAmount amount;

    public WinInfo(float x, float y, int align) {
        setSize(300f, 135f);
        setPosition(x, y, align);
        addActor(new DebugBackground(Color.DARK_GRAY));

        text = new BitmapTextActor("", Font.fnt_bungee_24);
        text.setPosition(0, text.getHeightCalculated(), Align.left);
        text.setHorizontalAlign(Align.left);
        text.setColor(Colors.TEXT_BASE);
        // At 33% alpha the hint reads as a faint placeholder; act restores this alpha whenever the
        // hint is shown again.
        text.getColor().a = .33f;
        addActor(text);

        amount = new WinInfoAmount();
        amount.setPosition(0, 0, Align.left);
        addActor(amount);
        Ref.winInfoAmount = amount;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // A win, an AI suggestion or an active booster hands the panel to WinInfoAmount. The
        // fade-out is added only when the text has no actions, so it is not restarted on every
        // frame.
        if (Ref.winChecker.win != null || AI.potential != null || BoostersHandler.activated != null) {
            if (text.getActions().size <= 0) {
                text.addAction(Actions.fadeOut(.2f));
            }
        } else {
            // The hint returns only after WinInfoAmount has finished its fade and become
            // invisible; it then says "NOT A WIN" when any card is selected, and otherwise prompts
            // a search.
            if (!amount.isVisible()) {
                text.clearActions();
                text.setColor(Colors.TEXT_BASE);
                text.getColor().a = .33f;
                if (Ref.selectedCards.getCards().size() > 0) {
                    text.setText("NOT A WIN");
                } else {
                    text.setText("SEARCH A POKER HAND");
                }
            }
        }
    }
}
