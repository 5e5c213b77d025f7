/*
 * Writes values through PreferencesWrapper, flushes them, and reads them back with a new instance,
 * so the stored preferences are tested rather than anything held in the writing object.
 * GameHarness.gdx must set up libGDX before EncryptUtils.init. hardReset runs before every test so
 * no test sees another's values.
 */
package sk.garnorio.games.mergepoker.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.math.BigInteger;

import sk.garnorio.games.mergepoker.GameHarness;

public class PreferencesWrapperTest {

    @BeforeClass
    public static void gdx() {
        GameHarness.gdx();
        EncryptUtils.init();
    }

    @Before
    public void empty() {
        new PreferencesWrapper().hardReset();
    }

    @Test
    public void valuesComeBackEncryptedUnderTheirKeyAndIndex() {
        PreferencesWrapper pw = new PreferencesWrapper();
        pw.putLong(PrefKey.XP, null, 1234567890123L);
        pw.putInteger(PrefKey.CHALLENGE_WINS, 3, 7);
        pw.putBigInt(PrefKey.CREDIT, null, new BigInteger("98765432109876543210"));
        pw.putBoolean(PrefKey.RATED, null, true);
        pw.flush();

        PreferencesWrapper read = new PreferencesWrapper();
        assertEquals(1234567890123L, read.getLong(PrefKey.XP, null, 0));
        assertEquals(7, read.getInteger(PrefKey.CHALLENGE_WINS, 3, 0));
        assertEquals(-1, read.getInteger(PrefKey.CHALLENGE_WINS, 4, -1));
        assertEquals(new BigInteger("98765432109876543210"), read.getBigInt(PrefKey.CREDIT, null, BigInteger.ZERO));
        assertTrue(read.getBoolean(PrefKey.RATED, null, false));

        // Reads the raw preferences file directly to show that the stored XP text is neither empty
        // nor the plain digits.
        String stored = Gdx.app.getPreferences("WEZIFBHSDU.xml").getString(PrefKey.XP.getKey());
        assertFalse(stored.isEmpty() || stored.contains("1234567890123"));
    }

    @Test
    public void hardResetBringsTheDefaultsBack() {
        PreferencesWrapper pw = new PreferencesWrapper();
        pw.putBoolean(PrefKey.SETTINGS_SOUND, null, false);
        pw.flush();
        pw.hardReset();

        // After hardReset, the sound setting no longer reads as the stored false.
        assertTrue(new PreferencesWrapper().getBoolean(PrefKey.SETTINGS_SOUND, null, true));
    }

}
