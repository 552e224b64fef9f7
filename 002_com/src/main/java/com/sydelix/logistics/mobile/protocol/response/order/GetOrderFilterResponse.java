/*
 * Response supplying the option sets a client uses to filter orders, each held as a map. Order
 * sources, print results and express types are string-to-string maps, and users are a
 * string-to-Long map. The class only holds and returns the maps it is given and fills none of them
 * itself.
 */
package com.sydelix.logistics.mobile.protocol.response.order;

import com.sydelix.logistics.mobile.protocol.response.BestResponse;

import java.util.Map;

/**
 * @Description 获取订单可筛选查询项(订单来源, 打印结果)内容
 */
public class GetOrderFilterResponse extends BestResponse {

    private Map<String, String> orderSourceList;

    private Map<String,String> printResultList;

    private Map<String,String> expressTypeList;

    /**
     * Its values are Long, unlike the three String-valued maps above.
     */
    private Map<String, Long> userList;

    public Map<String, Long> getUserList() {
        return userList;
    }

    public void setUserList(Map<String, Long> userList) {
        this.userList = userList;
    }

    public Map<String, String> getPrintResultList() {
        return printResultList;
    }

    public void setPrintResultList(Map<String, String> printResultList) {
        this.printResultList = printResultList;
    }

    public Map<String, String> getOrderSourceList() {
        return orderSourceList;
    }

    public void setOrderSourceList(Map<String, String> orderSourceList) {
        this.orderSourceList = orderSourceList;
    }

    public Map<String, String> getExpressTypeList() {
        return expressTypeList;
    }

    public void setExpressTypeList(Map<String, String> expressTypeList) {
        this.expressTypeList = expressTypeList;
    }
}
