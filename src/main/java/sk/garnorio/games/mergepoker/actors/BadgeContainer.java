/*
 * Holds the four badge sizes and picks the one that celebrates a win, by comparing the win's index
 * with the straight and four-of-a-kind thresholds. animeItPrepare readies all four badges, while
 * animeIt plays at most one.
 */
package sk.garnorio.games.mergepoker.actors;

import sk.garnorio.games.mergepoker.data.Win;
import sk.garnorio.games.mergepoker.extensions.AGGroup;

import static sk.garnorio.games.mergepoker.data.Win.W_4_OF_A_KIND;
import static sk.garnorio.games.mergepoker.data.Win.W_FLUSH;
import static sk.garnorio.games.mergepoker.data.Win.W_FULL_HOUSE;
import static sk.garnorio.games.mergepoker.data.Win.W_STRAIGHT;

public class BadgeContainer extends AGGroup {

    private final BadgeHuge badgeHuge;
    private final BadgeBig badgeBig;
    private final BadgeMedium badgeMedium;
    private final BadgeSmall badgeSmall;

    /**
     * Added from largest to smallest, so the small badge draws on top.
     */
    public BadgeContainer() {
        badgeHuge = new BadgeHuge();
        addActor(badgeHuge);

        badgeBig = new BadgeBig();
        addActor(badgeBig);

        badgeMedium = new BadgeMedium();
        addActor(badgeMedium);

        badgeSmall = new BadgeSmall();
        addActor(badgeSmall);
    }

    public void animeItPrepare() {
        badgeHuge.animeItPrepare();
        badgeBig.animeItPrepare();
        badgeMedium.animeItPrepare();
        badgeSmall.animeItPrepare();
    }

    public void animeIt(Win win) {
        // A null win, or one indexed below a straight, shows no badge.
        if (win == null || win.getIndex() < W_STRAIGHT.getIndex()) return;

        // Straight and flush share the small badge, full house gets the medium one, four of a kind
        // the big one, and any higher index the huge one.
        if (win == W_STRAIGHT || win == W_FLUSH) {
            badgeSmall.animeIt(win);
        } else if (win == W_FULL_HOUSE) {
            badgeMedium.animeIt(win);
        } else if (win == W_4_OF_A_KIND) {
            badgeBig.animeIt(win);
        } else if (win.getIndex() > W_4_OF_A_KIND.getIndex()) {
            badgeHuge.animeIt(win);
        }
    }
}
