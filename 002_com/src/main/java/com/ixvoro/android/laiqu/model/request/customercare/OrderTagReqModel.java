/*
 * Request setting the display order of tags: each TagOrder pairs a tag id with its sorting
 * position, and the list is stored exactly as passed in.
 */
package com.ixvoro.android.laiqu.model.request.customercare;

import java.util.List;

public class OrderTagReqModel {
    public static class TagOrder{
        /**
         * 标签id
         */
        public String tagId;
        /**
         * 排序位置
         */
        public int sortingNum;
    }

    public List<TagOrder> tags;

    public OrderTagReqModel(List<TagOrder> tagOrders) {
        this.tags = tagOrders;
    }
}
