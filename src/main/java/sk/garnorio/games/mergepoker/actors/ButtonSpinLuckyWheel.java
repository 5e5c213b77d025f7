/*
 * Lucky wheel spin button built on AbstractButton that is active only when Storage reports no time
 * left before the next spin. A tap disables the stage, stores the current time as the last spin
 * and passes this button to luckyWheel.spin. While waiting, act turns the inactive state into a
 * countdown text.
 */
package sk.garnorio.games.mergepoker.actors;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.DateUtils;

public class ButtonSpinLuckyWheel extends AbstractButton {
    LuckyWheel luckyWheel;

    public ButtonSpinLuckyWheel(LuckyWheel luckyWheel) {
        this.luckyWheel = luckyWheel;
        setTextActive("SPIN");
    }

    @Override
    protected void touchAction() {
        // deactivate the rest other stuff actions
        TouchHelper.disableStage(getClass().getSimpleName());
        // Saved as epoch milliseconds before spin is called.
        Storage.lastLuckyWheelDate = System.currentTimeMillis(); // save current time millisec
        luckyWheel.spin(this); // spin wheel
    }

    private boolean isActiveSpin() {
        // Zero or negative remaining time means the spin is available.
        return Storage.getMillsSecondsToLuckyWheel() <= 0;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // active or inactive spin
        if(isActiveSpin()) {
            setActive(true); // active
        } else {
            setActive(false); // inactive
            // After setActive(false), the inactive image is hidden and the text is recoloured to
            // half-transparent white every frame, so only the countdown shows.
            buttonInactive.setVisible(false);
            textInactive.setColor(Colors.TEXT_ALMOST_WHITE);
            textInactive.getColor().a = 0.5f;
            textInactive.setText(DateUtils.formatTimeAuto(Storage.getMillsSecondsToLuckyWheel()));
        }
    }
}
