/*
 * Batch request moving waybills to new shelves: each entry names a bill and its express company by
 * code, together with the new shelf number and shelf name.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class BatchMoveShelfReqModel {

    public List<BatchMoveShelf> waybills;

    public static class BatchMoveShelf {
        /**
         * 派件编号
         */
        public String billCode;
        /**
         * 快递公司编号
         */
        public String expressCode;
        /**
         * 新货架号
         */
        public String shelfNumNew;
        /**
         * 新货架名
         */
        public String shelfNameNew;
    }
}
