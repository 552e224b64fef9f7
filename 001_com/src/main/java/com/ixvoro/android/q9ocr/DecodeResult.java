/*
 * Groups the frames used for one decode: result is the chosen frame that supplies the text and
 * bitmap, and results holds the frames whose OCR times getDecodeTime adds up. Both getters return
 * null while result is unset.
 */
package com.ixvoro.android.q9ocr;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 摄像头预览解码结果
 */
public class DecodeResult {
    public CameraResult result;
    public final List<CameraResult> results = new ArrayList<>();

    public DecodeResult() {
    }

    public String getText() {
        CameraResult current = this.result;
        return current == null ? null : current.getText();
    }

    public long getDecodeCount() {
        return (long)this.results.size();
    }

    /**
     * Sums under the list's lock; an empty list gives 0.
     */
    public long getDecodeTime() {
        synchronized(this.results) {
            long sum = 0L;

            for (CameraResult result : this.results) {
                sum += result.getUseTime();
            }

            return sum;
        }
    }

    public Bitmap getBitmap() {
        CameraResult current = this.result;
        return current == null ? null : current.getBitmap();
    }


}
