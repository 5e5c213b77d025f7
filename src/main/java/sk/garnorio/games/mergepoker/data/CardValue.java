/*
 * The thirteen ranks from 2 to ace, each with an image file suffix, a numeric weight, a zero-based
 * index and a display label.
 */
package sk.garnorio.games.mergepoker.data;

public enum CardValue {

    V2("_2.png", 2, 0, "2"),
    V3("_3.png", 3, 1, "3"),
    V4("_4.png", 4, 2, "4"),
    V5("_5.png", 5, 3, "5"),
    V6("_6.png", 6, 4, "6"),
    V7("_7.png", 7, 5, "7"),
    V8("_8.png", 8, 6, "8"),
    V9("_9.png", 9, 7, "9"),
    V10("_10.png", 10, 8, "10"),
    VJ("_J.png", 11, 9, "J"),
    VQ("_Q.png", 12, 10, "Q"),
    VK("_K.png", 13, 11, "K"),
    VA("_A.png", 14, 12, "A")
    ;

    private final String fileName;
    /**
     * Rank strength from 2 to 14, so the ace ranks highest.
     */
    private final int weight;
    /**
     * Equals weight minus 2 for every constant, giving positions 0..12 for array lookups.
     */
    private final int index;
    private final String cardNumber;

    CardValue(String fileName, int weight, int index, String cardNumber) {
        this.fileName = fileName;
        this.weight = weight;
        this.index = index;
        this.cardNumber = cardNumber;
    }

    public String getFileName() {
        return fileName;
    }

    public int getWeight() {
        return weight;
    }

    public int getIndex() {
        return index;
    }

    public String getCardNumber() {
        return cardNumber;
    }

}
