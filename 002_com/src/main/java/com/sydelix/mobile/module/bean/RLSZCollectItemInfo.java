package com.sydelix.mobile.module.bean;

/**
 * Public fields named after the lowercase keys in the sample below.
 */
public class RLSZCollectItemInfo {
    /**
     * logisticid : null
     * itemname : 测试物品
     * itemvalue : 0.1
     * piece : 1
     */
    public String logisticid;
    public String itemname;
    public double itemvalue;
    public int piece;
}
