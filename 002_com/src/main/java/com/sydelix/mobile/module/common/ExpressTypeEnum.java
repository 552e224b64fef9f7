/*
 * Maps the numeric expressType codes 0 to 4 to special business types and their display names.
 */
package com.sydelix.mobile.module.common;

/**
 * 特殊业务类型: the code is the order's expressType.
 */
public enum ExpressTypeEnum {
    NORMAL(0, "普通面单"),
    FREIGHT(1, "到付"),
    INSURANCE(2, "保价"),
    COD(3, "代收货款"),
    RECEIPT(4, "签回单");

    private final int code;
    private final String name;

    ExpressTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * A linear search over the five values; an unknown code gives null rather than throwing.
     * Taking an int leaves the inherited valueOf(String) available alongside it.
     */
    public static ExpressTypeEnum valueOf(int code) {
        for (ExpressTypeEnum type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
