/*
 * Request removing waybills from custom interception, each identified only by its express company
 * and bill number.
 */
package com.ixvoro.android.laiqu.model.request.customintercept;

import java.util.List;

public class DeleteCusIntcptBillReqModel {
    public static class ReqItem {

        //快递公司
        public String expressCode;
        //快递单号
        public String billCode;
    }
    public  List<ReqItem> data;
}
