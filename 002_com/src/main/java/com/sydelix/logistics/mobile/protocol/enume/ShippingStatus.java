/*
 * Enumerates order states and gives each a Chinese display label, which getName returns.
 */
package com.sydelix.logistics.mobile.protocol.enume;

/**
 * 订单状态
 */
public enum ShippingStatus {
    ALL("全部"),
    DRAFT("草稿"),
    NEWDRAFT("新订单"),
    NEEDDELIVERYCODE("待绑快单"),
    NOMESSAGE("信息不全"),
    BOUND("已绑定");

    /**
     * This label is separate from name(), which still returns the constant's identifier.
     */
    private final String name;

    ShippingStatus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
