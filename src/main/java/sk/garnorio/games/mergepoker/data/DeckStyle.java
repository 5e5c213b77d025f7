/*
 * Deck appearance options with numeric ids; getById maps a stored id back to a style.
 */
package sk.garnorio.games.mergepoker.data;

public enum DeckStyle {

    ORIGIN(0), COLORFUL(1), CLASSIC(2),

    ;

    DeckStyle(int id) {
        this.id = id;
    }

    private int id;

    public int getId() {
        return id;
    }

    public static DeckStyle getById (int id) {
        for (DeckStyle aValue : values()) {
            if (aValue.getId() == id) {
                return aValue;
            }
        }

        // Unknown ids fall back to ORIGIN.
        return ORIGIN;
    }

}
