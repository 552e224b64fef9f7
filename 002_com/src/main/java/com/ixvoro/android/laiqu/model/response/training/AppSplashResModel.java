/*
 * Holds splash-screen settings: image URLs, seconds to show, allowed and already-used show counts,
 * and a timestamp the field note calls the largest in the set.
 */
package com.ixvoro.android.laiqu.model.response.training;

public class AppSplashResModel {

    /**
     * "imgUrls":["xxxx","xxxx","xxxx"],
     * "showSecond":6,
     * "showTimes":1,
     * "alreadyShowTimes":0, 展示次数
     * "timeStamp":集合中最大 时间
     */
    public String[] imgUrls;
    public int showSecond;
    public int showTimes;
    public int alreadyShowTimes;
    public long timeStamp;
}
