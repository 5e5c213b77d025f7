/*
 * Analytics event kinds; FirebaseHandler sends each constant's name, lowercased, as the event
 * name.
 */
package sk.garnorio.games.mergepoker.firebase;

public enum FirebaseEvent {
    purchase,
    challenge_claimed,
    harvest_coins,
    lucky_wheel,
    deck_started,
    booster_used,
    lack_of_golds,
    level_up,
    untouchable,
    avg_coins_l_05,
    avg_coins_l_10,
    avg_coins_l_20,
    avg_coins_l_50
}
