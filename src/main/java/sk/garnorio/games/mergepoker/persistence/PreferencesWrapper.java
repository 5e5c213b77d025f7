/*
 * Stores numeric and boolean settings in a libGDX Preferences file, each as a string produced by
 * EncryptUtils. Every accessor builds a storage name from a PrefKey plus an optional index and
 * passes that same name as secret2, so a value only decrypts under the key it was written to. Puts
 * only stage values; flush must be called to write them to disk, while hardReset clears and writes
 * at once.
 */
package sk.garnorio.games.mergepoker.persistence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.math.BigInteger;

import sk.garnorio.games.mergepoker.utils.Debug;
import sk.garnorio.games.mergepoker.utils.Log;

public class PreferencesWrapper {

    /**
     * Marker that getString returns for a missing key, so the getters can tell an absent entry
     * from a stored one.
     */
    private static final String DEF_STRING_VALUE = "DEF_STRING_VALUE_0";

    private Preferences preferences;


    public PreferencesWrapper() {
        // Plain mode uses a separate file, so plain and encrypted data stay apart.
        if (Debug.PLAIN_PERSISTENCE) {
            preferences = Gdx.app.getPreferences("mergepoker_plain.xml");
        } else {
            preferences = Gdx.app.getPreferences("WEZIFBHSDU.xml");
        }
    }

    public void flush() {
        preferences.flush();
    }

    public void hardReset() {
        preferences.clear();
        preferences.flush();
    }

    /**
     * With index 3, CREDIT becomes its storage name followed by 3, or CREDIT3 in plain mode. A
     * null index leaves the name alone, and indexed entries of one PrefKey get distinct keys.
     */
    private String getKey(PrefKey key, Integer index) {
        String mKey = key.getKey();

        if (Debug.PLAIN_PERSISTENCE) {
            mKey = key.name();
        }

        return index != null ? mKey + index : mKey;
    }

    public void putBoolean(PrefKey key, Integer index, boolean value) {
        final String mKey = getKey(key, index);
        preferences.putString(mKey, EncryptUtils.encryptBoolean(value, mKey));
    }

    public void putLong(PrefKey key, Integer index, long value) {
        final String mKey = getKey(key, index);
        preferences.putString(mKey, EncryptUtils.encryptLong(value, mKey));
    }

    public void putInteger(PrefKey key, Integer index, int value) {
        final String mKey = getKey(key, index);
        preferences.putString(mKey, EncryptUtils.encryptInteger(value, mKey));
    }

    public void putBigInt(PrefKey key, Integer index, BigInteger value) {
        final String mKey = getKey(key, index);
        preferences.putString(mKey, EncryptUtils.encryptBigInt(value, mKey));
    }

    public boolean getBoolean(PrefKey key, Integer index, boolean defaultValue) {
        final String mKey = getKey(key, index);
        final String value = preferences.getString(mKey, DEF_STRING_VALUE);
        // Only a missing key returns the default. A stored value that can't be decrypted goes on
        // to EncryptUtils, which returns false, 0 or zero rather than defaultValue.
        if (DEF_STRING_VALUE.equals(value)) {
            Log.warn("Value for key " + mKey + " is empty, return " + defaultValue);
            return defaultValue;
        }
        return EncryptUtils.decryptBoolean(value, mKey);
    }

    public long getLong(PrefKey key, Integer index, long defaultValue) {
        final String mKey = getKey(key, index);
        final String value = preferences.getString(mKey, DEF_STRING_VALUE);
        if (DEF_STRING_VALUE.equals(value)) {
            Log.warn("Value for key " + mKey + " is empty, return " + defaultValue);
            return defaultValue;
        }
        return EncryptUtils.decryptLong(value, mKey);
    }

    public int getInteger(PrefKey key, Integer index, int defaultValue) {
        final String mKey = getKey(key, index);
        final String value = preferences.getString(mKey, DEF_STRING_VALUE);
        if (DEF_STRING_VALUE.equals(value)) {
            Log.warn("Value for key " + mKey + " is empty, return " + defaultValue);
            return defaultValue;
        }
        return EncryptUtils.decryptInteger(value, mKey);
    }

    public BigInteger getBigInt(PrefKey key, Integer index, BigInteger defaultValue) {
        final String mKey = getKey(key, index);
        final String value = preferences.getString(mKey, DEF_STRING_VALUE);
        if (DEF_STRING_VALUE.equals(value)) {
            Log.warn("Value for key " + mKey + " is empty, return " + defaultValue);
            return defaultValue;
        }
        return EncryptUtils.decryptBigInt(value, mKey);
    }
}
