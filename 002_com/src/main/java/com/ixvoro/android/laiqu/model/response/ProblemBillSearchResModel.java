/*
 * Holds a page of problem-bill search results: a list of Details rows with a records count and a
 * total. Each row carries bill, receiver, status, timing and SMS-result data.
 */
package com.ixvoro.android.laiqu.model.response;

import com.ixvoro.android.laiqu.base.greendao.entity.Tag;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class ProblemBillSearchResModel {
    public int records;
    public int total;
    public List<Details> rows;

    /**
     * Fields map by name except customerId and hasFullPhone, which are renamed. tags is never
     * filled from JSON.
     */
    public static class Details {
        public String goodsNumber;
        public String billCode;
        public String expressCode;
        public String expressName;
        public String statusCode;
        public String receiverName;
        public String receiverPhone;
        public int instorageDays;
        public int messageResult;//0：成功；1：失败；2：无
        public long instorageTime;
        public long pickupTime;//取件时间
        public String problem;//问题件原因
        public String remark;//问题件描述
        public String problemCode;//问题件code
        /**
         * Excluded from JSON, so it stays null until code attaches Tag entities.
         */
        @JsonIgnore
        public List<Tag> tags;
        /**
         * Defaults to true, so a row whose response omits the flag is treated as true.
         */
        public boolean agencySign = true;//是否是应该签收件
        public long rejectedTime;//外部退件完成时间 ms
        /**
         * A boxed Boolean, so an absent value stays null rather than false.
         */
        public Boolean cancelSign;
        /**
         * 是否是一斑虚拟件
         */
        public int virtualBill;
        /**
         * 虚拟运单号
         */
        public String virtualNumber;
        /**
         * Pairs with messageList, which holds the per-message failure details.
         */
        public String messageType;//短信预览类型 (失败时显示)
        public List<MsgStatusModel> messageList;//短信失败详情
        //淘宝业务参数
        @JsonProperty(value = "c1")
        public String customerId;
        //是否有完整手机号（可以发送短信）
        @JsonProperty(value = "fieldB")
        public boolean hasFullPhone;
    }
}
