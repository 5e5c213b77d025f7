/*
 * The four suits; Deck builds one card for each suit and value, in declaration order.
 */
package sk.garnorio.games.mergepoker.data;

public enum CardSuit {

    HEART,
    DIAMOND,
    SPADE,
    CLUB

    ;

}
