/*
 * Reduces bitmaps in size: compress round-trips through JPEG bytes to lower quality, and scale
 * shrinks dimensions. Both return new bitmaps, except when scale finds the bitmap already fits.
 */
package com.ixvoro.android.laiqu.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap size and quality helpers.
 */
public class ImageUtils {

    private static final int QUALITY = 80;

    /**
     * The bitmap re-encoded as a JPEG of quality 80.
     */
    public static Bitmap compress(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Shrinks the bitmap to fit within width x height, keeping its aspect ratio; a bitmap that
     * already fits is returned as it is.
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        // The smaller ratio makes both sides fit: a 2000x1000 bitmap into 1000x1000 gives min(0.5,
        // 1.0) = 0.5, so 1000x500.
        float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (ratio >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                Math.round(bitmap.getHeight() * ratio), true);
    }
}
