/*
 * Checks how challenges read their progress straight from Storage's deck and hand counters, so a
 * list built earlier sees later changes. freshDay gives each test a zero deck count and new arrays
 * sized to the Win and ChallengeType enums. Task counts stop at their requirement, and a
 * challenge's percent is the mean of its tasks' done fractions. The list's percent is the
 * truncated mean over its challenges.
 */
package sk.garnorio.games.mergepoker.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/**
 * The day's challenges: progress comes from Storage's deck and hand counters.
 */
public class ChallengeListTest {

    @Before
    public void freshDay() {
        Storage.challengeDecks = 0;
        Storage.challengeWins = new int[Win.values().length];
        Storage.challengesClaimed = new boolean[ChallengeType.values().length];
    }

    @Test
    public void tasksCountUpToTheirRequirement() {
        Storage.challengeDecks = 4;
        Storage.challengeWins[Win.W_PAIR.getIndex()] = 7;
        // 3 decks, 5 two pairs, 5 pairs.
        Challenge challenge = new Challenge(ChallengeType.CHALLENGE_1);
        List<ChallengeTask> tasks = challenge.getTasks();

        // Four decks stop at the requirement of 3, and seven pairs stop at 5.
        assertEquals(3, tasks.get(0).getCountDone());
        assertEquals(0, tasks.get(1).getCountDone());
        assertEquals(5, tasks.get(2).getCountDone());
        // (3/3 + 0/5 + 5/5) / 3 = 2/3.
        assertEquals(2f / 3f, challenge.getPercentDone(), 0.001f);
    }

    @Test
    public void straightFlushTaskCountsBetterHandsToo() {
        Storage.challengeWins[Win.W_STRAIGHT_FLUSH.getIndex()] = 1;
        Storage.challengeWins[Win.W_ROYAL_FLUSH.getIndex()] = 1;
        Storage.challengeWins[Win.W_5_OF_A_KIND.getIndex()] = 1;
        Storage.challengeWins[Win.W_4_OF_A_KIND.getIndex()] = 1;

        // Straight flush, royal flush and five of a kind count, but four of a kind does not, which
        // gives 3.
        assertEquals(3, new ChallengeTask(ChallengeTaskType.FIND_HAND, 5, Win.W_STRAIGHT_FLUSH).getCountDone());
    }

    @Test
    public void doneChallengeWaitsToBeClaimed() {
        ChallengeList list = new ChallengeList();
        Storage.challengeDecks = 3;
        Storage.challengeWins[Win.W_2_PAIRS.getIndex()] = 5;
        Storage.challengeWins[Win.W_PAIR.getIndex()] = 4;
        assertFalse(list.getChallenge(ChallengeType.CHALLENGE_1).isDone());
        assertEquals(0, list.getToClaim());

        Storage.challengeWins[Win.W_PAIR.getIndex()] = 5;
        assertTrue(list.getChallenge(ChallengeType.CHALLENGE_1).isDone());
        assertEquals(1, list.getToClaim());

        // The claim is kept in Storage, which a new list reads.
        list.getChallenge(ChallengeType.CHALLENGE_1).setClaimed(true);
        assertEquals(0, list.getToClaim());
        // The claim outlives the list, which is rebuilt on each load.
        assertEquals(0, new ChallengeList().getToClaim());
    }

    @Test
    public void listPercentIsTheTruncatedMeanOfItsChallenges() {
        // 3 decks and no hands: 1/3, 1/6, 1/9, 1/8 and 1/10, whose mean is 16.7 percent.
        Storage.challengeDecks = 3;
        // 16.7 is truncated to 16.
        assertEquals(16, new ChallengeList().getPercentDone());
    }

}
