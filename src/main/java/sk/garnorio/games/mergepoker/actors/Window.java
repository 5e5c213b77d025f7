package sk.garnorio.games.mergepoker.actors;

/**
 * Screens the window manager can open, one constant per screen.
 */
public enum Window {
    HOME,
    GAME,
    RESULT,
    STATISTICS,
    LUCKY_WHEEL,
    GOLDEN_WHEEL,
    CHALLENGES,
    RULES,
    SHOP
}
