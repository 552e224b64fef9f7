/*
 * Decrypts hex text with AES and turns bytes into lower-case hex. decrypt first parses the hex
 * into bytes, then runs the cipher and reads the result as UTF-8.
 */
package com.ixvoro.android.laiqu.base.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS#5 padding) over hex text, with a 16-character key.
 */
public class CipherUtil {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * Decrypts hex-encoded cipher text and returns the UTF-8 plain text.
     */
    public static String decrypt(String key, String hexData) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key's UTF-8 bytes form the AES key, so their length must suit AES. Any failure,
            // including bad hex, comes out as an IllegalStateException.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(hexToBytes(hexData)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lower-case hex text of the bytes.
     */
    public static String bytesToString(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking after the shift undoes sign extension: byte -1 gives 15 for both nibbles, so
            // it prints as "ff".
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    private static byte[] hexToBytes(String hex) {
        // An odd-length string drops its last character, and "0aff" yields {10, -1}.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
