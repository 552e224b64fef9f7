/*
 * Sends a list of sort items, each with an express code, an int sorting number and a long update
 * time.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class SortCooExpReqModel {
    /**
     * Keeps the passed list itself, so later changes to that list show up here.
     */
    public SortCooExpReqModel(List<SortItem> sortList) {
        this.sortList = sortList;
    }

    public List<SortItem> sortList;

    public static class SortItem {
        public String expressCode;
        public int sortingNum;
        public long updateTime;
    }
}
