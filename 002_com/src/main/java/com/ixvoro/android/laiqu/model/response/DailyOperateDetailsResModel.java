/*
 * Paged list of bills with in-storage time, status, pickup type and express info.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

public class DailyOperateDetailsResModel {
    /**
     * The keys are crossed: JSON records fills total and JSON total fills records, so code reading
     * these fields has to allow for the swap.
     */
    @JsonProperty(value = "records")
    public int total;
    @JsonProperty(value = "total")
    public int records;
    public List<Details> rows;

    public static class Details {
        public String billCode;
        /**
         * 入库时间
         */
        public Date instorageTime;
        /**
         * Status name and code come from goodsStatus and goodsStatusCode, and express name and
         * code from the expressCompany keys.
         */
        @JsonProperty(value = "goodsStatus")
        public String statusName;
        @JsonProperty(value = "goodsStatusCode")
        public String statusCode; //0未入库，1已入库，2已取出，3已退回
        public String pickupType;
        public String expressLogo;
        @JsonProperty(value = "expressCompanyName")
        public String expressName;
        @JsonProperty(value = "expressCompanyCode")
        public String expressCode;
    }
}
