/*
 * Shows the result screen after a deck is played: a resume frame, a title whose subtitle names the
 * city for the current bet, and a close button that appears only after a delay. When the window
 * has opened, it saves storage, compares the deck winnings with the buy-in, and fires fireworks
 * that scale with the profit ratio on a win. It also schedules a task that reveals the close
 * button and may show the rate dialog. Closing removes the rockets and cancels that pending task.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import java.math.BigInteger;

import sk.garnorio.games.mergepoker.data.Bet;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.utils.City;
import sk.garnorio.games.mergepoker.utils.Ref;

public class WindowResult extends AbstractWindow {

    private FireworkRocketMulti rockets;
    /**
     * On a loss this is 1. On a win it is between 4 and 10.
     */
    private int rocketsFireCount;
    /**
     * Kept so doAfterClose can cancel the reveal if the window closes before the delay ends.
     */
    private Timer.Task closeButtonTask;

    ResumeFrame resumeFrame;
    TitleDialogBig title;

    private final ButtonCloseDialogBig closeButton;

    public WindowResult() {

        // The frame height leaves out the top bar and the title band. TopBG is added last, so it
        // is drawn over the other children.
        addActor(resumeFrame = new ResumeFrame(getWidth(), getHeight() - Top.HEIGHT - TitleDialogBig.HEIGHT));
        resumeFrame.moveToTop();

        // title
        title = new TitleDialogBig(
                "RESULT",
                City.values()[Bet.currentBetIndex].getCityName()
        );
        addActor(title);

        closeButton = new ButtonCloseDialogBig();
        closeButton.setPosition(getWidth() - 66, title.getY(Align.center), Align.center);
        closeButton.setVisible(false);
        addActor(closeButton);

        addActor(new TopBG());

        setVisible(false);

    }

    @Override
    public void act(float delta) {

        if (isVisible() == false) return;

        super.act(delta);

        // Refreshed every frame, so a change to the current bet index shows in the subtitle while
        // the window is open.
        title.setSubtitle(City.values()[Bet.currentBetIndex].getCityName());

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        if (isVisible() == false) return;

        super.draw(batch, parentAlpha);

    }

    @Override
    protected void doBeforeOpen() {

        resumeFrame.refresh();
        resumeFrame.moveToTop();

        Ref.footer.hideAll();

        // Hidden again on every opening, because the previous opening's task made it visible.
        closeButton.setVisible(false);

    }

    @Override
    protected void doAfterClose() {

        if (rockets != null) rockets.remove();
        if (closeButtonTask != null) closeButtonTask.cancel();

    }

    @Override
    protected void doAfterOpen() {

        // Saving comes first, before the winnings are read to pick the fireworks and the rate
        // prompt.
        Storage.save();

        BigInteger buyIn = Bet.getBuyIn();
        BigInteger profit = Storage.currentDeckWins.subtract(buyIn);

        // The ratio is computed in float, so very large BigInteger values lose precision here.
        float profRatio = Storage.currentDeckWins.floatValue() / buyIn.floatValue();

        boolean isWin = true;
        rocketsFireCount = 1;

        if (profit.compareTo(BigInteger.ZERO) >= 0) {
            // The ratio above 1 is scaled by 12 and truncated. For example, buy-in 100: winnings
            // 100 give 4, 110 give 1.2→1+4=5, and 150 give 6+4=10. Anything higher is clamped to
            // 10.
            rocketsFireCount = (int) ((profRatio - 1) * 12) + 4;
            rocketsFireCount = MathUtils.clamp(rocketsFireCount, 4, 10);
        } else {
            isWin = false;
        }

        // create new rockets
        if (rockets != null) rockets.remove();
        // Any rockets left from an earlier opening are removed first, so only one set exists at a
        // time.
        addActor(rockets = new FireworkRocketMulti(rocketsFireCount, isWin));

        // FIRE!
        rockets.fire();

        // On a loss the close button appears after 1 second. On a win it appears after 3 seconds,
        // leaving time for the longer fireworks.
        float closeButtonDelay = 1f;

        if (isWin) {
            closeButtonDelay = 3f;
        }

        // Closing the window within the delay cancels the task.
        closeButtonTask = Timer.schedule(new Timer.Task() {

            @Override
            public void run() {

                closeButton.setVisible(true);

                // display rate dialog if enough time from last display, if hasn't rated yet and if has wins
                if (Storage.rated == false) {

                    // This is checked again when the task runs, so it uses the winnings and buy-in
                    // as they are at that moment.
                    boolean hasWins = Storage.currentDeckWins.compareTo(Bet.getBuyIn()) >= 0;
                    // 86400000 ms is one day, so the rate dialog shows at most once a day, and
                    // only to players who have not rated and did not lose.
                    boolean showAnyway = Storage.lastVisibleRateDialog + 86400000L < System.currentTimeMillis();

                    if (showAnyway && hasWins) {
                        Storage.lastVisibleRateDialog = System.currentTimeMillis();
                        Ref.dialogsGroup.openDialog(Dialogs.RATE);
                    }

                }


            }


        }, closeButtonDelay);

    }

}
