/*
 * Lists the game's cities in declaration order, each tied to its `Nation` and to a name for
 * display. The name is stored only where the constant's own name would read wrongly.
 */
package sk.garnorio.games.mergepoker.utils;

public enum City {
    Monaco(Nation.Monaco),
    KualaLumpur(Nation.Malaysia, "KUALA LUMPUR"),
    Caracas(Nation.Venezuela),
    Havana(Nation.Cuba),
    Paris(Nation.France),
    Brasilia(Nation.Brazil, "BRASÍLIA"),
    Rome(Nation.Italy),
    BuenosAires(Nation.Argentina, "BUENOS AIRES"),
    AddisAbaba(Nation.Ethiopia, "ADDIS ABABA"),
    Athens(Nation.Greece),
    Nairobi(Nation.Kenya),
    Madrid(Nation.Spain),
    Berlin(Nation.Germany),
    Santiago(Nation.Chile),
    Ankara(Nation.Turkey),
    Hanoi(Nation.Vietnam),
    Bogota(Nation.Colombia, "BOGOTÁ"),
    Bangkok(Nation.Thailand),
    Lima(Nation.Peru),
    London(Nation.UnitedKingdom),
    Dhaka(Nation.Bangladesh),
    MexicoCity(Nation.Mexico, "MEXICO CITY"),
    Seoul(Nation.SouthKorea),
    Jakarta(Nation.Indonesia),
    Cairo(Nation.Egypt),
    Moscow(Nation.Russia),
    Manila(Nation.Philippines),
    Tokyo(Nation.Japan),
    NewDelhi(Nation.India, "NEW DELHI"),
    Beijing(Nation.China);

    Nation nation;
    /**
     * Null for cities built with the one-argument constructor, and `getCityName` then falls back
     * to the constant name.
     */
    String cityName;

    City(Nation nation) {
        this.nation = nation;
    }

    /**
     * Used for names that need a space or an accent, such as `BuenosAires`, whose name in upper
     * case would be "BUENOSAIRES" rather than "BUENOS AIRES".
     */
    City(Nation nation, String cityName) {
        this.nation = nation;
        this.cityName = cityName;
    }

    public Nation getNation() {
        return nation;
    }

    public String getCityName() {
        // The fallback upper-cases the constant name, so `Monaco` becomes "MONACO". A stored
        // `cityName` is returned exactly as written, such as "BOGOTÁ".
        if (cityName == null) return name().toUpperCase();
        return cityName;
    }
}
