package com.ixvoro.lib.stats;

/**
 * Holds one day's usage counters as filled in by CallCountStore.getCountData, with the average
 * derived there. toString prints all four fields.
 */
public class CountData {
    public int netCallCount = 0;//当日调用数
    public int totalCharCount = 0;//当日播放合成文本总字符数
    public int netCharCount = 0;//当日调用合成的字符数
    public int netCharCountAverage = 0;//当日单次调用平均字符数

    @Override
    public String toString() {
        return "CountData{" +
                ", netCallCount=" + netCallCount +
                ", totalCharCount=" + totalCharCount +
                ", netCharCount=" + netCharCount +
                ", netCharCountAverage=" + netCharCountAverage +
                '}';
    }
}
