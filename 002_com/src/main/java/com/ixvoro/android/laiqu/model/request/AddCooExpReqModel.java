/*
 * Request body wrapping a list of entries, each an express code with a long update time, supplied
 * through the constructor.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class AddCooExpReqModel {
    public List<AddItem> addList;

    public AddCooExpReqModel(List<AddItem> addList) {
        this.addList = addList;
    }

    public static class AddItem {
        public String expressCode;
        public long updateTime;
    }
}
