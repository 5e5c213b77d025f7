/*
 * Task kinds with display names; FIND_HAND's name is empty because ChallengeTask labels it with
 * the hand title.
 */
package sk.garnorio.games.mergepoker.data;

public enum ChallengeTaskType {

    PLAY_DECK("PLAY A DECK"), FIND_HAND("");

    ChallengeTaskType(String name) {
        this.name = name;
    }

    String name;

    public String getName() {
        return name;
    }

}
