/*
 * Plays decks as a player would, each test on a fresh GameHarness.startPlayer game that is closed
 * afterwards. A test may first set Storage fields, such as unlocked boosters and their counts,
 * then drive the game through the harness: taps, finger drags across grid cells, the back key, and
 * stretches of game time. It then checks the static Storage and Ref state the game keeps. The
 * private helpers build on each other: playFirstCity reseeds and enters the first city,
 * findNeighbours deals again until it finds a suitable pair of cells, and select turns cards into
 * cell centres for a drag.
 */
package sk.garnorio.games.mergepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.actors.BadgeTrapezoid;
import sk.garnorio.games.mergepoker.actors.ButtonBooster;
import sk.garnorio.games.mergepoker.actors.ButtonCloseDialogBig;
import sk.garnorio.games.mergepoker.actors.ButtonCollectLevelUp;
import sk.garnorio.games.mergepoker.actors.ButtonShowBoosters;
import sk.garnorio.games.mergepoker.actors.Card;
import sk.garnorio.games.mergepoker.actors.Dialogs;
import sk.garnorio.games.mergepoker.actors.ParticleEffectActor;
import sk.garnorio.games.mergepoker.actors.SelectBetCity;
import sk.garnorio.games.mergepoker.actors.TouchArea;
import sk.garnorio.games.mergepoker.actors.Window;
import sk.garnorio.games.mergepoker.data.Bet;
import sk.garnorio.games.mergepoker.data.CardData;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.data.Win;
import sk.garnorio.games.mergepoker.listeners.SelectCardsListener;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Ref;

/**
 * A deck as a player plays it: the bet city, hands merged on the grid, deals to the deck's end,
 * the boosters and the level that stars bring.
 */
public class GamePlayTest {

    /**
     * Replaced for every test and closed after it, which also deletes that run's preferences
     * folder.
     */
    private GameHarness game;

    @Before
    public void start() {
        // The saved player starts with three decks started and three finished, so entering a city
        // is expected to make decksStarted 4, and ending a deck to make decksFinished 4.
        game = GameHarness.startPlayer();
    }

    @After
    public void close() {
        game.close();
    }

    @Test
    public void aBetCityTakesItsBetAndDealsTheGrid() {
        SelectBetCity city = GameHarness.find(SelectBetCity.class);

        // Less than the first city's buy-in of 1 x 30 coins.
        Storage.setCredit(BigInteger.valueOf(20));
        // With credit at 20 this tap must not start a deck. The checks below expect the
        // out-of-coins dialog over the home window, with credit and golds untouched.
        game.tap(city.playButton);
        game.run(1f);
        assertTrue(Ref.dialogsGroup.isVisibleDialog(Dialogs.OUT_OF_COINS));
        assertTrue(Ref.windowManager.isVisible(Window.HOME));
        assertEquals(BigInteger.valueOf(20), Storage.getCredit());
        assertEquals(200, Storage.golds);

        // Closes the out-of-coins dialog so that the play button can be tapped again.
        game.key(Input.Keys.BACK);
        game.run(1f);
        Storage.setCredit(BigInteger.valueOf(1000));
        game.tap(city.playButton);
        game.run(2f);
        // The buy-in is taken once: 1000 - 30 = 970. Golds are expected to fall from 200 to 190 at
        // the same time.
        assertEquals(BigInteger.valueOf(970), Storage.getCredit());
        assertEquals(190, Storage.golds);
        assertEquals(4, Storage.decksStarted);
        assertTrue(Ref.windowManager.isVisible(Window.GAME));
        // A full 3x3 grid holds nine cards, leaving 53 - 9 = 44 in the deck.
        assertEquals(9, cardsOnGrid().size());
        assertEquals(53 - 9, Ref.deck.getRemainingCards());
    }

    @Test
    public void aHandPaysAndIsReplacedFromTheDeckAndNoHandPaysNothing() {
        playFirstCity();
        Card[] pair = findNeighbours(true);
        BigInteger credit = Storage.getCredit();
        long points = Storage.points;
        long xp = Storage.xp;
        int remaining = Ref.deck.getRemainingCards();

        // The pair is dragged across, so the game reads it as a selection of two cards.
        select(pair);
        game.run(3f);
        assertEquals(credit.add(Bet.getBet().multiply(Win.W_PAIR.getBaseWin())), Storage.getCredit());
        assertEquals(points + Win.W_PAIR.getBaseWin().longValue(), Storage.points);
        assertEquals(xp + 2, Storage.xp);
        // The two used cells are refilled from the deck, so the deck has two fewer cards while the
        // grid keeps nine, none of them the old pair.
        assertEquals(remaining - 2, Ref.deck.getRemainingCards());
        List<Card> grid = cardsOnGrid();
        assertEquals(9, grid.size());
        assertFalse(grid.contains(pair[0]) || grid.contains(pair[1]));

        Card[] noHand = findNeighbours(false);
        credit = Storage.getCredit();
        points = Storage.points;
        remaining = Ref.deck.getRemainingCards();
        // Two neighbours of different values form no hand here. Nothing is paid or drawn, both
        // cards stay where they were, and the selection is emptied.
        select(noHand);
        game.run(1f);
        assertEquals(credit, Storage.getCredit());
        assertEquals(points, Storage.points);
        assertEquals(remaining, Ref.deck.getRemainingCards());
        assertTrue(cardsOnGrid().contains(noHand[0]) && cardsOnGrid().contains(noHand[1]));
        assertTrue(Ref.selectedCards.getCards().isEmpty());
    }

    @Test
    public void theLastDealEndsTheDeckWithItsResult() {
        playFirstCity();
        // Deals until the deck is empty, failing if that takes more than 15 deals. The deck is
        // only ended by the next deal.
        for (int deals = 0; Ref.deck.getRemainingCards() > 0; deals++) {
            assertTrue("44 cards take 15 deals", deals < 15);
            deal();
        }
        assertTrue(Ref.windowManager.isVisible(Window.GAME));
        assertEquals(3, Storage.decksFinished);

        deal();
        assertTrue(Ref.windowManager.isVisible(Window.RESULT));
        assertEquals(4, Storage.decksFinished);
        assertEquals(1, Storage.challengeDecks);

        // The result window gets 4 s of game time before its close button is tapped.
        game.run(4f);
        game.tap(GameHarness.find(ButtonCloseDialogBig.class));
        game.run(1f);
        assertTrue(Ref.windowManager.isVisible(Window.HOME));
    }

    @Test
    public void eachBoosterDoesItsMoveAndIsCountedOff() {
        // Each booster is unlocked and given a count of 1, so every use below must bring its count
        // to 0.
        Storage.featureUnlockedBoosterBack = 1;
        Storage.featureUnlockedBoosterBomb = 1;
        Storage.featureUnlockedBoosterSwap = 1;
        Storage.featureUnlockedBoosterJoker = 1;
        Storage.boosterBackTime = 1;
        Storage.boosterBomb = 1;
        Storage.boosterSwap = 1;
        Storage.boosterJoker = 1;
        playFirstCity();
        // Read once and indexed again after each move, so the checks below see the grid's cells
        // after every booster.
        Card[][] cards = Ref.grid.getCards();

        // JOKER turns the card it is put on into the deck's joker.
        assertTrue(Ref.deck.isJokerInDeck());
        // Index 3 is JOKER. Once it is chosen, tapping cell (1, 0) places it there.
        useBooster(3);
        tapCell(1, 0);
        game.run(2f);
        assertTrue(cards[1][0].getCardData().isJoker());
        assertFalse(Ref.deck.isJokerInDeck());
        assertEquals(0, Storage.boosterJoker);

        // BACK brings back the bottom row that the last deal discarded.
        List<CardData> bottomRow = rowData(0);
        deal();
        useBooster(0);
        game.run(2f);
        assertEquals(bottomRow, rowData(0));
        assertEquals(0, Storage.boosterBackTime);

        // BOMB blows up the card it is put on.
        deal();
        Card bombed = cards[1][1];
        int remaining = Ref.deck.getRemainingCards();
        useBooster(1);
        tapCell(1, 1);
        game.run(2f);
        assertFalse(cardsOnGrid().contains(bombed));
        // The bombed cell is refilled with one card from the deck.
        assertEquals(remaining - 1, Ref.deck.getRemainingCards());
        assertEquals(0, Storage.boosterBomb);

        // SWAP changes the places of the two cards it is put on.
        deal();
        // Opposite corners, compared by identity after SWAP, so the very same Card objects must
        // have changed places.
        Card left = cards[0][0];
        Card right = cards[2][2];
        useBooster(2);
        tapCell(0, 0);
        tapCell(2, 2);
        game.run(2f);
        assertSame(right, cards[0][0]);
        assertSame(left, cards[2][2]);
        assertEquals(0, Storage.boosterSwap);

    }

    @Test
    public void boostersOpenedAgainKeepTheDealButtonDown() {
        Storage.featureUnlockedBoosterBomb = 1;
        playFirstCity();
        game.tap(GameHarness.find(ButtonShowBoosters.class));
        game.run(1f);

        // A touched card closes the line, and it is opened again while the deal button comes back.
        Vector2 p = cell(1, 1);
        // A bare touch on a card, without a drag, closes the open boosters line.
        game.touchDown(p.x, p.y);
        game.touchUp(p.x, p.y);
        // Only 0.25 s passes, so the line is opened again while the deal button is still coming
        // back. The button must stay disabled and wholly below the stage's bottom edge.
        game.run(0.25f);
        game.tap(GameHarness.find(ButtonShowBoosters.class));
        game.run(1f);
        assertEquals(Touchable.disabled, Ref.buttonDeal.getTouchable());
        assertTrue(Ref.buttonDeal.getY(Align.top) <= 0);
    }

    @Test
    public void aBigWinsBadgeKeepsItsWordsCentred() {
        playFirstCity();
        // animeItPrepare is called before animeIt. The loop then checks, after every frame of the
        // 3 s, that both trapezoids still sit at x = 0 within 0.01.
        Ref.badge.animeItPrepare();
        Ref.badge.animeIt(Win.W_STRAIGHT_FLUSH);
        // Its word and hand trapezoids, centred on their positions, move only up and down.
        for (float t = 0; t < 3f; t += GameHarness.FRAME) {
            game.run(GameHarness.FRAME);
            List<BadgeTrapezoid> trapezoids = GameHarness.findAll(BadgeTrapezoid.class);
            assertEquals(2, trapezoids.size());
            for (BadgeTrapezoid trapezoid : trapezoids) {
                assertEquals(0f, trapezoid.getX(), 0.01f);
            }
        }
    }

    @Test
    public void aBoosterRewardLeavesNoSmokeBehind() {
        playFirstCity();
        // Two BOMB rewards, each given 3 s of game time, before the effects left on the moving
        // bonus are counted.
        Ref.movingBonus.move(Booster.BOMB);
        game.run(3f);
        Ref.movingBonus.move(Booster.BOMB);
        game.run(3f);
        // The double win's effect and the smoke of the last three icons.
        int effects = 0;
        for (Actor child : Ref.movingBonus.getChildren()) {
            if (child instanceof ParticleEffectActor) {
                effects++;
            }
        }
        assertEquals(4, effects);
    }

    @Test
    public void starsPastALevelOpenTheLevelUpWhichPays() {
        playFirstCity();
        // One star short of level 2, which takes 60.
        Storage.xp = 59;
        select(findNeighbours(true));
        game.run(6f);
        assertEquals(2, Storage.level);
        assertEquals(1, Storage.xp);
        assertTrue(Ref.dialogsGroup.isVisibleDialog(Dialogs.LEVEL_UP));

        BigInteger credit = Storage.getCredit();
        long golds = Storage.golds;
        game.tap(GameHarness.find(ButtonCollectLevelUp.class));
        game.run(4f);
        // Collecting the level-up pays 100 coins and 30 golds.
        assertEquals(credit.add(BigInteger.valueOf(100)), Storage.getCredit());
        assertEquals(golds + 30, Storage.golds);
        assertFalse(Ref.dialogsGroup.isVisibleDialog(Dialogs.LEVEL_UP));
    }

    /**
     * Enters the first city and waits 2 s for the game window to open.
     */
    private void playFirstCity() {
        // The deal does not depend on what the home window drew before.
        MathUtils.random.setSeed(1);
        game.tap(GameHarness.find(SelectBetCity.class).playButton);
        game.run(2f);
        assertTrue(Ref.windowManager.isVisible(Window.GAME));
    }

    private void deal() {
        // Each deal gets 3 s of game time so that its animations end before the next check.
        game.tap(Ref.buttonDeal);
        game.run(3f);
    }

    /** Opens the boosters line and taps the booster: 0 BACK, 1 BOMB, 2 SWAP, 3 JOKER. */
    private void useBooster(int index) {
        game.tap(GameHarness.find(ButtonShowBoosters.class));
        game.run(1f);
        // The index follows draw order in findAll, matching the order in this method's doc
        // comment.
        game.tap(GameHarness.findAll(ButtonBooster.class).get(index));
    }

    /**
     * Two neighbouring cards, neither a joker, of one value (a pair) or of two; while the grid has
     * none, the cards are dealt again.
     */
    private Card[] findNeighbours(boolean sameValue) {
        // Tries the grid as dealt, then after each of up to ten extra deals, and fails if no pair
        // of cells qualifies. Empty cells are skipped.
        for (int deals = 0; deals < 10; deals++) {
            Card[][] cards = Ref.grid.getCards();
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 3; col++) {
                    for (Card other : Ref.grid.getNeighbours(row, col)) {
                        Card card = cards[row][col];
                        if (card != null && !card.getCardData().isJoker() && !other.getCardData().isJoker()
                                && (card.getCardData().getValue() == other.getCardData().getValue()) == sameValue) {
                            return new Card[] {card, other};
                        }
                    }
                }
            }
            deal();
        }
        throw new AssertionError("No such cards were dealt");
    }

    /** A finger drawn from card to card across the grid. */
    private void select(Card... selection) {
        Vector2[] points = new Vector2[selection.length];
        for (int i = 0; i < selection.length; i++) {
            points[i] = cell(selection[i].getRow(), selection[i].getCol());
        }
        // The harness drags between these centres in steps of at most 20 stage units, then rests
        // before lifting the finger.
        game.drag(points);
    }

    private void tapCell(int row, int col) {
        Vector2 p = cell(row, col);
        game.touchDown(p.x, p.y);
        game.touchUp(p.x, p.y);
    }

    private static Vector2 cell(int row, int col) {
        float side = SelectCardsListener.SIDE;
        // The centre of the cell in the touch area's local space, mapped to stage coordinates. For
        // example, row 1, column 2 with side s gives (2.5s, 1.5s).
        return GameHarness.find(TouchArea.class).localToStageCoordinates(new Vector2(col * side + side / 2, row * side + side / 2));
    }

    /**
     * Null cells are left out, so a size of 9 means every cell is filled.
     */
    private static List<Card> cardsOnGrid() {
        List<Card> cards = new ArrayList<>();
        for (Card[] row : Ref.grid.getCards()) {
            for (Card card : row) {
                if (card != null) {
                    cards.add(card);
                }
            }
        }
        return cards;
    }

    private static List<CardData> rowData(int row) {
        List<CardData> data = new ArrayList<>();
        // Every cell of the row must hold a card, since each card's data is read directly.
        for (Card card : Ref.grid.getCards()[row]) {
            data.add(card.getCardData());
        }
        return data;
    }
}
