/*
 * Receives each decoded value with two bitmaps; the return value decides whether scanning
 * continues.
 */
package com.ixvoro.android.bscan.core.scan;

import android.graphics.Bitmap;

/**
 * Called by ScanPreview with each decoded value. Returning true pauses scanning; false asks for
 * the next frame.
 */
public interface ScanCallback {
    boolean ondecode(Object value, Bitmap decodedBitmap, Bitmap previewPicture);
}
