/*
 * Public, mutable holder for a scan's intermediate Mats (contours, gray, binary, warped), tagged
 * with a key and time so callers can test how old it is.
 */
package com.ixvoro.android.zview.core.model;

import com.google.zxing.Result;

import java.util.Date;

import org.opencv.core.Mat;

/**
 * 扫码缓存：
 * 用于保存扫码流程中的中间数据，并可检查是否超时
 */
public class ScanCache {
    public String key;
    public Date time;
    public long timeoutMs;

    @Deprecated
    public Result qrResult;

    public Mat contours;
    public Mat gray;
    public Mat binary;
    public Mat warped;

    /**
     * 检查当前对象是否超出指定时间
     *
     * @param ms 指定时间
     * @return true表示已超出或时间、key为空，false表示没超出
     */
    public boolean isStale(int ms) {
        // Example: with time set 5000 ms ago and ms 3000, time + 3000 is earlier than now, so the
        // result is true; with ms 8000 it is false.
        return time == null
                || key == null
                || time.getTime() + ms < new Date().getTime();
    }

    /**
     * 检查当前缓存是否超时（时间和key都不为空时）
     */
    public boolean isExpired(int ms) {
        // Uses the same age test as isStale, but a null time or key reports false instead of true.
        return time != null
                && key != null
                && time.getTime() + ms < new Date().getTime();
    }
}
