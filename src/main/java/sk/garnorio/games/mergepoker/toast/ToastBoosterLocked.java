/*
 * Toast saying that a booster is locked. It shows a title with the booster's name, the booster
 * icon with a half-size lock over it, and the unlock level read from storage when the toast is
 * built. It stays up for 3.5 seconds, and two instances for the same booster compare equal.
 */
package sk.garnorio.games.mergepoker.toast;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

/**
 * Toast booster locked
 *
 */
public class ToastBoosterLocked extends AbstractToast {

    Booster booster;

    public ToastBoosterLocked(Booster booster) {
        this.booster = booster;

        init(400, 200);

        BitmapTextActor bitmapTextActor = new BitmapTextActor(booster.name() + " BOOSTER IS LOCKED", Font.fnt_bungee_24);
        bitmapTextActor.setColor(Colors.TEXT_COINS);
        bitmapTextActor.setPosition(getWidth() / 2, getHeight() - 20);
        addActor(bitmapTextActor);

        Image image = new Image(TexUtils.getTextureRegion(Regions.getBoosterIcon(booster)));
        image.setPosition(getWidth() / 2, getHeight() - 110, Align.center);
        addActor(image);

        Image lockSmall = new Image(TexUtils.getTextureRegion(Regions.LOCK_SMALL));
        lockSmall.setOrigin(Align.center);
        lockSmall.setScale(0.5f);
        // The lock's center sits 8 above the icon's bottom edge and is centered horizontally, so
        // it overlaps the lower part of the icon.
        lockSmall.setPosition(getWidth() / 2, image.getY() + 8, Align.center);
        addActor(lockSmall);

        // The level is read once here, so a later change in storage does not reach a toast that is
        // already built.
        int boosterUnlockLevel = Storage.getBoosterUnlockLevel(booster);

        BitmapTextActor bitmapTextActor2 = new BitmapTextActor("UNLOCK IN LEVEL " + boosterUnlockLevel, Font.fnt_bungee_24);
        bitmapTextActor2.setColor(Colors.TEXT_PLAY_BUTTON_ABOVE_RED);
        // The text's top is placed at the lock's unscaled bottom edge. With scale 0.5 around its
        // center, the drawn lock ends above that point, which leaves a small gap before the text.
        bitmapTextActor2.setPosition(getWidth() / 2, lockSmall.getY() + 0);
        addActor(bitmapTextActor2);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ToastBoosterLocked && booster == ((ToastBoosterLocked) obj).booster) {
            return true;
        }
        return this == obj;
    }

    @Override
    float getDuration() {
        return 3.5f;
    }

}
