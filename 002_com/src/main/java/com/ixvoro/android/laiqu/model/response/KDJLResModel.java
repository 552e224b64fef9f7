/*
 * Response listing devices, each with an online flag, a device id and a bind time string.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

public class KDJLResModel{

    public List<Item> kdjlBoxList;

    public static class Item{
        public boolean online; //在线
        public String deviceId;
        public String bindTime;
    }

}
