/*
 * Turns short strings into hex text and back with a time-seeded Random and two repeating keys.
 * encrypt places the value's bytes, in order, among 32 random filler letters from WASTE, XORs that
 * block with the constructor secret and the per-call secret2, and hex-encodes it. decrypt
 * hex-decodes, XORs again with the same keys, which undoes the first XOR, and drops every filler
 * byte. A value survives the round trip only if it has at most 32 bytes and contains none of the
 * WASTE characters. Both directions return their input unchanged when Debug.PLAIN_PERSISTENCE is
 * set.
 */
package sk.garnorio.games.mergepoker.persistence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import sk.garnorio.games.mergepoker.utils.Debug;
import sk.garnorio.games.mergepoker.utils.Log;

public class BasicEncryptor {

    /**
     * Filler alphabet. removeWaste drops every byte found here, so digits, '-' and the letters of
     * true and false pass through, but these letters in a value would be lost.
     */
    private final static String WASTE = "qdghjkzxcvyiobpwnmQDGHJKZXCVYIOBPWNM";

    private final byte[] secret;
    private Random random = new Random(new Date().getTime());
    final protected static char[] hexArray = "0123456789ABCDEF".toCharArray();

    public BasicEncryptor(String secret) {
        this.secret = secret.getBytes();
    }

    private String bytesToHexString(byte[] bytes){
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking stops sign extension: byte -1 becomes 255 and gives F then F. Unmasked, v
            // >>> 4 would index far past the table.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    private byte[] hexStringToBytes(String hexString) {
        // Reads two hex digits per byte, e.g. 4F gives 4 << 4 plus 15 = 79. An odd length throws
        // on the last charAt, which decrypt reports as EncryptDecryptException.
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i+1), 16));
        }
        return data;
    }

    public String encrypt(String value, String secret2) throws EncryptDecryptException {

        if (Debug.PLAIN_PERSISTENCE) {
            return value;
        }

        try {
            String result = new String(addWasteAndDoXor(value.getBytes(), secret2.getBytes()));
            return bytesToHexString(result.getBytes());
        } catch (Exception e) {
            throw new EncryptDecryptException();
        }
    }

    public String decrypt(String value, String secret2) throws EncryptDecryptException {
        if (Debug.PLAIN_PERSISTENCE) {
            return value;
        }

        try {
            byte[] bytes = hexStringToBytes(value);
            return new String(doXorAndRemoveWaste(bytes, secret2.getBytes()));
        } catch (Exception e) {
            throw new EncryptDecryptException();
        }
    }

    private byte[] doXorAndRemoveWaste(byte[] value, byte[] secret2) {
        byte[] xored = xor(value, secret2);
        return removeWaste(xored);
    }

    private byte[] addWasteAndDoXor(byte[] value, byte[] secret2) {
        byte[] withWaste = addWaste(value);
        byte[] xored = xor(withWaste, secret2);
        return xored;
    }

    /**
     * Key positions wrap independently: with a 3-byte secret and a 5-byte secret2, byte 7 uses
     * secret[1] and secret2[2]. XORing twice with the same keys restores the input.
     */
    public byte[] xor(byte[] value, byte[] secret2) {
        Log.debug("Doing XOR for value: " + new String(value));
        Log.debug("Doing XOR for secret2: " + new String(secret2));
        byte[] res = new byte[value.length];
        int secretIndex = 0;
        int secret2Index = 0;
        for (int i = 0; i < value.length; i++) {
            res[i] = (byte) (value[i] ^ secret[secretIndex] ^ secret2[secret2Index]);

            secretIndex++;
            secret2Index++;
            if (secretIndex >= secret.length) {
                secretIndex = 0;
            }
            if (secret2Index >= secret2.length) {
                secret2Index = 0;
            }
        }

        Log.debug("Doing XOR result: " + new String(res));
        return res;
    }

    private byte[] removeWaste(byte[] value) {
        List<Byte> resultList = new ArrayList<Byte>();
        for (byte b : value) {
            if(!WASTE.contains(new String(new byte[] {b}))) {
                resultList.add(b);
            }
        }
        byte[] result = new byte[resultList.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = resultList.get(i);
        }
        Log.debug("Removed waste: " + new String(result));

        return result;
    }

    // Places the value bytes, in order, at random positions among 32 random waste characters.
    private byte[] addWaste(byte[] value) {
        // The block is always 32 bytes, so every ciphertext is 64 hex characters whatever the
        // value's length.
        byte[] result = new byte[32];

        for (int i = 0; i < result.length; i++) {
            result[i] = WASTE.getBytes()[random.nextInt(WASTE.getBytes().length)];
        }

        Set<Integer> randomPosToSet = new HashSet<Integer>();

        // The set keeps positions distinct, and the loop ends only once value.length of them are
        // drawn, which needs a value of at most 32 bytes.
        while (randomPosToSet.size() < value.length) {
            randomPosToSet.add(random.nextInt(32));
        }

        List<Integer> sortedPositions = new ArrayList<Integer>(randomPosToSet);
        // Sorting keeps byte order: value 12 with positions {20, 5} puts 1 at 5 and 2 at 20, so
        // removeWaste reads them back as 12.
        Collections.sort(sortedPositions);

        for (int i = 0; i < value.length; i++) {
            result[sortedPositions.get(i)] = value[i];
        }

        Log.debug("---------------------------------------");
        Log.debug("Adding waste");
        Log.debug("Before: " + new String(value));
        Log.debug("After:  " + new String(result));

        return result;
    }

}
