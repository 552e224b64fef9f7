/*
 * An immutable value: the receiver name, the code and its GlobalSearchResultType are fixed in the
 * constructor and only read back. equals is not overridden, so two instances with the same code
 * are still different objects, and a lookup or removal by instance matches only that object.
 */
package com.sydelix.mobile.module.shoppingcode;

import com.sydelix.logistics.mobile.protocol.response.order.GlobalSearchResultType;

/**
 * One scanned code in a scan list: the receiver's name, the code and what the search found it to be.
 */
public class ScanShoppingCode {
    private final String receverName;
    private final String shoppingCode;
    private final GlobalSearchResultType resultType;

    public ScanShoppingCode(String receverName, String shoppingCode, GlobalSearchResultType resultType) {
        this.receverName = receverName;
        this.shoppingCode = shoppingCode;
        this.resultType = resultType;
    }

    public String getReceverName() {
        return receverName;
    }

    public String getShoppingCode() {
        return shoppingCode;
    }

    public GlobalSearchResultType getResultType() {
        return resultType;
    }
}
