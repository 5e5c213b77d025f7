/*
 * Builds the free lucky-wheel window: a title, a close button, the wheel and a spin button wired
 * to that wheel, hidden until opened. Each opening hides the footer and resets the wheel. Unlike
 * the golden wheel, a hidden lucky-wheel window skips act entirely, even while actions are queued,
 * and runs no purchase logic.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Vars;

public class WindowLuckyWheel extends AbstractWindow {

    LuckyWheel luckyWheel;

    public WindowLuckyWheel() {

        setSize(Vars.WORLD_WIDTH, Vars.WORLD_HEIGHT - Top.HEIGHT - 160 - TitleDialogBig.HEIGHT);
        setPosition(0, 160);

        TitleDialogBig title = new TitleDialogBig("LUCKY WHEEL", "1 FREE SPIN EVERY 24 HOURS");
        title.setPosition(getWidth() / 2, getHeight(), Align.bottom);
        addActor(title);

        ButtonCloseDialogBig closeButton = new ButtonCloseDialogBig();
        closeButton.setPosition(getWidth() - 66, getHeight() + title.getHeight() / 2, Align.center);
        addActor(closeButton);

        luckyWheel = new LuckyWheel();
        // The wheel sits 30 units above the window centre, which leaves room for the spin button
        // below it.
        luckyWheel.setPosition(getWidth() / 2, getHeight() / 2 + 30, Align.center);
        addActor(luckyWheel);

        ButtonSpinLuckyWheel spinLuckyWheel = new ButtonSpinLuckyWheel(luckyWheel);
        // The button's top edge is 40 units below the wheel's bottom edge (getY), and it holds the
        // wheel so it can spin it.
        spinLuckyWheel.setPosition(getWidth() / 2, luckyWheel.getY() - 40, Align.top);
        addActor(spinLuckyWheel);

        setVisible(false);

    }

    @Override
    public void act(float delta) {

        // No early exception for queued actions: any action on this group pauses while it is
        // hidden.
        if (isVisible() == false) return;

        super.act(delta);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        if (isVisible() == false) return;

        super.draw(batch, parentAlpha);

    }

    @Override
    protected void doBeforeOpen() {

        Ref.footer.hideAll();

        // Resets the wheel before the window becomes visible.
        luckyWheel.reset();

    }

}
