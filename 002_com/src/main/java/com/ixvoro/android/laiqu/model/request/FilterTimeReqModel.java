package com.ixvoro.android.laiqu.model.request;

import java.io.Serializable;

/**
 * Serializable so it can be passed inside Bundles and Intents; models that hold it rely on this.
 */
public class FilterTimeReqModel implements Serializable {
    /**
     * 1：最近7天
     * 2：最近1个月
     * 3：其它时间
     */
    public int type;//[1最近7天 2最近1个月 3其它时间]
    /**
     * timeStart and timeEnd are longs and stay 0 when unset.
     */
    public long timeStart;
    public long timeEnd;


}
