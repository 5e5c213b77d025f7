/*
 * Supplies the game's palette as shared libGDX Color constants, plus helpers that pick card colors
 * and build random or percentage-driven colors. A static initializer fills the constants once at
 * class load, and several constants share one Color instance. The card helpers branch on a
 * DeckStyle, either passed in or read from the global Storage.settingsDeckStyle, and on the card's
 * suit, with a null suit treated as a joker. The HSL helpers convert hue, saturation and lightness
 * to RGB and keep the last inputs in static fields, so getLastColorLighter reuses whatever
 * HSLToColor call ran most recently.
 */
package sk.garnorio.games.mergepoker.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

import sk.garnorio.games.mergepoker.data.CardData;
import sk.garnorio.games.mergepoker.data.CardSuit;
import sk.garnorio.games.mergepoker.data.DeckStyle;
import sk.garnorio.games.mergepoker.data.Storage;

public class Colors {

    public static boolean DARK = true;

    // body
    public static Color BODY_BG;
    public static Color BODY_BG_GRID;
    // cards
    public static Color CARD_CLASSIC_BG;
    public static Color CARD_CLASSIC_BG_WIN;
    public static Color CARD_COLORFUL_BG;
    public static Color HEART;
    public static Color DIAMOND;
    public static Color SPADE;
    public static Color CLUB;
    public static Color HEART_FONT_CLASSIC;
    public static Color DIAMOND_FONT_CLASSIC;
    public static Color SPADE_FONT_CLASSIC;
    public static Color CLUB_FONT_CLASSIC;
    public static Color HEART_FONT_COLOR;
    public static Color DIAMOND_FONT_COLOR;
    public static Color SPADE_FONT_COLOR;
    public static Color CLUB_FONT_COLOR;
    public static Color JOKER;
    public static Color JOKER_SYMBOL;
    /**
     * One selected-border color per deck style; getCardBorder chooses among these three from the
     * stored setting.
     */
    public static Color CARD_BORDER_SELECTED_ORIGIN;
    public static Color CARD_BORDER_SELECTED_COLORFUL;
    public static Color CARD_BORDER_SELECTED_CLASSIC;
    public static Color CARD_TEXT_NORMAL;
    public static Color CARD_TEXT_SELECTED;
    /**
     * Used for both spades and clubs by getMiniCardColor under the classic style, in place of the
     * classic font colors for those suits.
     */
    public static Color CLUB_AND_SPADE_CLASSIC_MINI_CARD;
    // main text
    public static Color TEXT_BASE;
    public static Color TEXT_COINS;
    public static Color TEXT_GOLDS;
    public static Color TEXT_LEVEL;
    public static Color TEXT_CITY_NAME;
    public static Color TEXT_NATION_NAME;
    public static Color TEXT_CITY_INACTIVE;
    public static Color TEXT_CITY_LOCKED;
    public static Color TEXT_WIN_AMOUNT;
    public static Color TEXT_CHALLENGE_CLAIMED;
    public static Color TEXT_WIN_AMOUNT_NAME;
    public static Color TEXT_DIALOG_SMALL_TITLE;
    public static Color TEXT_DIALOG_SMALL_SUBTITLE;
    public static Color TEXT_DIALOG_BIG_SUBTITLE;
    public static Color TEXT_ALMOST_WHITE;
    public static Color TEXT_PLAY_BUTTON;
    public static Color TEXT_PLAY_BUTTON_ABOVE;
    public static Color TEXT_PLAY_BUTTON_ABOVE_RED;
    public static Color TEXT_SUBTITLE;
    public static Color TEXT_CITY_INFO_TOTAL_POSITIVE;
    public static Color TEXT_CITY_INFO_TOTAL_NEGATIVE;
    public static Color TEXT_FREE_COINS_TIME;
    public static Color TEXT_BUTTON_CLAIM;
    public static Color TEXT_STATS_ROWS;
    public static Color TEXT_RESUME_1;
    public static Color TEXT_RESUME_2;
    public static Color TEXT_RESUME_3;
    public static Color TEXT_RESUME_4;
    public static Color TEXT_RESUME_5;
    public static Color TEXT_SHOP_ITEM_TITLE;
    // meters, progress
    public static Color METER_XP;
    public static Color METER_GOLD;
    public static Color METER_XP_BG;
    public static Color METER_GOLD_BG;
    public static Color DOTS_PLAYABLE;
    public static Color DOTS_UNLOCKED;
    public static Color DOTS_LOCKED;
    // icons
    public static Color ICON_BOOSTER_NORMAL;
    public static Color ICON_BOOSTER_SELECTED;
    public static Color BOOSTER_BUBBLE_POSITIVE;
    public static Color BOOSTER_BUBBLE_ZERO;
    public static Color BUBBLE_FREE_REWARD;
    public static Color FREE_STRIPE_SMALL;
    public static Color FREE_STRIPE_BIG;
    public static Color FREE_STRIPE_HUGE;

    public static Color PLUS_BOOSTER_BG_BACK;
    public static Color PLUS_BOOSTER_BG_BOMB;
    public static Color PLUS_BOOSTER_BG_SWAP;
    public static Color PLUS_BOOSTER_BG_JOKER;
    public static Color PLUS_SIGN;
    public static Color STAR_RATE_1;
    public static Color STAR_RATE_2;
    public static Color STAR_RATE_3;
    public static Color STAR_RATE_4;
    public static Color STAR_RATE_5;
    // badge icon
    public static Color BADGE_TRAPEZOID_HAND_TEXT;
    // card face
    public static Color CARD_FACE_BOX_FRAME_INACTIVE;
    public static Color CARD_FACE_BOX_BODY_INACTIVE;
    public static Color CARD_FACE_BOX_FRAME_ACTIVE;
    public static Color CARD_FACE_BOX_CORNER_ACTIVE;
    public static Color CARD_FACE_BOX_BODY_ACTIVE;

    static {
        // The Color fields get their values here when the class loads; each constructor takes red,
        // green, blue and alpha as floats from 0 to 1.
        BODY_BG = new Color(0.07058824f, 0.10980392f, 0.12941177f, 1f);
        BODY_BG_GRID = new Color(0f, 0f, 0f, 0.07f);
        // cards
        CARD_CLASSIC_BG = new Color(0.9647059f, 0.9647059f, 0.89411765f, 1f);
        CARD_CLASSIC_BG_WIN = new Color(0.8352941f, 1f, 0.8352941f, 1f);
        CARD_COLORFUL_BG = new Color(0.95686275f, 0.95686275f, 0.81960785f, 1f);
        HEART = new Color(0.8f, 0.20392157f, 0.20392157f, 1f);
        DIAMOND = new Color(0.60784316f, 0.15294118f, 0.8509804f, 1f);
        SPADE = new Color(0.2f, 0.79607844f, 0.2f, 1f);
        CLUB = new Color(0.8509804f, 0.61960787f, 0.15294118f, 1f);
        HEART_FONT_CLASSIC = new Color(0.8156863f, 0.09803922f, 0.09019608f, 1f);
        DIAMOND_FONT_CLASSIC = new Color(0.8156863f, 0.09803922f, 0.09019608f, 1f);
        SPADE_FONT_CLASSIC = new Color(0.101960786f, 0.09803922f, 0.14509805f, 1f);
        CLUB_FONT_CLASSIC = new Color(0.101960786f, 0.09803922f, 0.14509805f, 1f);
        CLUB_AND_SPADE_CLASSIC_MINI_CARD = new Color(0.5019608f, 0.5019608f, 0.5019608f, 1f);
        HEART_FONT_COLOR = new Color(0.8509804f, 0.047058824f, 0.18039216f, 1f);
        DIAMOND_FONT_COLOR = new Color(0.7254902f, 0.047058824f, 0.85882354f, 1f);
        SPADE_FONT_COLOR = new Color(0.4392157f, 0.80784315f, 0.039215688f, 1f);
        CLUB_FONT_COLOR = new Color(0.85882354f, 0.5882353f, 0.043137256f, 1f);
        JOKER = new Color(0.9254902f, 0.34509805f, 0.078431375f, 1f);
        JOKER_SYMBOL = new Color(0.07450981f, 0.11372549f, 0.13333334f, 1f);
        CARD_BORDER_SELECTED_ORIGIN = new Color(1f, 1f, 0.8039216f, 1f);
        CARD_BORDER_SELECTED_COLORFUL = new Color(0f, 0.8352941f, 1f, 1f);
        CARD_BORDER_SELECTED_CLASSIC = new Color(0.14901961f, 1f, 0f, 1f);
        CARD_TEXT_NORMAL = new Color(0f, 0f, 0f, 0.85f);
        CARD_TEXT_SELECTED = new Color(1f, 1f, 0.8039216f, 0.8f);
        // main text
        TEXT_BASE = new Color(1f, 1f, 0.8039216f, 1f);
        TEXT_COINS = new Color(1f, 1f, 0.8039216f, 1f);
        TEXT_GOLDS = new Color(1f, 0.7529412f, 0.007843138f, 1f);
        TEXT_LEVEL = new Color(0.007843138f, 1f, 0.67058825f, 1f);
        TEXT_CITY_NAME = new Color(0.15686275f, 0.8509804f, 0.15686275f, 1f);
        TEXT_NATION_NAME = new Color(0.63529414f, 0.32941177f, 0.05882353f, 1f);
        TEXT_CITY_INACTIVE = new Color(0.30980393f, 0.35686275f, 0.3019608f, 1f);
        TEXT_CITY_LOCKED = new Color(0.5803922f, 0.16470589f, 0.08627451f, 1f);
        // TEXT_WIN_AMOUNT is the same object as TEXT_COINS, not a copy, so a change made through
        // either name shows in both.
        TEXT_WIN_AMOUNT = TEXT_COINS;
        // cpy() keeps the subtraction from altering the shared TEXT_COINS instance, and alpha
        // drops from 1 to 0.2. This line needs TEXT_WIN_AMOUNT assigned first, or the call would
        // throw a NullPointerException during class initialization.
        TEXT_CHALLENGE_CLAIMED = TEXT_WIN_AMOUNT.cpy().sub(0f, 0f, 0f, 0.8f);
        TEXT_WIN_AMOUNT_NAME = new Color(0.8509804f, 0.61960787f, 0.15686275f, 1f);
        TEXT_DIALOG_SMALL_TITLE = new Color(0.101960786f, 0.89411765f, 0.7607843f, 1f);
        TEXT_DIALOG_SMALL_SUBTITLE = new Color(0.67058825f, 0.8392157f, 0.68235296f, 1f);
        TEXT_DIALOG_BIG_SUBTITLE = new Color(0.24705882f, 0.72156864f, 0.05490196f, 1f);
        TEXT_ALMOST_WHITE = new Color(1f, 1f, 0.89411765f, 1f);
        TEXT_PLAY_BUTTON = new Color(0.09019608f, 0.10980392f, 0.09019608f, 1f);
        TEXT_PLAY_BUTTON_ABOVE = new Color(0.2f, 0.47058824f, 0.21960784f, 1f);
        TEXT_PLAY_BUTTON_ABOVE_RED = new Color(0.72156864f, 0.1882353f, 0.078431375f, 1f);
        TEXT_SUBTITLE = new Color(0.63529414f, 0.32941177f, 0.05882353f, 1f);
        TEXT_CITY_INFO_TOTAL_POSITIVE = new Color(0.5686275f, 0.80784315f, 0.09019608f, 1f);
        TEXT_CITY_INFO_TOTAL_NEGATIVE = new Color(0.80784315f, 0.21176471f, 0.09019608f, 1f);
        TEXT_FREE_COINS_TIME = new Color(0.105882354f, 0.4f, 0.34901962f, 1f);
        TEXT_BUTTON_CLAIM = new Color(0.047058824f, 0.16470589f, 0.047058824f, 1f);
        TEXT_STATS_ROWS = new Color(1f, 1f, 0.89411765f, 0.6f);
        TEXT_RESUME_1 = new Color(0.8509804f, 0.61960787f, 0.15686275f, 1f);
        TEXT_RESUME_2 = new Color(0.28235295f, 0.92156863f, 0.8156863f, 1f);
        TEXT_RESUME_3 = new Color(0.14901961f, 0.84705883f, 0.14901961f, 1f);
        TEXT_RESUME_4 = new Color(0.14901961f, 0.84705883f, 0.4862745f, 1f);
        TEXT_RESUME_5 = new Color(0.61960787f, 0.8509804f, 0.15294118f, 1f);
        TEXT_SHOP_ITEM_TITLE = new Color(0.09411765f, 0.5176471f, 0.5176471f, 1f);
        // meters, progress, icons
        METER_XP = TEXT_LEVEL;
        METER_GOLD = TEXT_GOLDS;
        METER_XP_BG = new Color(0.25490198f, 0.7529412f, 0.5882353f, 0.4f);
        METER_GOLD_BG = new Color(0.7529412f, 0.67058825f, 0.25490198f, 0.4f);
        DOTS_PLAYABLE = new Color(0.14509805f, 0.6117647f, 0.14509805f, 1f);
        DOTS_UNLOCKED = new Color(0.4627451f, 0.54509807f, 0.44705883f, 1f);
        DOTS_LOCKED = new Color(0.5411765f, 0.13333334f, 0.05882353f, 1f);
        ICON_BOOSTER_NORMAL = new Color(0.105882354f, 0.9019608f, 0.62352943f, 1f);
        ICON_BOOSTER_SELECTED = new Color(0.2627451f, 1f, 0.09411765f, 1f);
        BOOSTER_BUBBLE_POSITIVE = new Color(0.050980393f, 0.9490196f, 0.2f, 1f);
        BOOSTER_BUBBLE_ZERO = new Color(0.9490196f, 0.27450982f, 0.050980393f, 1f);
        BUBBLE_FREE_REWARD = new Color(0.9607843f, 0.11764706f, 0.039215688f, 1f);
        FREE_STRIPE_SMALL = new Color(0.08235294f, 0.72156864f, 0.08235294f, 1f);
        FREE_STRIPE_BIG = new Color(0.8980392f, 0.7019608f, 0.105882354f, 1f);
        FREE_STRIPE_HUGE = new Color(0.8901961f, 0.3647059f, 0.101960786f, 1f);
        PLUS_BOOSTER_BG_BACK = new Color(0.14901961f, 0.24313726f, 0.34509805f, 0.7f);
        PLUS_BOOSTER_BG_BOMB = new Color(0.3529412f, 0.14901961f, 0.3529412f, 0.7f);
        PLUS_BOOSTER_BG_SWAP = new Color(0.14901961f, 0.34509805f, 0.30980393f, 0.7f);
        PLUS_BOOSTER_BG_JOKER = new Color(0.3529412f, 0.21176471f, 0.14901961f, 0.7f);
        PLUS_SIGN = new Color(0.105882354f, 0.59607846f, 0.105882354f, 1f);
        STAR_RATE_1 = new Color(0.53333336f, 0f, 1f, 1f);
        STAR_RATE_2 = new Color(0.6156863f, 0f, 1f, 1f);
        STAR_RATE_3 = new Color(0.8156863f, 0f, 1f, 1f);
        STAR_RATE_4 = new Color(1f, 0.019607844f, 0.7882353f, 1f);
        STAR_RATE_5 = new Color(1f, 0.019607844f, 0.47843137f, 1f);
        // badge icon
        BADGE_TRAPEZOID_HAND_TEXT = new Color(0.09019608f, 0.1764706f, 0.27058825f, 1f);
        // card face
        CARD_FACE_BOX_FRAME_INACTIVE = new Color(0.0627451f, 0.09803922f, 0.11372549f, 1f);
        CARD_FACE_BOX_BODY_INACTIVE = new Color(0.08235294f, 0.13333334f, 0.15294118f, 1f);
        CARD_FACE_BOX_FRAME_ACTIVE = new Color(0.6666667f, 0.5058824f, 0.03529412f, 1f);
        CARD_FACE_BOX_CORNER_ACTIVE = new Color(1f, 0.8f, 0.2f, 1f);
        CARD_FACE_BOX_BODY_ACTIVE = new Color(0.06666667f, 0.10980392f, 0.1254902f, 1f);
    }

    /**
     * Picks a small-card color from the global deck style. ORIGIN gives the suit's background,
     * CLASSIC gives the red font for hearts and diamonds and gray for spades and clubs, and
     * COLORFUL gives the colorful suit font color. Jokers and cards without a suit get JOKER under
     * any style, and a style outside the three gives BLUE. card must not be null.
     */
    public static Color getMiniCardColor(CardData card) {
        if(!card.isJoker() && card.getSuit()!=null) {
            if(Storage.settingsDeckStyle==DeckStyle.ORIGIN) {
                return getCardBackground(card.getSuit(), DeckStyle.ORIGIN);
            } else if(Storage.settingsDeckStyle==DeckStyle.CLASSIC) {
                switch (card.getSuit()) {
                    case HEART: return HEART_FONT_CLASSIC;
                    case DIAMOND: return DIAMOND_FONT_CLASSIC;
                    case SPADE: return CLUB_AND_SPADE_CLASSIC_MINI_CARD;
                    case CLUB: return CLUB_AND_SPADE_CLASSIC_MINI_CARD;
                }
            }  else if(Storage.settingsDeckStyle==DeckStyle.COLORFUL) {
                return getCardFontColor(card.getSuit(), false, DeckStyle.COLORFUL);
            } else {
                return Color.BLUE;
            }
        } else {
            return JOKER;
        }
        // Reached only from the CLASSIC branch, when the suit matches none of the four cases.
        return Color.CYAN;
    }

    /**
     * Under ORIGIN the whole card is tinted by suit, with null meaning a joker. CLASSIC and
     * COLORFUL use one background for all suits. Any other style, and an ORIGIN suit outside the
     * four cases, fall back to CARD_CLASSIC_BG.
     */
    public static Color getCardBackground(CardSuit suit, DeckStyle deckStyle) {
        if(deckStyle==DeckStyle.ORIGIN) {
            if(suit==null) return Colors.JOKER;
            switch (suit) {
                case HEART: return HEART;
                case DIAMOND: return DIAMOND;
                case SPADE: return SPADE;
                case CLUB: return CLUB;
            }
        } else if(deckStyle==DeckStyle.CLASSIC) {
            return CARD_CLASSIC_BG;
        } else if(deckStyle==DeckStyle.COLORFUL) {
            return  CARD_COLORFUL_BG;
        }
        return CARD_CLASSIC_BG;
    }

    /**
     * isSelected matters only under ORIGIN, where the text color ignores the suit. COLORFUL and
     * any other style, including null, pick per suit from their own set; a null suit gives JOKER,
     * and a suit outside the four cases ends at ORANGE.
     */
    public static Color getCardFontColor(CardSuit suit, boolean isSelected, DeckStyle deckStyle) {
        if (deckStyle == DeckStyle.ORIGIN) {
            if (isSelected) return CARD_TEXT_SELECTED;
            else return CARD_TEXT_NORMAL;
        } else if(deckStyle==DeckStyle.COLORFUL) {
            if(suit== null) return Colors.JOKER;
            switch (suit) {
                case HEART: return HEART_FONT_COLOR;
                case DIAMOND: return DIAMOND_FONT_COLOR;
                case SPADE: return SPADE_FONT_COLOR;
                case CLUB: return CLUB_FONT_COLOR;
            }
            return Color.ORANGE;
        } else {
            if(suit== null) return Colors.JOKER;
            switch (suit) {
                case HEART: return HEART_FONT_CLASSIC;
                case DIAMOND: return DIAMOND_FONT_CLASSIC;
                case SPADE: return SPADE_FONT_CLASSIC;
                case CLUB: return CLUB_FONT_CLASSIC;
            }
        }
        return Color.ORANGE;
    }

    /**
     * Reads the global setting; CLASSIC and any unrecognized style share the classic border.
     */
    public static Color getCardBorder() {
        if(Storage.settingsDeckStyle==DeckStyle.ORIGIN) {
            return CARD_BORDER_SELECTED_ORIGIN;
        } else if(Storage.settingsDeckStyle==DeckStyle.COLORFUL) {
            return CARD_BORDER_SELECTED_COLORFUL;
        } else {
            return CARD_BORDER_SELECTED_CLASSIC;
        }
    }

    /**
     * Alpha is dropped; the array holds red, green and blue in that order.
     */
    public static float[] convertToArrayColor(Color color) {
        return new float[] { color.r, color.g, color.b };
    }

    public static void setColors(boolean isDark) {
        if(isDark==DARK) return;
    }

    /**
     * Maps percent to a hue of 100.11 * percent + 5.05 degrees, so 0 gives 5.05, at the red end, 1
     * gives 105.16, at the green end, and 0.5 gives 55.105. Values outside 0 to 1 are not clamped
     * here, and saturation and value stay fixed.
     */
    public static Color getRedGreen(float percent) {
        Color color = new Color().fromHsv(100.11f * percent + 5.05f, 0.823f, 0.85f);
        // fromHsv sets only red, green and blue, and new Color() starts with alpha 0, so without
        // this line the result would be fully transparent.
        color.a = 1f;
        return color;
    }

    /**
     * Inputs of the most recent HSLToColor call, read by getLastColorLighter. Every HSLToColor
     * call overwrites them, including those made by the random badge helpers. A lighter variant
     * must therefore be requested before the next conversion.
     */
    private static float lastH;
    private static float lastS;
    private static float lastL;
    private static float lastA;

    /**
     * Opaque shortcut; it also records alpha 1 in the shared last-input fields.
     */
    public static Color HSLToColor(float h, float s, float l) {
        return HSLToColor(h, s, l, 1f);
    }

    // HSL to RGB conversion; remembers the inputs for getLastColorLighter
    public static Color HSLToColor(float h, float s, float l, float a) {
      // Stored before converting so getLastColorLighter can rebuild the same hue, saturation and
      // alpha later.
      lastH = h;
      lastS = s;
      lastL = l;
      lastA = a;

      // c is the chroma, m shifts all channels up to reach lightness l, and x is the middle
      // component inside the current 60-degree sector. h is in degrees, and s and l run from 0 to
      // 1. Example: h=120, s=1, l=0.5 gives c=1, m=0 and x=1*(1-|(2%2)-1|)=0.
      float c = (1 - Math.abs(2 * l - 1)) * s;
      float m = l - (.5f * c);
      float x = c * (1 - Math.abs(((h / 60) % 2) - 1));

      int r = 0, g = 0, b = 0;
      // The cast applies to h before dividing, so this is an integer sector. Case 6 covers 360 up
      // to 419 and gives the same mix as case 0 at h=0. Hues whose sector falls outside 0 to 6,
      // such as 420 or -60, match no case, so r, g and b stay 0 and the result is black with the
      // given alpha. For the example above, sector 2 gives r=0, g=255, b=0.
      switch ((int)h / 60) {
        case 0:
          r = Math.round(255 * (c + m));
          g = Math.round(255 * (x + m));
          b = Math.round(255 * (0 + m));
          break;
        case 1:
          r = Math.round(255 * (x + m));
          g = Math.round(255 * (c + m));
          b = Math.round(255 * (0 + m));
          break;
        case 2:
          r = Math.round(255 * (0 + m));
          g = Math.round(255 * (c + m));
          b = Math.round(255 * (x + m));
          break;
        case 3:
          r = Math.round(255 * (0 + m));
          g = Math.round(255 * (x + m));
          b = Math.round(255 * (c + m));
          break;
        case 4:
          r = Math.round(255 * (x + m));
          g = Math.round(255 * (0 + m));
          b = Math.round(255 * (c + m));
          break;
        case 5:
        case 6:
          r = Math.round(255 * (c + m));
          g = Math.round(255 * (0 + m));
          b = Math.round(255 * (x + m));
          break;
      }
      // Keeps each channel within 0 to 255 even when s or l lie outside 0 to 1, before scaling
      // back to the 0 to 1 range Color expects.
      r = constrain(r, 0, 255);
      g = constrain(g, 0, 255);
      b = constrain(b, 0, 255);
      return new Color(r / 255f, g / 255f, b / 255f, a);
    }

    private static int constrain(int value, int min, int max) {
      if ( value < min ) {
        value = min;
      } else if ( value > max ) {
        value = max;
      }
      return value;
    }

    /**
     * MathUtils.random(36) returns an integer from 0 to 36 inclusive, so the candidates are 0, 10,
     * up to 360 degrees. The loop redraws while the hue lies strictly between 210 and 270, so 210
     * and 270 are allowed and 220 to 260 are excluded. Starting at -1 forces the first draw. 0 and
     * 360 give the same red, so red comes up with probability 2 in 32, twice as often as any other
     * hue.
     */
    private static float getH() {
        float h = -1;
        while (h < 0 || (h > 210f && h < 270f)) { // skip hues between 210 and 270
            h = 10f * MathUtils.random(36);
        }
        return h;
    }

    /**
     * Full saturation at mid lightness; like the other badge helpers, this overwrites the stored
     * last inputs.
     */
    public static Color getRandomBadgeStrip() {
        return HSLToColor(getH(), 1f, 0.5f);
    }

    /**
     * Uses the same parameters as getRandomBadgeCarousel, a random hue at lightness 0.6.
     */
    public static Color getRandomBadgeSword() {
        return HSLToColor(getH(), 1f, 0.6f);
    }

    public static Color getRandomBadgeTrapezoidTop() {
        float[] topColors = new float[]{ 0f, 270f };
        // random(0, 1) includes both ends, so each of the two hues is picked about half the time.
        int random = MathUtils.random(0, topColors.length-1);
        return HSLToColor(topColors[random], 1f, 0.45f);
    }

    public static Color getRandomBadgeTrapezoidBottom() {
        // Lower saturation and higher lightness than the strip, so the random hue comes out paler.
        return HSLToColor(getH(), 0.9f, 0.75f);
    }

    public static Color getRandomBadgeCarousel() {
        return HSLToColor(getH(), 1f, 0.6f);
    }

    public static Color getLastColorLighter() {
        // Example: after getRandomBadgeStrip returned hue 0 at s=1, l=0.5, this call gives c=0.2,
        // m=0.8 and x=0, so r=255, g=204, b=204, a pale form of the same red.
        return getLastColorLighter(0.9f);
    }

    /**
     * lightness replaces the stored lightness rather than adding to it. Before any HSLToColor
     * call the stored values are all 0, which gives a fully transparent gray.
     */
    public static Color getLastColorLighter(float lightness) {
        return Colors.HSLToColor(lastH, lastS, lightness, lastA);
    }

    /**
     * Reads the global deck style. COLORFUL uses the suit's colorful font color, so a null suit
     * gives JOKER there; ORIGIN and the other styles ignore the suit.
     */
    public static Color getSelectedCardEffectColor(CardSuit suit) {
        if(Storage.settingsDeckStyle==DeckStyle.ORIGIN) {
            return Colors.CARD_TEXT_SELECTED;
        } else if(Storage.settingsDeckStyle==DeckStyle.COLORFUL) {
            return Colors.getCardFontColor(suit, false, DeckStyle.COLORFUL);
        }  else {
            return Colors.CARD_BORDER_SELECTED_CLASSIC;
        }
    }
}
