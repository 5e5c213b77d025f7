/*
 * The five challenges, each with a display order starting at 1 and an index starting at 0, used to
 * look up Storage.challengesClaimed.
 */
package sk.garnorio.games.mergepoker.data;

public enum ChallengeType {

    CHALLENGE_1(1, 0),
    CHALLENGE_2(2, 1),
    CHALLENGE_3(3, 2),
    CHALLENGE_4(4, 3),
    CHALLENGE_5(5, 4),

    ;

    ChallengeType(int order) {
        this.order = order;
    }

    ChallengeType(int order, int index) {
        this.order = order;
        this.index = index;
    }

    int order;
    int index;

    public int getOrder() {
        return order;
    }

    public int getIndex() {
        return index;
    }

}
