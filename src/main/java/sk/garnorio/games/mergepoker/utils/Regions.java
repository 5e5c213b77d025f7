/*
 * Names every texture-atlas region the game draws and maps bonus cards and boosters to their
 * icons. getName turns each constant into the atlas lookup key, lowercasing the constant name
 * unless an explicit name was given, and TexUtils passes that key to the atlas. The static helpers
 * switch over BonusCard or Booster and return null for any value they do not list; a null argument
 * throws NullPointerException at the switch.
 */
package sk.garnorio.games.mergepoker.utils;

import java.util.Locale;

public enum Regions {
    LOGO,

    BODY_BG,
    PIXEL_WHITE,

    CARD_BG,
    CARD_BG_SMALL,
    CARD_SHADOW,
    CARD_BORDER,
    CARD_BORDER_WIN,
    CARD_MINI_LEFT,
    CARD_MINI_MIDDLE,
    CARD_MINI_RIGHT,
    CARD_MINI_SQUARE,

    JOKER,
    JOKER_SMALL,

    COIN_MEDIUM,
    COIN_SMALL,
    COIN_SILVER,


    PLUS,
    PLUS_SHOP,


    STAR,
    STAR_METER,
    GOLD_METER,
    STAR_SMALL,

    GOLD,
    GOLD_MEDIUM,
    GOLD_MINI,

    BUTTON_BIG_LEFT,
    BUTTON_BIG_MIDDLE,
    BUTTON_BIG_RIGHT,
    BUTTON_QUIT_LEFT,
    BUTTON_QUIT_MIDDLE,
    BUTTON_QUIT_RIGHT,
    BUTTON_HOLE,
    BUTTON_PLAY_ON,
    BUTTON_PLAY_OFF,
    BUTTON_PLAY_LOCKED,
    BUTTON_BUY_ACTIVE,
    BUTTON_BUY_INACTIVE,


    BOOSTER_BG_LEFT,
    BOOSTER_BG_RIGHT,
    BOOSTER_BG_MIDDLE,

    INFO_COUNT_CIRCLE,
    ICON_BOOSTERS,
    ICON_SETTINGS,
    ICON_BG,

    ICON_BOMB,
    ICON_SWAP,
    ICON_JOKER,
    ICON_TIME,

    ICON_BACK,
    ICON_QUIT,
    ICON_HELP,
    ICON_SHOP,
    ICON_RATE,
    ICON_SOUND,
    ICON_SOUND_NO,
    ICON_THEMES,
    ICON_OTHERS,

    /**
     * Explicit names drop the underscores the default would keep: CIRCLE_38 maps to circle38,
     * where lowercasing alone would give circle_38.
     */
    CIRCLE_38("circle38"),
    CIRCLE_10("circle10"),

    /**
     * Likewise CIRCLE_40_LEFT looks up circle40left.
     */
    CIRCLE_40_LEFT("circle40left"),
    CIRCLE_40_RIGHT("circle40right"),
    CIRCLE_40_MIDDLE("circle40middle"),

    BONUS_WHITE_X2,
    BONUS_WHITE_BOMB,
    BONUS_WHITE_SWAP,
    BONUS_WHITE_JOKER,
    BONUS_WHITE_BACK,
    BONUS_WHITE_GOLD,

    BONUS_COLOR_X2,
    BONUS_COLOR_BOMB,
    BONUS_COLOR_SWAP,
    BONUS_COLOR_JOKER,
    BONUS_COLOR_BACK,

    FREE_COINS_BG_LEFT,
    FREE_COINS_BG_RIGHT,
    FREE_COINS_BG_MIDDLE,

    ICON_FREE_COINS,
    ICON_CHALLENGES,
    ICON_FREE_WHEEL,

    DIALOG_TOP_LEFT,
    DIALOG_TOP,
    DIALOG_TOP_RIGHT,

    DIALOG_LEFT,
    DIALOG_CENTER,
    DIALOG_RIGHT,

    DIALOG_BOTTOM_LEFT,
    DIALOG_BOTTOM,
    DIALOG_BOTTOM_RIGHT,

    DIALOG_CLOSE,

    BONUS_INDICATOR,

    LUCKY_WHEEL_POINTER,
    LUCKY_WHEEL_CENTER,
    LUCKY_WHEEL_SMALL,
    LUCKY_WHEEL_BIG,

    GOLDEN_WHEEL_POINTER,
    GOLDEN_WHEEL_CENTER,
    GOLDEN_WHEEL_SMALL,
    GOLDEN_WHEEL_BIG,

    /**
     * No underscore before the digits here, so the default lowercasing already gives circle56.
     */
    CIRCLE56,
    LOCK_SMALL,


    BOOSTER_LOCKED,

    ICON_BOOSTER_BOMB_SMALL,
    ICON_BOOSTER_SWAP_SMALL,
    ICON_BOOSTER_JOKER_SMALL,
    ICON_BOOSTER_BACK_SMALL,

    FREE_STRIPE_LEFT,
    FREE_STRIPE_RIGHT,

    PLUS_BOOSTER_BG,

    TOAST_TOP_LEFT,
    TOAST_TOP,
    TOAST_TOP_RIGHT,

    TOAST_BOTTOM_LEFT,
    TOAST_BOTTOM,
    TOAST_BOTTOM_RIGHT,

    BUTTON_PLAY,

    SUIT_HEART,
    SUIT_DIAMOND,
    SUIT_SPADE,
    SUIT_CLUB,

    BUTTON_SMALL,

    ICON_BOOSTERS_SMALL,

    BUTTON_GOLDEN,

    GOLDEN_WHEEL_ICON,

    HAND,

    STAR_RATE,

    ICON_TUTORIAL_START,
    ICON_TUTORIAL_STOP,


    BEAM,

    BADGE_SHADOW,

    TRAPEZOID_LEFT,
    TRAPEZOID_CENTER,
    TRAPEZOID_RIGHT,

    BADGE_LINE_SMALL_LEFT,
    BADGE_LINE_SMALL_RIGHT,
    BADGE_LINE_SMALL_MIDDLE,

    BADGE_LINE_BIG_LEFT,
    BADGE_LINE_BIG_RIGHT,
    BADGE_LINE_BIG_MIDDLE,

    BADGE_DIAMOND,
    BADGE_CAROUSEL,

    HEART_CARD_SMALL,
    DIAMOND_CARD_SMALL,
    CLUB_CARD_SMALL,
    SPADE_CARD_SMALL,

    HEART_CARD_MINI,
    DIAMOND_CARD_MINI,
    CLUB_CARD_MINI,
    SPADE_CARD_MINI;

    /**
     * Null for constants built with the no-argument constructor, which makes getName fall back to
     * the constant name.
     */
    private String name;

    Regions() { }

    Regions(String name) {
        this.name = name;
    }

    /**
     * E.g. ICON_BOOSTER_BOMB_SMALL gives icon_booster_bomb_small; Locale.ROOT keeps the result the
     * same under any device locale.
     */
    public String getName() {
        if (name == null) {
            return name().toLowerCase(Locale.ROOT);
        }
        return name;
    }

    /**
     * Coloured icon for a bonus card; GOLD has no BONUS_COLOR_ entry and uses GOLD_MEDIUM instead,
     * and unlisted cards give null.
     */
    public static Regions getBonusColor(BonusCard bonusCard) {
        switch (bonusCard) {
            case WIN_X2:
                return BONUS_COLOR_X2;
            case BOOSTER_BOMB:
                return BONUS_COLOR_BOMB;
            case BOOSTER_SWAP:
                return BONUS_COLOR_SWAP;
            case BOOSTER_JOKER:
                return BONUS_COLOR_JOKER;
            case BOOSTER_BACK:
                return BONUS_COLOR_BACK;
            case GOLD:
                return GOLD_MEDIUM;
            default:
                return null;
        }
    }

    /**
     * White variant of each bonus icon, where GOLD does have its own BONUS_WHITE_GOLD region.
     */
    public static Regions getBonusWhite(BonusCard bonusCard) {
        switch (bonusCard) {
            case WIN_X2:
                return BONUS_WHITE_X2;
            case BOOSTER_BOMB:
                return BONUS_WHITE_BOMB;
            case BOOSTER_SWAP:
                return BONUS_WHITE_SWAP;
            case BOOSTER_JOKER:
                return BONUS_WHITE_JOKER;
            case BOOSTER_BACK:
                return BONUS_WHITE_BACK;
            case GOLD:
                return BONUS_WHITE_GOLD;
            default:
                return null;
        }
    }

    /**
     * Reuses the BONUS_COLOR_ regions, so a booster's icon is the same image as the matching
     * coloured bonus icon, e.g. BOMB here and BOOSTER_BOMB in getBonusColor both give
     * BONUS_COLOR_BOMB.
     */
    public static Regions getBoosterIcon(Booster booster) {
        switch (booster) {
            case BOMB:
                return BONUS_COLOR_BOMB;
            case SWAP:
                return BONUS_COLOR_SWAP;
            case JOKER:
                return BONUS_COLOR_JOKER;
            case BACK:
                return BONUS_COLOR_BACK;
            default:
                return null;
        }
    }

    /**
     * Small variants per booster; any booster outside the four listed gives null.
     */
    public static Regions getBoosterIconSmall(Booster booster) {
        switch (booster) {
            case BOMB:
                return ICON_BOOSTER_BOMB_SMALL;
            case SWAP:
                return ICON_BOOSTER_SWAP_SMALL;
            case JOKER:
                return ICON_BOOSTER_JOKER_SMALL;
            case BACK:
                return ICON_BOOSTER_BACK_SMALL;
            default:
                return null;
        }
    }
}
