/*
 * Serializable bean of a province name with two prices held as double, which read 0.0 until set.
 * Binary doubles can't hold most decimal amounts such as 0.1 exactly, so sums of these prices may
 * need rounding for display.
 */
package com.sydelix.logistics.mobile.protocol.entity;

import java.io.Serializable;

public class PriceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String provinceName;

    private double firstWeightPrice;

    private double additionalWeightPrice;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public double getFirstWeightPrice() {
        return firstWeightPrice;
    }

    public void setFirstWeightPrice(double firstWeightPrice) {
        this.firstWeightPrice = firstWeightPrice;
    }

    public double getAdditionalWeightPrice() {
        return additionalWeightPrice;
    }

    public void setAdditionalWeightPrice(double additionalWeightPrice) {
        this.additionalWeightPrice = additionalWeightPrice;
    }
}
