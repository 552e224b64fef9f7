/*
 * Holds one camera frame together with the blur score, decode time and phone number found for it.
 * toBitmap turns the frame into a grayscale bitmap from the first width*height bytes and caches
 * the result. If the bytes are missing or the conversion fails, it returns null.
 */
package com.ixvoro.android.q9ocr;

import android.graphics.Bitmap;

/**
 * 单帧解码的数据缓存
 */

public class FrameBuffer {
    public final byte[] data;
    public final int width;
    public final int height;
    /**
     * Set by PhoneOcrDecoder from the native blur measure; -1 when that measure failed.
     */
    public double blurScore;
    public long decodeTime;
    public String phoneNumber;
    public Bitmap bitmap;

    public FrameBuffer(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public void setBlurScore(double blurScore) {
        this.blurScore = blurScore;
    }

    public void setDecodeTime(long decodeTime) {
        this.decodeTime = decodeTime;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public double getBlurScore() {
        return blurScore;
    }

    public long getDecodeTime() {
        return decodeTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Bitmap toBitmap() {
        try {
            if (null == bitmap && data != null) {
                final int[] colors = new int[width * height];
                int yIndex = 0;
                for (int j = 0; j < height; j++) {
                    int rIndex = j * width;
                    for (int i = 0; i < width; i++) {
                        // Copies the byte into red, green and blue with opaque alpha: a byte 0x80
                        // becomes 0xff808080. The mask stops negative bytes from sign-extending.
                        colors[rIndex + i] = 0xff000000 | (data[yIndex + i] & 0xff) * 0x00010101;
                    }
                    yIndex += width;
                }
                bitmap = Bitmap.createBitmap(colors, this.width, this.height, Bitmap.Config.ARGB_8888);
            }
        } catch (Throwable e) {
            // The error is logged and the cached bitmap, possibly still null, is returned.
            CameraLogger.logError(e);
        }

        return bitmap;
    }
}
