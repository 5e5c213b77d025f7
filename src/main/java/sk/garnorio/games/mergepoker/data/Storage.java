/*
 * Keeps all persistent player progress as static fields: currency, XP and level, boosters, feature
 * unlocks, daily challenge progress, rating state and settings. load must run before anything else
 * reads these fields; it fills every field from preferences with defaults and may clear daily
 * challenges. save writes them back, guarded by a version counter. The remaining helpers change
 * the fields in memory and compute rewards, unlock levels and timers from them. Nothing is
 * persisted until save is called.
 */
package sk.garnorio.games.mergepoker.data;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import sk.garnorio.games.mergepoker.persistence.PrefKey;
import sk.garnorio.games.mergepoker.persistence.PreferencesWrapper;
import sk.garnorio.games.mergepoker.utils.BonusCard;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Feature;

public class Storage {

    public static int goldenWheel;
    public static long level;
    public static long levelAdd;
    public static long xp;
    public static long xpAdd;
    public static long points;
    public static long pointsAdd;
    public static long golds;
    public static long goldsAdd;
    public static long lastRewardDate;
    public static long lastLuckyWheelDate;
    public static int boosterBomb;
    public static int boosterSwap;
    public static int boosterJoker;
    public static int boosterBackTime;

    /**
     * A zero value means the feature is still locked; otherwise the value holds decksStarted as it
     * was when unlockNewFeature ran.
     */
    public static int featureUnlockedDoubleWin;
    public static int featureUnlockedBoosterBack;
    public static int featureUnlockedBoosterBomb;
    public static int featureUnlockedBoosterSwap;
    public static int featureUnlockedBoosterJoker;

    public static int boosterBackInGameCollected;
    public static int boosterBombInGameCollected;
    public static int boosterSwapInGameCollected;
    public static int boosterJokerInGameCollected;
    public static long decksStarted;
    public static long decksFinished;
    public static int challengeDecks;
    public static int[] challengeWins;
    public static boolean[] challengesClaimed;
    public static long challengeLastReset;

    public static long installTime;
    public static boolean privacyPolicyOK;
    public static boolean rated;
    public static long lastVisibleRateDialog;
    public static boolean settingsSound;
    public static DeckStyle settingsDeckStyle;

    public static ChallengeList challengeList;

    /**
     * Kept private so that all changes go through the credit methods; subCredit clamps the value
     * at zero.
     */
    private static BigInteger credit = BigInteger.ZERO;
    public static BigInteger creditAdd = BigInteger.ZERO;
    public static BigInteger currentDeckWins = BigInteger.ZERO;

    /**
     * The PREF_VERSION value seen at the last load or save; save compares it with the stored value
     * before writing.
     */
    private static int versionSave;
    private static int gameVersionCode = 23;

    /**
     * Each key is read with a default used when it is absent. The second argument is null for
     * scalar keys and an element index for array-like keys. The challenge arrays must be allocated
     * before resetChallengeLastResetTime runs, because that method writes into them.
     */
    public static void load() {

        PreferencesWrapper pw = new PreferencesWrapper();

        versionSave = pw.getInteger(PrefKey.PREF_VERSION, null, 0);
        credit = pw.getBigInt(PrefKey.CREDIT, null, GoldSettings.CREDIT_START_AMOUNT);

        // With the current time as the default, the first load records the install moment, and
        // save then keeps it fixed.
        installTime = pw.getLong(PrefKey.INSTALL_TIME, null, System.currentTimeMillis());
        privacyPolicyOK = pw.getBoolean(PrefKey.PRIVACY_POLICY_OK, null, false);

        xp = pw.getLong(PrefKey.XP, null, 0);
        level = pw.getLong(PrefKey.LEVEL, null, 1);

        points = pw.getLong(PrefKey.BONUS, null, 0);
        golds = pw.getLong(PrefKey.GOLDS, null, GoldSettings.GOLDS_INIT_AMOUNT);

        goldenWheel = pw.getInteger(PrefKey.GOLDEN_WHEEL, null, 0);
        boosterBomb = pw.getInteger(PrefKey.BOOSTER_BOMB, null, 0);
        boosterSwap = pw.getInteger(PrefKey.BOOSTER_SWAP, null, 0);
        boosterJoker = pw.getInteger(PrefKey.BOOSTER_JOKER, null, 0);
        boosterBackTime = pw.getInteger(PrefKey.BOOSTER_BACK_TIME, null, 0);

        featureUnlockedDoubleWin = pw.getInteger(PrefKey.FEATURE_UNLOCKED_DOUBLE_WIN, null, 0);
        featureUnlockedBoosterBack = pw.getInteger(PrefKey.FEATURE_UNLOCKED_BOOSTER_BACK, null, 0);
        featureUnlockedBoosterBomb = pw.getInteger(PrefKey.FEATURE_UNLOCKED_BOOSTER_BOMB, null, 0);
        featureUnlockedBoosterSwap = pw.getInteger(PrefKey.FEATURE_UNLOCKED_BOOSTER_SWAP, null, 0);
        featureUnlockedBoosterJoker = pw.getInteger(PrefKey.FEATURE_UNLOCKED_BOOSTER_JOKER, null, 0);

        boosterBackInGameCollected = pw.getInteger(PrefKey.BOOSTER_BACK_IN_GAME_COLLECTED, null, 0);
        boosterBombInGameCollected = pw.getInteger(PrefKey.BOOSTER_BOMB_IN_GAME_COLLECTED, null, 0);
        boosterSwapInGameCollected = pw.getInteger(PrefKey.BOOSTER_SWAP_IN_GAME_COLLECTED, null, 0);
        boosterJokerInGameCollected = pw.getInteger(PrefKey.BOOSTER_JOKER_IN_GAME_COLLECTED, null, 0);

        // Defaulting to now means a fresh install waits a full hour for free coins and a full day
        // for the lucky wheel.
        lastRewardDate = pw.getLong(PrefKey.LAST_REWARD_MILLIS, null, System.currentTimeMillis());
        lastLuckyWheelDate = pw.getLong(PrefKey.LAST_LUCKY_WHEEL_MILLIS, null, System.currentTimeMillis());

        decksStarted = pw.getLong(PrefKey.DECKS_STARTED, null, 0);
        decksFinished = pw.getLong(PrefKey.DECKS_FINISHED, null, 0);

        challengeLastReset = pw.getLong(PrefKey.CHALLENGE_LAST_RESET, null, 0);
        challengeDecks = pw.getInteger(PrefKey.CHALLENGE_DECKS, null, 0);
        // The array is sized by the enum count and indexed by getIndex, so every Win index must
        // lie below Win.values().length; the same holds for ChallengeType below.
        challengeWins = new int[Win.values().length];
        for (Win win : Win.values()) {
            challengeWins[win.getIndex()] = pw.getInteger(PrefKey.CHALLENGE_WINS, win.getIndex(), 0);
        }
        challengesClaimed = new boolean[ChallengeType.values().length];
        for (ChallengeType type : ChallengeType.values()) {
            challengesClaimed[type.getIndex()] = pw.getBoolean(PrefKey.CHALLENGE_CLAIMED, type.getIndex(), false);
        }
        // The challenge list is not read from preferences; a new one is built on every load.
        challengeList = new ChallengeList();

        resetChallengeLastResetTime();

        rated = pw.getBoolean(PrefKey.RATED, null, false);
        lastVisibleRateDialog = pw.getLong(PrefKey.LAST_VISIBLE_RATE_DIALOG, null, System.currentTimeMillis());
        settingsSound = pw.getBoolean(PrefKey.SETTINGS_SOUND, null, true);
        settingsDeckStyle = DeckStyle.getById(pw.getInteger(PrefKey.SETTINGS_DECK_STYLE, null, DeckStyle.ORIGIN.getId()));
    }

    /**
     * Finds the first 6:00 local time after the last reset and clears daily challenge progress
     * once that moment has passed. A last reset at 05:00 gives 06:00 the same day, and one at
     * 07:00 gives 06:00 the next day. A never-set value of 0 falls in 1970, so the first load
     * always resets.
     */
    private static void resetChallengeLastResetTime() {

        Calendar today = Calendar.getInstance(Locale.getDefault());
        Calendar lastReset = Calendar.getInstance(Locale.getDefault());
        lastReset.setTimeInMillis(challengeLastReset);

        // At or past 6:00 on the reset day, that day's boundary has already gone by, so the next
        // one is tomorrow.
        if (lastReset.get(Calendar.HOUR_OF_DAY) >= 6) {
            lastReset.add(Calendar.DAY_OF_YEAR, 1);
        }
        lastReset.set(Calendar.HOUR_OF_DAY, 6);
        lastReset.set(Calendar.MINUTE, 0);
        lastReset.set(Calendar.SECOND, 0);
        lastReset.set(Calendar.MILLISECOND, 0);

        if (today.after(lastReset)) {
            // Stores the actual reset moment, not the 6:00 boundary; the next boundary is computed
            // from this value.
            challengeLastReset = System.currentTimeMillis();
            challengeDecks = 0;
            for (Win win : Win.values()) {
                challengeWins[win.getIndex()] = 0;
            }
            for (ChallengeType type : ChallengeType.values()) {
                challengesClaimed[type.getIndex()] = false;
            }
            challengeList = new ChallengeList();
        }
    }

    /**
     * Works as an optimistic check. If load read version 7, save finds 7 stored, writes 8 and
     * remembers 8. A mismatch means the stored preferences changed since this process last read or
     * wrote them, and save throws before writing anything.
     */
    public static void save() {
        PreferencesWrapper pw = new PreferencesWrapper();

        int verifyPrefVersion = pw.getInteger(PrefKey.PREF_VERSION, null, 0);
        if (versionSave != verifyPrefVersion) {
            throw new RuntimeException("Incompatible versions of pref files. Saved version " + verifyPrefVersion + "; InMemory version " + versionSave);
        }
        versionSave++;
        pw.putInteger(PrefKey.PREF_VERSION, null, versionSave);
        pw.putInteger(PrefKey.GAME_VERSION_CODE, null, gameVersionCode);
        pw.putLong(PrefKey.INSTALL_TIME, null, installTime);
        pw.putBoolean(PrefKey.PRIVACY_POLICY_OK, null, privacyPolicyOK);
        pw.putBigInt(PrefKey.CREDIT, null, Storage.getCredit());
        pw.putLong(PrefKey.XP, null, xp);
        pw.putLong(PrefKey.LEVEL, null, level);
        pw.putLong(PrefKey.BONUS, null, points);
        pw.putLong(PrefKey.GOLDS, null, golds);
        pw.putInteger(PrefKey.GOLDEN_WHEEL, null, goldenWheel);
        pw.putInteger(PrefKey.BOOSTER_BOMB, null, boosterBomb);
        pw.putInteger(PrefKey.BOOSTER_SWAP, null, boosterSwap);
        pw.putInteger(PrefKey.BOOSTER_JOKER, null, boosterJoker);
        pw.putInteger(PrefKey.BOOSTER_BACK_TIME, null, boosterBackTime);
        pw.putInteger(PrefKey.FEATURE_UNLOCKED_DOUBLE_WIN, null, featureUnlockedDoubleWin);
        pw.putInteger(PrefKey.FEATURE_UNLOCKED_BOOSTER_BACK, null, featureUnlockedBoosterBack);
        pw.putInteger(PrefKey.FEATURE_UNLOCKED_BOOSTER_BOMB, null, featureUnlockedBoosterBomb);
        pw.putInteger(PrefKey.FEATURE_UNLOCKED_BOOSTER_SWAP, null, featureUnlockedBoosterSwap);
        pw.putInteger(PrefKey.FEATURE_UNLOCKED_BOOSTER_JOKER, null, featureUnlockedBoosterJoker);

        pw.putInteger(PrefKey.BOOSTER_BACK_IN_GAME_COLLECTED, null, boosterBackInGameCollected);
        pw.putInteger(PrefKey.BOOSTER_BOMB_IN_GAME_COLLECTED, null, boosterBombInGameCollected);
        pw.putInteger(PrefKey.BOOSTER_SWAP_IN_GAME_COLLECTED, null, boosterSwapInGameCollected);
        pw.putInteger(PrefKey.BOOSTER_JOKER_IN_GAME_COLLECTED, null, boosterJokerInGameCollected);
        pw.putLong(PrefKey.LAST_REWARD_MILLIS, null, lastRewardDate);
        pw.putLong(PrefKey.LAST_LUCKY_WHEEL_MILLIS, null, lastLuckyWheelDate);
        pw.putLong(PrefKey.DECKS_STARTED, null, decksStarted);
        pw.putLong(PrefKey.DECKS_FINISHED, null, decksFinished);

        pw.putLong(PrefKey.CHALLENGE_LAST_RESET, null, challengeLastReset);
        pw.putInteger(PrefKey.CHALLENGE_DECKS, null, challengeDecks);
        for (Win win : Win.values()) {
            pw.putInteger(PrefKey.CHALLENGE_WINS, win.getIndex(), challengeWins[win.getIndex()]);
        }
        for (ChallengeType type : ChallengeType.values()) {
            pw.putBoolean(PrefKey.CHALLENGE_CLAIMED, type.getIndex(), challengesClaimed[type.getIndex()]);
        }

        pw.putBoolean(PrefKey.RATED, null, rated);
        pw.putLong(PrefKey.LAST_VISIBLE_RATE_DIALOG, null, lastVisibleRateDialog);
        pw.putBoolean(PrefKey.SETTINGS_SOUND, null, settingsSound);
        pw.putInteger(PrefKey.SETTINGS_DECK_STYLE, null, settingsDeckStyle.getId());

        // Called once, after every value has been put.
        pw.flush();
    }

    /**
     * Reloading after the wipe resets every static field to its default and re-reads versionSave,
     * so the next save compares against the freshly stored value.
     */
    public static void hardReset() {
        new PreferencesWrapper().hardReset();
        Storage.load();
    }

    private static int countForToast(Booster booster, Booster addedBooster) {
        // Gives 1 only when a booster was added and it is the same booster, otherwise 0.
        if (addedBooster == null) {
            return 0;
        }
        return booster == addedBooster ? 1 : 0;
    }

    public static long getLevelUpXP() {
        // The XP needed grows linearly with the level, e.g. level 3 needs 3 × XP_LEVEL_UP_MULTI.
        return level * GoldSettings.XP_LEVEL_UP_MULTI;
    }

    // one hour
    public static long getMillsSecondsToFreeCoins() {
        // Goes negative once more than 3,600,000 ms have passed since lastRewardDate.
        return lastRewardDate + 3600000L - System.currentTimeMillis();
    }

    // one day
    public static long getMillsSecondsToLuckyWheel() {
        // Same scheme as the free-coin timer, but with 86,400,000 ms.
        return lastLuckyWheelDate + 86400000L - System.currentTimeMillis();
    }

    /**
     * Each collected card raises both the spendable booster count and its in-game collected tally;
     * null and other card types change nothing.
     */
    public static void addBoosterInGameCollected(BonusCard bc) {
        if (bc == null) {
            return;
        }
        switch (bc) {
            case BOOSTER_BOMB:
                Storage.boosterBomb++;
                Storage.boosterBombInGameCollected++;
                break;
            case BOOSTER_SWAP:
                Storage.boosterSwap++;
                Storage.boosterSwapInGameCollected++;
                break;
            case BOOSTER_JOKER:
                Storage.boosterJoker++;
                Storage.boosterJokerInGameCollected++;
                break;
            case BOOSTER_BACK:
                Storage.boosterBackTime++;
                Storage.boosterBackInGameCollected++;
                break;
            default:
                break;
        }
    }

    public static void addBoosters(Booster booster, int count) {
        // Zero or negative counts are ignored, so this method can only increase boosters.
        if (booster == null || count <= 0) {
            return;
        }
        switch (booster) {
            case BOMB:
                Storage.boosterBomb += count;
                break;
            case SWAP:
                Storage.boosterSwap += count;
                break;
            case JOKER:
                Storage.boosterJoker += count;
                break;
            case BACK:
                Storage.boosterBackTime += count;
                break;
            default:
                break;
        }
    }

    /**
     * Needs all three conditions: a level above the city number (city 0 is open from level 1),
     * credit at least the city's buy-in, and golds at least CITY_PRICE_GOLDS. Nothing is deducted
     * here.
     */
    public static boolean isCityPlayable(int cityNr) {
        return level > cityNr &&
                Storage.getCredit().compareTo(Bet.getBuyIn(cityNr)) >= 0 &&
                golds >= GoldSettings.CITY_PRICE_GOLDS;
    }

    public static boolean isCityUnlocked(int cityNr) {
        return level > cityNr;
    }

    /**
     * Coins and golds are always added. A null booster adds only those two, because addBoosters
     * ignores null.
     */
    public static void addLevelUpReward(Booster booster) {
        addCredit(getLevelUpRewardCoins());
        golds += getLevelUpRewardGolds();
        addBoosters(booster, 1);
    }

    public static long getLevelUpRewardGolds() {
        // Scales from level 2: level 2 gets the base amount, and level 5 gets the base plus 3 ×
        // GOLDS_FOR_LEVEL_UP_PLUS.
        return GoldSettings.GOLDS_FOR_LEVEL_UP + (level - 2) * GoldSettings.GOLDS_FOR_LEVEL_UP_PLUS;
    }

    public static BigInteger getLevelUpRewardCoins() {
        // Uses the same level − 2 scaling as the golds reward; the long is converted to a
        // BigInteger through its decimal string.
        return GoldSettings.COINS_FOR_LEVEL_UP
                .add(GoldSettings.COINS_FOR_LEVEL_UP_PLUS.multiply(new BigInteger(String.valueOf(level - 2))));
    }

    public static List<Booster> getBoostersForLevelUp() {
        // Returns the unlocked boosters in the fixed order BACK, BOMB, SWAP, JOKER; the list is
        // empty when none is unlocked.
        List<Booster> boostersForLevelUp = new ArrayList<>();
        if (Storage.featureUnlockedBoosterBack > 0) {
            boostersForLevelUp.add(Booster.BACK);
        }
        if (Storage.featureUnlockedBoosterBomb > 0) {
            boostersForLevelUp.add(Booster.BOMB);
        }
        if (Storage.featureUnlockedBoosterSwap > 0) {
            boostersForLevelUp.add(Booster.SWAP);
        }
        if (Storage.featureUnlockedBoosterJoker > 0) {
            boostersForLevelUp.add(Booster.JOKER);
        }
        return boostersForLevelUp;
    }

    /**
     * Unlocks at most one feature per call, checking in a fixed order, so a caller who has skipped
     * several levels must call it repeatedly. At level 5 with nothing unlocked, successive calls
     * return DOUBLE_WIN, BOOSTER_BACK, BOOSTER_BOMB, BOOSTER_SWAP, then null.
     */
    public static Feature unlockNewFeature() {
        if (Storage.level >= 2 && Storage.featureUnlockedDoubleWin == 0) {
            // Stores the deck count as the unlock marker, narrowed to int.
            Storage.featureUnlockedDoubleWin = (int) Storage.decksStarted;
            return Feature.DOUBLE_WIN;
        }
        if (Storage.level >= getBoosterUnlockLevel(Booster.BACK) && Storage.featureUnlockedBoosterBack == 0) {
            Storage.featureUnlockedBoosterBack = (int) Storage.decksStarted;
            return Feature.BOOSTER_BACK;
        }
        if (Storage.level >= getBoosterUnlockLevel(Booster.BOMB) && Storage.featureUnlockedBoosterBomb == 0) {
            Storage.featureUnlockedBoosterBomb = (int) Storage.decksStarted;
            return Feature.BOOSTER_BOMB;
        }
        if (Storage.level >= getBoosterUnlockLevel(Booster.SWAP) && Storage.featureUnlockedBoosterSwap == 0) {
            Storage.featureUnlockedBoosterSwap = (int) Storage.decksStarted;
            return Feature.BOOSTER_SWAP;
        }
        if (Storage.level >= getBoosterUnlockLevel(Booster.JOKER) && Storage.featureUnlockedBoosterJoker == 0) {
            Storage.featureUnlockedBoosterJoker = (int) Storage.decksStarted;
            return Feature.BOOSTER_JOKER;
        }
        return null;
    }

    /**
     * Counts over every Booster constant; a constant without a case in isBoosterUnlocked counts as
     * locked.
     */
    public static int boostersUnlockedCount() {
        int res = 0;
        for (Booster booster : Booster.values()) {
            if (isBoosterUnlocked(booster)) {
                res++;
            }
        }
        return res;
    }

    public static boolean isAllBoostersUnlocked() {
        return (isBoosterUnlocked(Booster.BACK) &&
                isBoosterUnlocked(Booster.BOMB) &&
                isBoosterUnlocked(Booster.SWAP) &&
                isBoosterUnlocked(Booster.JOKER));
    }

    public static boolean isBoosterUnlocked(Booster booster) {
        if (booster == null) {
            return false;
        }
        switch (booster) {
            case BOMB:
                return featureUnlockedBoosterBomb > 0;
            case SWAP:
                return featureUnlockedBoosterSwap > 0;
            case JOKER:
                return featureUnlockedBoosterJoker > 0;
            case BACK:
                return featureUnlockedBoosterBack > 0;
        }
        return false;
    }

    /**
     * Unlock levels are BACK 3, BOMB 4, SWAP 5 and JOKER 6, and any other constant gets 99. Unlike
     * isBoosterUnlocked there is no null check, so a null booster throws NullPointerException at
     * the switch.
     */
    public static int getBoosterUnlockLevel(Booster booster) {
        switch (booster) {
            case BOMB:
                return 4;
            case SWAP:
                return 5;
            case JOKER:
                return 6;
            case BACK:
                return 3;
        }
        return 99;
    }

    public static BigInteger getCredit() {
        return credit;
    }

    public static void setCredit(BigInteger credit) {
        Storage.credit = credit;
    }

    public static void addCredit(long credit) {
        // Converts the long to a BigInteger through its decimal string.
        addCredit(new BigInteger(String.valueOf(credit)));
    }

    public static void addCredit(BigInteger credit) {
        Storage.credit = Storage.credit.add(credit);
    }

    /**
     * Clamps at zero instead of going negative; for example, 50 minus 80 leaves 0.
     */
    public static void subCredit(BigInteger credit) {
        Storage.credit = Storage.credit.subtract(credit);
        if (Storage.credit.compareTo(BigInteger.ZERO) < 0) {
            Storage.credit = BigInteger.ZERO;
        }
    }
}
