/*
 * Encrypts and decrypts strings with AES under a key derived from a password, passing ciphertext
 * as uppercase hex text. encrypt and decrypt derive the key the same way, so decrypt needs the
 * identical password; any exception on either path is swallowed and null is returned.
 */
package app.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    // The AES key is derived with PBKDF2 from the password, which also serves as the salt.
    public static String encrypt(String privateKey, String plainText) {
        try {
            // PBKDF2WithHmacSHA1 with 128 iterations and a 256-bit output gives a 32-byte AES key;
            // naming just "AES" leaves mode and padding to the provider default. getBytes uses the
            // platform charset, matching new String in decrypt.
            SecretKey derivedKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(privateKey.toCharArray(), privateKey.getBytes(), 128, 256));
            SecretKeySpec skeySpec = new SecretKeySpec(derivedKey.getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(plainText.getBytes());
            return bytesToHex(encrypted);
        } catch (Exception e) {
        }
        return null;
    }

    public static String decrypt(String privateKey, String cipherText) {
        try {
            SecretKey derivedKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(privateKey.toCharArray(), privateKey.getBytes(), 128, 256));
            SecretKeySpec skeySpec = new SecretKeySpec(derivedKey.getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] decrypted = cipher.doFinal(hexToBytes(cipherText));
            return new String(decrypted);
        } catch (Exception e) {
        }
        return null;
    }

    public static byte[] hexToBytes(String hexString) {
        try {
            int len = hexString.length() / 2;
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                // Reads two hex digits per byte in either case: "FF" parses to 255, and byteValue
                // turns it into -1. An odd length drops the last digit, and a non-hex pair ends in
                // null.
                result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
            }
            return result;
        } catch (Exception e) {

        }
        return null;
    }

    public static String bytesToHex(byte[] buf) {
        try {
            char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
            char[] chars = new char[2 * buf.length];
            for (int i = 0; i < buf.length; ++i) {
                // The masks remove sign extension: byte -1 gives (0xF0) >>> 4 = 15 and 0x0F = 15,
                // so it prints "FF".
                chars[2 * i] = HEX_CHARS[(buf[i] & 0xF0) >>> 4];
                chars[2 * i + 1] = HEX_CHARS[buf[i] & 0x0F];
            }
            return new String(chars);
        } catch (Exception e) {

        }
        return null;
    }
}
