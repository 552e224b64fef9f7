package com.sydelix.logistics.mobile.protocol.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Groups a list of ShippingRequest orders with an order source and three flags: print, draft and
 * deliveryCodeMode. All three flags are primitive booleans that start false, and the explicit
 * false on two of them equals the default. The orders list is null until setOrders is called, and
 * the setter keeps the caller's list reference rather than a copy.
 */
public class RlszPrintOrderDetail implements Serializable {
    private static final long serialVersionUID = 2678440541275396783L;
    private String orderSource;
    private boolean print;
    private boolean draft = false;
    private boolean deliveryCodeMode = false;
    private List<ShippingRequest> orders;

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public boolean isPrint() {
        return print;
    }

    public void setPrint(boolean print) {
        this.print = print;
    }

    public boolean isDraft() {
        return draft;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public boolean isDeliveryCodeMode() {
        return deliveryCodeMode;
    }

    public void setDeliveryCodeMode(boolean deliveryCodeMode) {
        this.deliveryCodeMode = deliveryCodeMode;
    }

    public List<ShippingRequest> getOrders() {
        return orders;
    }

    public void setOrders(List<ShippingRequest> orders) {
        this.orders = orders;
    }
}
