/*
 * Holds a phone-book lookup: summary fields for one receiver plus a list of per-parcel items. The
 * top-level counts are strings, not numbers.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

public class PhoneBookResModel {

    /**
     * These three values arrive as strings, so anyone doing arithmetic on them must parse them
     * first.
     */
    public String customerReject;// 客户拒取
    public String waitTake;  // 异常件待取
    public String hasTake; // 已取出
    public String goodsStatus; // 快件状态
    public String mobile;
    public String receiverName;
    public String receiverAddress;
    public boolean cancelSign;
    public String billCode;
    public String expressCode;

    /**
     * Each item repeats the receiver and bill fields for one parcel and adds goodsNumber and
     * remark.
     */
    public List<PhoneBookItem> list;

    /**
     * Static so a JSON mapper can build it without an outer instance.
     */
    public static class PhoneBookItem {
        public boolean cancelSign;
        public String billCode;
        public String goodsNumber;
        public String receiverName;
        public String receiverAddress;
        public String mobile;
        public String remark;
        public String expressCode;
        public String goodsStatus;
    }

}
