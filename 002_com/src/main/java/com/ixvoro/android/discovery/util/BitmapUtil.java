/*
 * Bitmap encoding, and a first-letter check used to group sort keys.
 */
package com.ixvoro.android.discovery.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * The bitmap as PNG bytes; the bitmap is recycled afterwards when needRecycle is set.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // The bytes are already in the stream here; after recycling, the caller must not draw
            // or read bmp again.
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * True when the text starts with a Latin letter.
     */
    public static boolean startsWithLetter(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        char c = text.charAt(0);
        // Only ASCII letters count: "Zhang" gives true, "张" or "1a" false.
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }
}
