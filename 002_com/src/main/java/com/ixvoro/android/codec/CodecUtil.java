/*
 * Decodes Base64 text; bad input makes Base64.decode throw IllegalArgumentException.
 */
package com.ixvoro.android.codec;

import android.util.Base64;

/**
 * Text transport encoding of binary data sent by the server (Base64).
 */
public class CodecUtil {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
