/*
 * Shows Ref.pseudoUserId as one white, centre-aligned line in the 21 font. The group sets no size
 * of its own, so where it appears depends on how the caller places it.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;

public class Support extends AGGroup {

    public Support() {

        BitmapTextActor bitmapTextActor = new BitmapTextActor(Ref.pseudoUserId, Font.fnt_bungee_21);
        bitmapTextActor.setColor(Color.WHITE);
        bitmapTextActor.setHorizontalAlign(Align.center);
        addActor(bitmapTextActor);

    }
}
