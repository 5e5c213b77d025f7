package sk.garnorio.games.mergepoker.utils;

/**
 * DOUBLE_WIN has no Spine file, so SpineFile.getSpineFile returns null for it.
 */
public enum Feature {
    DOUBLE_WIN, //x2
    BOOSTER_BACK, //back
    BOOSTER_BOMB, //bomb
    BOOSTER_SWAP, //swap
    BOOSTER_JOKER, //joker
}
