/*
 * Plain holder for one Bitmap and a list of Bitmaps.
 */
package com.ixvoro.android.verify;

import android.graphics.Bitmap;

import java.util.List;

public class VerifyImages {

    public Bitmap bitmap;

    public List<Bitmap> bitmaps;

}
