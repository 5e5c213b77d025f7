/*
 * Six constants with no fields or methods, visible only inside this package.
 */
package sk.garnorio.games.mergepoker.toast;

enum RowType {
    COINS,
    GOLDS,
    BACK,
    BOMB,
    SWAP,
    JOKER
}
