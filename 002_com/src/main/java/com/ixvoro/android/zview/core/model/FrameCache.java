/*
 * Public, mutable holder for one frame's intermediate results: OpenCV Mats, detected points, size
 * and confidence, tagged with a key and time so the frame's age can be checked.
 */
package com.ixvoro.android.zview.core.model;

import java.util.Date;

import org.opencv.core.Mat;

/**
 * 单帧缓存：
 * 用于保存单帧处理的中间数据
 */
public class FrameCache {
    public String key;
    public Date time;
    public long elapsedMs;

    public int width, height;
    public float confidence;
    public float[] points;
    public Mat rgb, grayCopy;
    public Mat mask, hsv;

    /**
     * 检查是否超出指定时间，时间或key为空时也返回true
     */
    public boolean isStale(int ms) {
        return time == null
                || key == null
                || time.getTime() + ms < new Date().getTime();
    }

    /**
     * 检查当前缓存是否超时（时间和key都不为空时）
     */
    public boolean isExpired(int ms) {
        // Unlike isStale, a missing time or key gives false here. With both set, time 3000 ms ago
        // and ms 2000, both methods give true.
        return time != null
                && key != null
                && time.getTime() + ms < new Date().getTime();
    }
}
