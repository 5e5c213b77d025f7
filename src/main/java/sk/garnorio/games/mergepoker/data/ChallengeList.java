/*
 * Keeps one Challenge for each ChallengeType, all created in the constructor, and combines them:
 * overall completion as a whole percent and the number of finished challenges not yet claimed.
 */
package sk.garnorio.games.mergepoker.data;

import java.util.HashMap;
import java.util.Map;

public class ChallengeList {

    Map<ChallengeType, Challenge> challenges = new HashMap<>();

    public ChallengeList() {
        for (ChallengeType challengeType : ChallengeType.values()) {
            challenges.put(challengeType, new Challenge(challengeType));
        }
    }

    public Challenge getChallenge(ChallengeType challengeType) {
        return challenges.get(challengeType);
    }

    public int getPercentDone() {
        float percent = 0;

        for (Challenge challenge : challenges.values()) {
            percent = percent + challenge.getPercentDone();
        }

        // Mean of the fractions per challenge, scaled to 0..100 and truncated. Example: fractions
        // 1, 1, 0.5, 0, 0 sum to 2.5; divided by 5 that is 0.5, returned as 50.
        return (int) (percent / challenges.size() * 100);
    }

    public int getToClaim() {
        int toClaim = 0;
        for (Challenge challenge : challenges.values()) {
            if (challenge.isDone() && !challenge.isClaimed()) {
                toClaim ++;
            }
        }

        return toClaim;
    }

}
