/*
 * Fixed two-line network error toast shown for two seconds. Any two instances compare equal, so
 * all copies count as the same toast.
 */
package sk.garnorio.games.mergepoker.toast;

import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;

/**
 * Toast check network
 *
 */
public class ToastCheckNetwork extends AbstractToast {

    public ToastCheckNetwork() {
        init(500, 120);

        BitmapTextActor bitmapTextActor = new BitmapTextActor("NETWORK ERROR", Font.fnt_bungee_24);
        bitmapTextActor.setColor(Colors.TEXT_COINS);
        // Both lines are centered on the group's midline, and the second line sits 70 below the
        // first.
        bitmapTextActor.setPosition(getWidth() / 2, getHeight() - 20);
        addActor(bitmapTextActor);

        BitmapTextActor bitmapTextActor2 = new BitmapTextActor("CHECK YOUR NETWORK SETTINGS", Font.fnt_bungee_24);
        bitmapTextActor2.setColor(Colors.TEXT_PLAY_BUTTON_ABOVE_RED);
        bitmapTextActor2.setPosition(getWidth() / 2, getHeight() - 90);
        addActor(bitmapTextActor2);
    }

    @Override
    public boolean equals(Object obj) {
        // The class alone decides equality, unlike the booster toasts, which also compare the
        // booster.
        if (obj instanceof ToastCheckNetwork) {
            return true;
        }
        return this == obj;
    }

    @Override
    float getDuration() {
        return 2;
    }

}
