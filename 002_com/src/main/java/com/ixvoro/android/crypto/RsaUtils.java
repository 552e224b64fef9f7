/*
 * Encrypts a short text with a public key given as Base64 X.509 bytes and returns Base64
 * ciphertext.
 */
package com.ixvoro.android.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with a server-supplied public key (Base64 of the X.509 key), PKCS#1 v1.5 padding.
 */
public class RsaUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Encrypts the text's UTF-8 bytes with the public key; the result is Base64 and may hold line
     * breaks.
     */
    public static String encrypt(String data, String publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, getPublicKey(publicKey));
        // PKCS#1 v1.5 padding takes 11 bytes, so a 2048-bit key fits at most 245 bytes of UTF-8;
        // longer text makes doFinal throw.
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    private static PublicKey getPublicKey(String publicKey) throws Exception {
        // DEFAULT decoding skips line breaks in the key text; a key that is not valid X.509 makes
        // generatePublic throw.
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }
}
