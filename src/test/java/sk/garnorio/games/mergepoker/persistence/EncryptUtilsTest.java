/*
 * Round-trips one value of each type through EncryptUtils under a single preference key. It also
 * checks that the stored text does not show the plain number, and that a wrong key, null or
 * damaged text decrypts to zero instead of throwing. EncryptUtils is set up once through static
 * init before every test.
 */
package sk.garnorio.games.mergepoker.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import java.math.BigInteger;

public class EncryptUtilsTest {

    /**
     * A preference key's name serves as the key for encryption; the XP key is used as the wrong
     * key below.
     */
    private static final String KEY = PrefKey.CREDIT.getKey();

    @BeforeClass
    public static void init() {
        EncryptUtils.init();
    }

    @Test
    public void eachTypeComesBackUnderItsKey() {
        assertEquals(Long.MIN_VALUE, EncryptUtils.decryptLong(EncryptUtils.encryptLong(Long.MIN_VALUE, KEY), KEY));
        assertEquals(Integer.MAX_VALUE, EncryptUtils.decryptInteger(EncryptUtils.encryptInteger(Integer.MAX_VALUE, KEY), KEY));
        BigInteger credit = new BigInteger("98765432109876543210");
        assertEquals(credit, EncryptUtils.decryptBigInt(EncryptUtils.encryptBigInt(credit, KEY), KEY));
        assertTrue(EncryptUtils.decryptBoolean(EncryptUtils.encryptBoolean(true, KEY), KEY));
        // A null Boolean is stored so that it reads back as false.
        assertFalse(EncryptUtils.decryptBoolean(EncryptUtils.encryptBoolean(null, KEY), KEY));
    }

    @Test
    public void valueIsHiddenAndReadsAsZeroUnderAnotherKey() {
        String stored = EncryptUtils.encryptLong(123456789L, KEY);
        assertFalse(stored.contains("123456789"));
        // Decrypting with another key gives 0, not an exception.
        assertEquals(0L, EncryptUtils.decryptLong(stored, PrefKey.XP.getKey()));
    }

    @Test
    public void missingOrDamagedValuesReadAsZero() {
        assertEquals(0L, EncryptUtils.decryptLong(null, KEY));
        // Text that cannot be decrypted gives BigInteger.ZERO.
        assertEquals(BigInteger.ZERO, EncryptUtils.decryptBigInt("ABC", KEY));
    }

}
