/*
 * Serializable holder for an order id, a delivery code and a status string, attached to
 * RlszOrderInfo through its spreceiveinfo field.
 */
package com.sydelix.mobile.module.bean;

import java.io.Serializable;

/*
* 物流来了单号信息类
* */
public class RlszSpReceiveInfo implements Serializable {
    /**
     * A boxed Long, so the id can be null when absent rather than defaulting to 0.
     */
    private Long orderid; //智能柜单号
    private String deliverycode; //物流来了运单号，比如快递单号
    private String spstatuscode; //物流来了订单状态

    public Long getOrderid() {
        return orderid;
    }

    public void setOrderid(Long orderid) {
        this.orderid = orderid;
    }

    public String getDeliverycode() {
        return deliverycode;
    }

    public void setDeliverycode(String deliverycode) {
        this.deliverycode = deliverycode;
    }

    public String getSpstatuscode() {
        return spstatuscode;
    }

    public void setSpstatuscode(String spstatuscode) {
        this.spstatuscode = spstatuscode;
    }

}
