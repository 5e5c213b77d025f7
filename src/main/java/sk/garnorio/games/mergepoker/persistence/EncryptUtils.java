/*
 * Static front end that turns booleans, longs, ints and BigIntegers into encrypted strings through
 * one shared BasicEncryptor, using the caller's secret2 as the second key. PreferencesWrapper
 * passes the storage key as secret2. init must run before any other encrypt or decrypt call, since
 * the encryptor field is otherwise null. Encrypt failures yield an empty string. Null input,
 * decrypt failures and unparsable text are logged and yield false, 0 or BigInteger.ZERO. The IAP
 * methods return their argument unchanged.
 */
package sk.garnorio.games.mergepoker.persistence;

import java.math.BigInteger;

import sk.garnorio.games.mergepoker.utils.Log;

/**
 * Simplified version of encryption.
 * This is really not secure.
 */
public class EncryptUtils {

    private static final String SECRET = "SECRET_KEY_PLACEHOLDER";
    /**
     * Set only by init and shared by every encrypt and decrypt method here.
     */
    private static BasicEncryptor encryptor;

    public static void init() {
       encryptor = new BasicEncryptor(SECRET);
    }

    public static String encryptBoolean(Boolean value, String secret2) {
        try {
            // A null Boolean is stored as false, matching what decryptBoolean returns for null.
            if (value == null) {
                return encryptor.encrypt(Boolean.FALSE.toString(), secret2);
            }
            return encryptor.encrypt(value.toString(), secret2);
        } catch (EncryptDecryptException e) {
            // The empty string still decodes: it hex-decodes to no bytes, so decryptLong later
            // fails to parse it and returns 0, and decryptBoolean returns false.
            return "";
        }
    }

    public static String encryptLong(long value, String secret2) {
        try {
            return encryptor.encrypt(String.valueOf(value), secret2);
        } catch (EncryptDecryptException e) {
            return "";
        }
    }

    public static String encryptInteger(int value, String secret2) {
        try {
            return encryptor.encrypt(String.valueOf(value), secret2);
        } catch (EncryptDecryptException e) {
            return "";
        }
    }

    public static String encryptBigInt(BigInteger value, String secret2) {
        try {
            return encryptor.encrypt(value.toString(), secret2);
        } catch (EncryptDecryptException e) {
            return "";
        }
    }

    public static boolean decryptBoolean(String value, String secret2) {
        if (value == null) {
            Log.warn("Value for key " + secret2 + " is null, return false");
            return false;
        }
        try {
            // parseBoolean gives true only for true, in any case; any other decrypted text reads
            // as false.
            return Boolean.parseBoolean(encryptor.decrypt(value, secret2));
        } catch (EncryptDecryptException e) {
            Log.error("EncryptDecryptException for key " + secret2);
            return false;
        }
    }

    public static long decryptLong(String value, String secret2) {
        if (value == null) {
            Log.warn("Value for key " + secret2 + " is null, return 0");
            return 0L;
        }
        try {
            // Garbled or empty decrypted text fails parseLong and lands in the
            // NumberFormatException branch.
            return Long.parseLong(encryptor.decrypt(value, secret2));
        } catch (EncryptDecryptException e) {
            Log.error("EncryptDecryptException for key " + secret2);
            return 0L;
        } catch (NumberFormatException e) {
            Log.error("NumberFormatException " + e.getMessage());
            return 0L;
        }
    }

    public static int decryptInteger(String value, String secret2) {
        if (value == null) {
            Log.warn("Value for key " + secret2 + " is null, return 0");
            return 0;
        }
        try {
            return Integer.parseInt(encryptor.decrypt(value, secret2));
        } catch (EncryptDecryptException e) {
            Log.error("EncryptDecryptException for key " + secret2);
            return 0;
        } catch (NumberFormatException e) {
            Log.error("NumberFormatException " + e.getMessage());
            return 0;
        }
    }

    public static BigInteger decryptBigInt(String value, String secret2) {
        if (value == null) {
            Log.warn("Value for key " + secret2 + " is null, return 0");
            return BigInteger.ZERO;
        }
        try {
            String result = encryptor.decrypt(value, secret2);
            // Same parse fallback as decryptLong, for integers of any size.
            return new BigInteger(result);
        } catch (EncryptDecryptException e) {
            Log.error("EncryptDecryptException for key " + secret2);
            return BigInteger.ZERO;
        } catch (NumberFormatException e) {
            Log.error("NumberFormatException " + e.getMessage());
            return BigInteger.ZERO;
        }
    }

    public static String decryptIAP(String iapKey) {
        return iapKey;
    }

    public static String encryptIAP(String iapKey) {
        return iapKey;
    }
}
