/*
 * Checked exception, with no message, thrown when BasicEncryptor encryption or decryption fails.
 */
package sk.garnorio.games.mergepoker.persistence;

public class EncryptDecryptException extends Exception {
}
