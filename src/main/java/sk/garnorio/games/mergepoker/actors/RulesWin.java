/*
 * Draws a horizontal row of small cards from an array of CardData, one card background per entry.
 * Each card shows its value text and a suit-based colour, or a joker look.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.CardData;
import sk.garnorio.games.mergepoker.data.DeckStyle;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;

import static sk.garnorio.games.mergepoker.utils.Colors.CARD_TEXT_NORMAL;
import static sk.garnorio.games.mergepoker.utils.Colors.JOKER;
import static sk.garnorio.games.mergepoker.utils.Colors.JOKER_SYMBOL;
import static sk.garnorio.games.mergepoker.utils.Font.fnt_card_rule;
import static sk.garnorio.games.mergepoker.utils.Regions.CARD_BG_SMALL;
import static sk.garnorio.games.mergepoker.utils.Regions.JOKER_SMALL;
import static sk.garnorio.games.mergepoker.utils.TexUtils.getTextureRegion;

public class RulesWin extends AGGroup {


    /**
     * Holds the array passed in; it is not copied.
     */
    CardData[] cards;


    public RulesWin(CardData[] cards) {
        this.cards = cards;

        for (int i = 0; i < cards.length; i++) {
            CardData d = cards[i];

            Image bg = new Image(getTextureRegion(CARD_BG_SMALL));
            // Each card steps right by its background width plus 10, starting at x 0.
            bg.setPosition(i * (bg.getWidth() + 10), 0);
            addActor(bg);


            // Jokers get empty text, and getValue is read only for non-jokers, since the sample
            // jokers carry a null value.
            String n = d.isJoker() ? "" : d.getValue().getCardNumber();
            BitmapTextActor num = new BitmapTextActor(n, fnt_card_rule);
            num.setPosition(bg.getX(Align.center), bg.getY(Align.center) - 3, Align.center);
            num.setColor(CARD_TEXT_NORMAL);
            addActor(num);

            if (!d.isJoker()) {
                // Background colour comes from the suit with the ORIGIN deck style.
                bg.setColor(Colors.getCardBackground(d.getSuit(), DeckStyle.ORIGIN));
            } else {
                bg.setColor(JOKER);

                Image j = new Image(getTextureRegion(JOKER_SMALL));
                // Added after the text label, so the symbol draws over it.
                j.setPosition(bg.getX(Align.center), bg.getY(Align.center), Align.center);
                j.setColor(JOKER_SYMBOL);
                addActor(j);
            }
        }
    }
}
