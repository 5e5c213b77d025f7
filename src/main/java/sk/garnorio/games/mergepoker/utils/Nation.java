/*
 * Lists the nations and derives each one's flag atlas region and upper-case display name, with
 * overrides only where the constant name joins two words.
 */
package sk.garnorio.games.mergepoker.utils;

import java.util.Locale;

public enum Nation {
    Argentina,
    Bangladesh,
    Brazil,
    Chile,
    China,
    Colombia,
    Egypt,
    France,
    Germany,
    India,
    Indonesia,
    Italy,
    Japan,
    Kenya,
    Mexico,
    Peru,
    Russia,
    Spain,
    Thailand,
    Turkey,
    UnitedKingdom("united_kingdom", "UNITED KINGDOM"),
    Venezuela,
    Vietnam,
    Monaco,
    Malaysia,
    Cuba,
    Ethiopia,
    Greece,
    SouthKorea("south_korea", "SOUTH KOREA"),
    Philippines,
    ;

    String flagImgName;
    String nationName;

    Nation() {
    }

    Nation(String flagImgName, String nationName) {
        this.flagImgName = flagImgName;
        this.nationName = nationName;
    }

    /**
     * Without an override the constant is lowercased: Brazil gives flag_brazil, while
     * UnitedKingdom uses its override for flag_united_kingdom.
     */
    public String getFlagRegionName() {
        if (flagImgName == null) {
            return "flag_" + name().toLowerCase(Locale.ROOT);
        }
        return "flag_" + flagImgName;

    }

    /**
     * Locale.ROOT keeps case mapping independent of the device locale; Peru gives PERU, SouthKorea
     * its spaced override.
     */
    public String getNationName() {
        if (nationName == null) {
            return name().toUpperCase(Locale.ROOT);
        }
        return nationName;
    }
}
