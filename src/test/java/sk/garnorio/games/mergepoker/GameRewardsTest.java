/*
 * Drives the running game through a harness to check what it gives and sells. Each test gets a
 * freshly started player from startPlayer in start, and close shuts it afterwards. In between,
 * tests change static Storage fields directly to move clocks and counters instead of waiting. Taps
 * go through the harness, and run advances game time so that animations and dialogs settle before
 * the asserts read Storage. The private helpers find actors by type and text in the stage tree,
 * read which wheel part ended under the pointer, and scroll the shop to an item before buying it.
 */
package sk.garnorio.games.mergepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.math.BigInteger;
import java.util.List;

import sk.garnorio.games.mergepoker.actors.ButtonChallenges;
import sk.garnorio.games.mergepoker.actors.ButtonClaimChallenge;
import sk.garnorio.games.mergepoker.actors.ButtonCloseDialogBig;
import sk.garnorio.games.mergepoker.actors.ButtonCollectFreeCoins;
import sk.garnorio.games.mergepoker.actors.ButtonCollectGoldenWheelWin;
import sk.garnorio.games.mergepoker.actors.ButtonCollectLuckyWheelWin;
import sk.garnorio.games.mergepoker.actors.ButtonFreeCoins;
import sk.garnorio.games.mergepoker.actors.ButtonFreeWheel;
import sk.garnorio.games.mergepoker.actors.ButtonSettings;
import sk.garnorio.games.mergepoker.actors.ButtonShopItemBuy;
import sk.garnorio.games.mergepoker.actors.ButtonSpinGoldenWheel;
import sk.garnorio.games.mergepoker.actors.ButtonSpinLuckyWheel;
import sk.garnorio.games.mergepoker.actors.Dialogs;
import sk.garnorio.games.mergepoker.actors.GoldenWheelCircleBigPart;
import sk.garnorio.games.mergepoker.actors.GoldenWheelCircleSmallPart;
import sk.garnorio.games.mergepoker.actors.LuckyWheelCircleBigPart;
import sk.garnorio.games.mergepoker.actors.ShopItemRow;
import sk.garnorio.games.mergepoker.actors.Window;
import sk.garnorio.games.mergepoker.data.ChallengeType;
import sk.garnorio.games.mergepoker.data.ShopItem;
import sk.garnorio.games.mergepoker.data.ShopItemUtils;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.data.Win;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.toast.AbstractToast;
import sk.garnorio.games.mergepoker.toast.Toast;
import sk.garnorio.games.mergepoker.toast.ToastReceivedSomething;
import sk.garnorio.games.mergepoker.toast.ToastUtils;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;

/**
 * What the game gives and sells: the two wheels, challenges, the free coins and the shop.
 */
public class GameRewardsTest {

    /**
     * One hour in milliseconds, the unit of the Storage dates that the tests move back.
     */
    private static final long HOUR = 3600000L;

    private GameHarness game;

    @Before
    public void start() {
        game = GameHarness.startPlayer();
    }

    @After
    public void close() {
        game.close();
    }

    @Test
    public void aWheelSpinPaysWhatItLandsOn() {
        // A day after the last free spin.
        Storage.lastLuckyWheelDate -= 24 * HOUR;
        // With the last spin moved a day back, the free wheel button opens the lucky wheel window.
        game.tap(GameHarness.find(ButtonFreeWheel.class));
        game.run(1f);
        assertTrue(Ref.windowManager.isVisible(Window.LUCKY_WHEEL));
        // Golds before the spin, the base to which the landed amount must be added.
        long golds = Storage.golds;
        game.tap(GameHarness.find(ButtonSpinLuckyWheel.class));
        // Nine seconds of game time let the wheel stop and the win dialog open.
        game.run(9f);
        assertTrue(Ref.dialogsGroup.isVisibleDialog(Dialogs.LUCKY_WHEEL_WIN));
        // The big part's text is parsed as a whole number of golds, so it must hold digits only.
        long landed = Long.parseLong(landedOn(GameHarness.findAll(LuckyWheelCircleBigPart.class)));
        game.tap(GameHarness.find(ButtonCollectLuckyWheelWin.class));
        game.run(3f);
        assertEquals(golds + landed, Storage.golds);
        assertFalse(Ref.dialogsGroup.isVisibleAnyDialog());
        // Collecting starts a new wait of more than 23 hours to the next free spin.
        assertTrue(Storage.getMillsSecondsToLuckyWheel() > 23 * HOUR);

        // Half an hour to the next free spin shows as minutes and seconds, in any time zone.
        Storage.lastLuckyWheelDate = System.currentTimeMillis() - 24 * HOUR + 30 * 60000 + 30000;
        // The date was set 24 hours less 30.5 minutes back, so the next spin is 30 minutes and 30
        // seconds away; closing the wheel window shows the button's countdown.
        game.tap(GameHarness.find(ButtonCloseDialogBig.class));
        game.run(1f);
        // The first text actor under the free wheel button holds that countdown.
        String time = find(GameHarness.find(ButtonFreeWheel.class), BitmapTextActor.class, null).getText();
        assertTrue(time, time.startsWith("30:"));

        // A bought golden spin: the free wheel button now opens the golden wheel.
        Storage.goldenWheel = 1;
        // With a golden spin in Storage, the same button opens the golden wheel.
        game.tap(GameHarness.find(ButtonFreeWheel.class));
        game.run(1f);
        assertTrue(Ref.windowManager.isVisible(Window.GOLDEN_WHEEL));
        // The current golds are the base for the win.
        spinTheGoldenWheel(Storage.golds);
        // The collected spin used up the one golden spin.
        assertEquals(0, Storage.goldenWheel);

        // A spin that left the outer wheel on its first part and the inner one turned: the next
        // spin still pays what both wheels land on.
        Storage.goldenWheel = 1;
        // -1440 is exactly four turns back, so the outer parts keep their own angles.
        GameHarness.findAll(GoldenWheelCircleBigPart.class).get(0).getParent().setRotation(-1440);
        // 2040 is five whole turns plus 240 degrees, so the inner wheel starts turned by 240
        // degrees.
        GameHarness.findAll(GoldenWheelCircleSmallPart.class).get(0).getParent().setRotation(2040);
        spinTheGoldenWheel(Storage.golds);
    }

    /** A tap on SPIN of the open golden wheel, and its win collected. */
    private void spinTheGoldenWheel(long golds) {
        game.tap(GameHarness.find(ButtonSpinGoldenWheel.class));
        game.run(9f);
        assertTrue(Ref.dialogsGroup.isVisibleDialog(Dialogs.GOLDEN_WHEEL_WIN));
        // Read before collecting, while the parts still show where the spin stopped.
        long landed = Long.parseLong(landedOn(GameHarness.findAll(GoldenWheelCircleBigPart.class)));
        // The inner wheel's part reads the two boosters' counts, as "2+2".
        String[] counts = landedOn(GameHarness.findAll(GoldenWheelCircleSmallPart.class)).split("\\+");
        // The booster total before collecting; only the sum is checked, not which booster got
        // which count.
        int boosters = boosters();
        game.tap(GameHarness.find(ButtonCollectGoldenWheelWin.class));
        game.run(4f);
        assertEquals(golds + landed, Storage.golds);
        // Both counts from the inner part are added to the four-booster total.
        assertEquals(boosters + Integer.parseInt(counts[0]) + Integer.parseInt(counts[1]), boosters());
    }

    @Test
    public void aFinishedChallengeIsClaimedOnceForItsReward() {
        // The first challenge: 3 decks, 5 two pairs and 5 pairs.
        Storage.challengeDecks = 3;
        Storage.challengeWins[Win.W_2_PAIRS.getIndex()] = 5;
        Storage.challengeWins[Win.W_PAIR.getIndex()] = 5;
        game.tap(GameHarness.find(ButtonChallenges.class));
        game.run(1f);
        assertTrue(Ref.windowManager.isVisible(Window.CHALLENGES));
        List<ButtonClaimChallenge> claims = GameHarness.findAll(ButtonClaimChallenge.class);
        // With exactly the first challenge's goal met, only one claim button is shown.
        assertEquals(1, claims.size());

        BigInteger credit = Storage.getCredit();
        // Two taps with no game time between them check that the reward of 50 is paid once.
        game.tap(claims.get(0));
        game.tap(claims.get(0));
        game.run(1f);
        assertEquals(credit.add(BigInteger.valueOf(50)), Storage.getCredit());
        // The claim is kept in Storage, which is what the reopened window reads.
        assertTrue(Storage.challengesClaimed[ChallengeType.CHALLENGE_1.getIndex()]);

        // Opened again, the challenge has nothing left to claim.
        game.tap(GameHarness.find(ButtonCloseDialogBig.class));
        game.run(1f);
        game.tap(GameHarness.find(ButtonChallenges.class));
        game.run(1f);
        // No claim buttons remain, and the credit did not move again.
        assertTrue(GameHarness.findAll(ButtonClaimChallenge.class).isEmpty());
        assertEquals(credit.add(BigInteger.valueOf(50)), Storage.getCredit());
    }

    @Test
    public void toastsShowOneAtATimeAndLeave() {
        // Two toasts are queued at once, the first with a count of 50 and the second with 10 in
        // the next place.
        ToastReceivedSomething first = new ToastReceivedSomething(50, 0, 0, 0, 0, 0);
        Ref.toastManager.showToast(first);
        Ref.toastManager.showToast(new ToastReceivedSomething(0, 10, 0, 0, 0, 0));
        game.run(0.5f);
        assertTrue(GameHarness.shown(first));
        // Only the first is on the stage; the second waits.
        assertEquals(1, GameHarness.findAll(AbstractToast.class).size());
        // Closed twice at once, it leaves once, and the next toast takes its place.
        Ref.toastManager.closeTopToast();
        // This is the second of two closes in the same frame.
        Ref.toastManager.closeTopToast();
        game.run(0.5f);
        assertFalse(GameHarness.shown(first));
        // Exactly one toast is on the stage again, which can only be the second.
        assertEquals(1, GameHarness.findAll(AbstractToast.class).size());

        // A one-line toast of ToastUtils is on the stage for its second, then leaves it.
        Toast toast = new Toast();
        toast.text.add("SAVED");
        ToastUtils.show(toast);
        game.run(0.5f);
        // Half a second in, the text is shown once.
        assertEquals(1, shownTexts("SAVED"));
        game.run(1f);
        // At 1.5 seconds it is gone.
        assertEquals(0, shownTexts("SAVED"));
    }

    @Test
    public void freeCoinsPayWhenDueAndNotBefore() {
        game.tap(GameHarness.find(ButtonFreeCoins.class));
        game.run(1f);
        assertTrue(Ref.dialogsGroup.isVisibleDialog(Dialogs.FREE_COINS));
        ButtonCollectFreeCoins collect = GameHarness.find(ButtonCollectFreeCoins.class);
        BigInteger credit = Storage.getCredit();
        long golds = Storage.golds;
        // Right after the start the free coins are not due, so a tap pays nothing.
        game.tap(collect);
        game.run(1f);
        assertEquals(credit, Storage.getCredit());
        assertEquals(golds, Storage.golds);

        // An hour later.
        Storage.lastRewardDate -= HOUR;
        // A short run comes between moving the date and the taps.
        game.run(0.1f);
        // Two taps in a row still pay once: 50 credit and 10 golds.
        game.tap(collect);
        game.tap(collect);
        game.run(1f);
        assertEquals(credit.add(BigInteger.valueOf(50)), Storage.getCredit());
        assertEquals(golds + 10, Storage.golds);
    }

    @Test
    public void theShopSellsForGoldsAndAGoldPackStaysUnpaid() {
        // Bomb's unlock deck is set before the shop opens; the bomb booster is bought below.
        Storage.featureUnlockedBoosterBomb = 1;
        game.tap(GameHarness.find(ButtonSettings.class));
        game.run(1f);
        // The shop opens from the settings through the image with the shop icon.
        game.tap(GameHarness.image(Regions.ICON_SHOP));
        game.run(1f);
        assertTrue(Ref.windowManager.isVisible(Window.SHOP));
        BigInteger credit = Storage.getCredit();
        long golds = Storage.golds;

        // There is no store on this start: a gold pack's button stays inactive and pays nothing.
        buy(ShopItem.GOLDS_MINI);
        assertEquals(credit, Storage.getCredit());
        assertEquals(golds, Storage.golds);
        // The purchase helper is not initialised and no processing box is shown, so no store
        // purchase has started.
        assertFalse(Ref.purchaseHelper.isFullyInitialised());
        assertFalse(Ref.processingBox.isVisible());

        buy(ShopItem.BOOSTER_BOMB);
        // The bomb pack leaves three bombs and costs its price in golds.
        assertEquals(3, Storage.boosterBomb);
        assertEquals(golds - (long) ShopItem.BOOSTER_BOMB.getPrice(), Storage.golds);

        buy(ShopItem.COINS_MINI);
        // The coin pack adds 100 credit and is also paid in golds.
        assertEquals(credit.add(BigInteger.valueOf(100)), Storage.getCredit());
        assertEquals(golds - (long) ShopItem.BOOSTER_BOMB.getPrice() - (long) ShopItem.COINS_MINI.getPrice(), Storage.golds);
    }

    /**
     * The shop list scrolled until the item's row (its title, amount and price) is on the screen,
     * then its BUY tapped.
     */
    private void buy(ShopItem item) {
        // A row is picked by three texts together: the title, the amount with its title suffix,
        // and the price. When several rows match, the last one is kept, and the item must have a
        // row or row stays null.
        ShopItemRow row = null;
        for (ShopItemRow r : GameHarness.findAll(ShopItemRow.class)) {
            if (find(r, BitmapTextActor.class, item.getTitle()) != null
                    && find(r, BitmapTextActor.class, item.getAmount() + ShopItemUtils.getItemTitleAdd(item)) != null
                    && find(r, BitmapTextActor.class, ShopItemUtils.getPrice(item)) != null) {
                row = r;
            }
        }
        // The BUY button is searched without text.
        ButtonShopItemBuy button = find(row, ButtonShopItemBuy.class, null);
        // The button counts as on screen while its stage y is between 0 and 800; its position is
        // read again after each drag.
        for (int i = 0; button.localToStageCoordinates(new Vector2()).y < 0 || button.localToStageCoordinates(new Vector2()).y > 800; i++) {
            // After ten drags the test fails rather than looping.
            assertTrue("The shop does not scroll to " + item, i < 10);
            // The drag length is the distance that would bring the button to y 400, held to 400
            // either way; a button at y -200 asks for 600 and drags 400.
            float by = Math.max(-400, Math.min(400, 400 - button.localToStageCoordinates(new Vector2()).y));
            // Every drag starts at (40, 500) and moves only vertically.
            game.drag(new Vector2(40, 500), new Vector2(40, 500 + by));
            game.run(1f);
        }
        game.tap(button);
        game.run(1f);
    }

    /** The first actor of the type under the group, with the text when one is given. */
    private static <T extends Actor> T find(Group group, Class<T> type, String text) {
        // Depth first: each child is checked before its own children, and the first match in that
        // order is returned.
        for (Actor child : group.getChildren()) {
            // When a text is given, the match is read as a BitmapTextActor for its text.
            if (type.isInstance(child) && (text == null || text.equals(((BitmapTextActor) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Group) {
                T found = find((Group) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing under the group matches.
        return null;
    }

    /** What is written on the wheel's part that points up at the pointer. */
    private static String landedOn(List<? extends Group> parts) {
        for (Group part : parts) {
            // The part's angle on screen is its own rotation plus its wheel's, brought into 0 to
            // 360. Java's remainder keeps the sign, hence the added 360: a part at 90 on a wheel
            // at -1440 gives -1350 % 360 = -270, then +360 = 90, then % 360 = 90.
            float angle = ((part.getRotation() + part.getParent().getRotation()) % 360 + 360) % 360;
            // Within one degree of 0 on either side counts as under the pointer.
            if (angle < 1 || angle > 359) {
                return find(part, BitmapTextActor.class, null).getText();
            }
        }
        throw new AssertionError("No part under the pointer");
    }

    /**
     * Counts the text actors on the stage whose text equals the given one exactly.
     */
    private static int shownTexts(String text) {
        int count = 0;
        for (BitmapTextActor actor : GameHarness.findAll(BitmapTextActor.class)) {
            if (text.equals(actor.getText())) {
                count++;
            }
        }
        return count;
    }

    /**
     * The four booster counts in Storage added together.
     */
    private static int boosters() {
        return Storage.boosterBackTime + Storage.boosterBomb + Storage.boosterSwap + Storage.boosterJoker;
    }
}
