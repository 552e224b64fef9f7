package com.ixvoro.android.zview.core.model;

/**
 * 扫码结果，主要包含三部分：
 * 1. {@link ScanCache} 扫码缓存
 * 2. {@link FrameCache} 单帧处理中间数据
 * 3. {@link Score} 扫码分值
 */
public class ScanResult {
    /**
     * Each part stays null until assigned; nothing here fills them in.
     */
    public ScanCache scanCache;
    public FrameCache frameCache;
    public Score score;

    /**
     * 分值
     */
    public static class Score {
        /**
         * 扫码分值
         */
        public float score;
    }
}
