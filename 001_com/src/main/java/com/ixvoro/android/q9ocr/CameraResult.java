/*
 * Holds one camera preview frame as raw bytes with its size, plus the values OcrDecoder fills in:
 * blur rate, recognized text and OCR time. On its first call getBitmap turns the first
 * width*height bytes into a greyscale bitmap and caches it.
 */
package com.ixvoro.android.q9ocr;

import android.graphics.Bitmap;

/**
 * 摄像头预览结果
 */
public class CameraResult {
    /**
     * Kept as passed in, not copied; its first width*height bytes are read row by row as one
     * luminance byte per pixel.
     */
    public final byte[] data;
    public final int width;
    public final int height;
    public Bitmap bitmap;
    public double blurRate;
    public String text;
    public long useTime;

    public CameraResult(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public byte[] getData() {
        return this.data;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setBlurRate(double blurRate) {
        this.blurRate = blurRate;
    }

    public double getBlurRate() {
        return this.blurRate;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public long getUseTime() {
        return this.useTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Returns the cached bitmap after the first successful build. If building throws, for example
     * when data is shorter than width*height, the error is logged and null is returned, and the
     * next call tries again.
     */
    public Bitmap getBitmap() {
        try {
            if (this.bitmap == null && this.data != null) {
                byte[] rgb = this.data;
                int pixels = this.width * this.height;
                int[] colors = new int[pixels];
                int W = this.width;
                int H = this.height;
                int row_offset = 0;

                // expand each luminance byte into an opaque grey ARGB pixel
                for(int y = 0; y < H; ++y) {
                    int col_offset = y * W;

                    for(int x = 0; x < W; ++x) {
                        int grey = rgb[row_offset + x] & 255;
                        // 0xFF000000 sets full alpha, and multiplying by 0x010101 copies the byte
                        // into red, green and blue, so grey 0x80 becomes 0xFF808080.
                        colors[col_offset + x] = -16777216 | grey * 65793;
                    }

                    row_offset += W;
                }

                this.bitmap = Bitmap.createBitmap(colors, this.width, this.height, Bitmap.Config.ARGB_8888);
            }
        } catch (Throwable e) {
            CameraHelper.log(e);
        }

        return this.bitmap;
    }
}
