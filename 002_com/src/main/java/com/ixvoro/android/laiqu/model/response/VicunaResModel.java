/*
 * Holds a timestamp and a list of receivers with a count for each.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

public class VicunaResModel {
    public long timeStamp;

    public List<Item> data;

    /**
     * Holds one receiver's name, phone and count.
     */
    public static class Item {
        public String receiverName;
        public String receiverPhone;
        public int count;

    }
}
