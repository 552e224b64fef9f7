package com.sydelix.logistics.mobile.protocol.entity;

import java.io.Serializable;

/**
 * Holds three request values for a print call, courier_code, outer_mall_id and
 * first_outer_ordersn, as a serializable bean. The accessors keep the underscores, so bean
 * introspection yields property names identical to the snake_case fields, and mappers that work
 * from getters use these as keys.
 */
public class RlszPddPrintRequestVO implements Serializable {
    private static final long serialVersionUID = -7429198613984409595L;
    private String courier_code;
    private String outer_mall_id;
    private String first_outer_ordersn;

    public String getCourier_code() {
        return courier_code;
    }

    public void setCourier_code(String courier_code) {
        this.courier_code = courier_code;
    }

    public String getOuter_mall_id() {
        return outer_mall_id;
    }

    public void setOuter_mall_id(String outer_mall_id) {
        this.outer_mall_id = outer_mall_id;
    }

    public String getFirst_outer_ordersn() {
        return first_outer_ordersn;
    }

    public void setFirst_outer_ordersn(String first_outer_ordersn) {
        this.first_outer_ordersn = first_outer_ordersn;
    }
}
