/*
 * A screen implements this to receive the ScanShoppingCode whose row's delete control was tapped.
 */
package com.sydelix.mobile.module.interfaces;

import com.sydelix.mobile.module.shoppingcode.ScanShoppingCode;

/**
 * What a list row hands to its screen: the delete tap on a scanned shopping code.
 */
public interface OnListItemClickListener {

    void onCheckShoppingCodeDelete(ScanShoppingCode scanShoppingCode);
}
