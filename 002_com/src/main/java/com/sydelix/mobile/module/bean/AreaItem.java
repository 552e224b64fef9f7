/*
 * Pairs a fixed price-list entry with a mutable selection flag, so a list screen can toggle check
 * without touching the PriceInfo.
 */
package com.sydelix.mobile.module.bean;

import com.sydelix.logistics.mobile.protocol.entity.PriceInfo;

/**
 * A province of the price list and whether it is chosen.
 */
public class AreaItem {

    private boolean check;

    private PriceInfo area;

    public AreaItem(boolean check, PriceInfo area) {
        this.check = check;
        this.area = area;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public PriceInfo getArea() {
        return area;
    }
}
