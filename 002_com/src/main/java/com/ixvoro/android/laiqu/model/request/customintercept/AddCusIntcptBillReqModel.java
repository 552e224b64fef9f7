/*
 * Request adding waybills to custom interception; each item gives a bill and its express company,
 * its interception tags and a creation time.
 */
package com.ixvoro.android.laiqu.model.request.customintercept;

import java.util.List;

public class AddCusIntcptBillReqModel {
    public static class ReqItem {
        //拦截标签
        public List<String> interceptList;
        //快递公司
        public String expressCode;
        //快递单号
        public String billCode;
        //创建时间
        public long createTime;
    }

    public List<ReqItem> data;
}
