/*
 * Toast telling the player that a booster cannot be used right now. It shows a title naming the
 * booster and a reason looked up in a static map by booster, with a fixed note appended. It stays
 * up for five seconds, and two instances for the same booster compare equal.
 */
package sk.garnorio.games.mergepoker.toast;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;

/**
 * Toast booster inactive
 *
 */
public class ToastBoosterInactive extends AbstractToast {

    /**
     * The map is public and non-final, so other code can replace or add reasons. Each toast reads
     * its text once, in the constructor.
     */
    public static Map<Booster, String> texts = new HashMap<>();

    static {
        texts.put(Booster.BACK, "CAN BE USED ONLY AFTER\nDEAL BUTTON WAS PRESSED.");
        texts.put(Booster.BOMB, "YOU JUST USED ANOTHER BOOSTER.");
        texts.put(Booster.SWAP, "YOU JUST USED ANOTHER BOOSTER.");
        texts.put(Booster.JOKER, "CAN BE USED ONLY WHEN\nJOKER WAS NOT USED YET.");
    }

    String infoAdd = "\n\nYOU CANNOT USE 2 BOOSTERS\nIN A ROW.";

    Booster booster;

    public ToastBoosterInactive(Booster booster) {
        this.booster = booster;

        // init must come before the text actors, because it clears all children.
        init(500, 230);

        BitmapTextActor bitmapTextActor = new BitmapTextActor(booster.name() + " IS DISABLED FOR NOW", Font.fnt_bungee_24);
        bitmapTextActor.setColor(Colors.TEXT_COINS);
        bitmapTextActor.setPosition(getWidth() / 2, getHeight() - 20);
        addActor(bitmapTextActor);

        // The reason and the appended note contain line breaks. With the default center alignment,
        // each line is centered on the group's midline.
        BitmapTextActor bitmapTextActor2 = new BitmapTextActor(texts.get(booster) + infoAdd, Font.fnt_bungee_24);
        bitmapTextActor2.setColor(Colors.TEXT_PLAY_BUTTON_ABOVE_RED);
        bitmapTextActor2.setPosition(getWidth() / 2, getHeight() - 90);
        addActor(bitmapTextActor2);
    }

    @Override
    public boolean equals(Object obj) {
        // Instances for the same booster are equal. A toast of any other class is equal only if it
        // is this same object.
        if (obj instanceof ToastBoosterInactive && booster == ((ToastBoosterInactive) obj).booster) {
            return true;
        }
        return this == obj;
    }

    @Override
    float getDuration() {
        return 5;
    }

}
