/*
 * Java bridge to the native mp3lame library, which is loaded once when the class initializes.
 */
package com.ixvoro.android.laiqu.base.mp3recorder;

/**
 * mp3转换
 */
public class LameUtil {
    static {
        System.loadLibrary("mp3lame");
    }

    /**
     * Fixes the encoder quality at 7 and passes the other four arguments to init unchanged.
     */
    public static void initEncoder(int inSampleRate, int inChannelCount, int outSampleRate, int outBitrate) {
        init(inSampleRate, inChannelCount, outSampleRate, outBitrate, 7);
    }

    public static native void init(int inSampleRate, int inChannelCount, int outSampleRate, int outBitrate, int quality);

    public static native int encode(short[] buffer_l, short[] buffer_r, int samples, byte[] mp3buf);

    public static native int flush(byte[] mp3buf);
}
