/*
 * Reuses BillSimpleActivity's whole form and only swaps the title. This works because
 * super.onCreate sets the default title first.
 */
package com.sydelix.mobile.module.ui;

import android.os.Bundle;

import com.sydelix.mobile.module.utils.Title;

/**
 * 普通寄件 ("jijian" = "normal"): the order form with every field typed by hand.
 */
public class BillNormalActivity extends BillSimpleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Title.setTitle(this, "普通寄件");
    }
}
