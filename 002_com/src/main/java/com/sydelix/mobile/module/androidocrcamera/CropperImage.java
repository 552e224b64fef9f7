/*
 * Holds the bitmap that CropImageView.getCroppedImage hands back: either a new bitmap cut from the
 * photo, or the photo itself when there was nothing to cut.
 */
package com.sydelix.mobile.module.androidocrcamera;

import android.graphics.Bitmap;

/**
 * What the crop view cut out of the photo.
 */
public class CropperImage {

    private final Bitmap bitmap;

    public CropperImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
