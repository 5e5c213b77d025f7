/*
 * Maps each bitmap font to its .fnt path; TexUtils strips the "fnt/" prefix and ".fnt" suffix from
 * that path to find the matching atlas region.
 */
package sk.garnorio.games.mergepoker.utils;

public enum Font {
    //Font.fnt_name_size_style, e.g. fnt_bungee_24_shadow

    fnt_card("fnt/card.fnt"),
    fnt_card_stroke("fnt/cardStroke.fnt"),
    fnt_card_small("fnt/cardFontSmall.fnt"),

    fnt_card_rule("fnt/card_rule.fnt"),

    fnt_bungee_21("fnt/bungee21.fnt"),
    fnt_bungee_24("fnt/bungee24.fnt"),
    fnt_bungee_26_outline("fnt/bungee26outline.fnt"),
    fnt_bungee_40("fnt/bungee40.fnt"),
    fnt_bungee_40_gradient("fnt/bungee40gradient.fnt"),
    fnt_bungee_40_stroke("fnt/bungee40stroke.fnt"),
    fnt_bungee_64("fnt/bungee64.fnt"),
    fnt_bungee_64_gradient("fnt/bungee64gradient.fnt"),
    fnt_bungee_64_gradient_outline("fnt/bungee64gradientOutline.fnt"),
    ;

    String fontName;

    Font(String fontName) {
        this.fontName = fontName;
    }

    /**
     * E.g. fnt_bungee_24 returns fnt/bungee24.fnt, which TexUtils turns into region name bungee24.
     */
    public String getFontName() {
        return fontName;
    }
}
