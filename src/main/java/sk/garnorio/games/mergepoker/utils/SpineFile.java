/*
 * Lists the Spine skeleton JSON files and picks the one animating a feature or booster.
 */
package sk.garnorio.games.mergepoker.utils;

public enum SpineFile {
    WELCOME("spine/skeleton_welcome.json"),
    MERGE("spine/skeleton_merge.json"),
    BACK("spine/skeleton_back.json"),
    BOMB("spine/skeleton_bomb.json"),
    SWAP("spine/skeleton_swap.json"),
    JOKER("spine/skeleton_joker.json"),
    ;

    String path;

    SpineFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * DOUBLE_WIN has no case, so it falls out of the switch and returns null; WELCOME and MERGE
     * are never returned by either lookup.
     */
    public static SpineFile getSpineFile(Feature feature) {
        switch (feature) {
            case BOOSTER_BACK:
                return BACK;
            case BOOSTER_BOMB:
                return BOMB;
            case BOOSTER_SWAP:
                return SWAP;
            case BOOSTER_JOKER:
                return JOKER;
        }
        return null;
    }

    /**
     * Each booster maps to the same-named file; a value outside the four cases returns null, and a
     * null booster throws at the switch.
     */
    public static SpineFile getSpineFile(Booster booster) {
        switch (booster) {
            case BACK:
                return BACK;
            case BOMB:
                return BOMB;
            case SWAP:
                return SWAP;
            case JOKER:
                return JOKER;
        }
        return null;
    }
}
