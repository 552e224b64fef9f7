/*
 * Opens the order form with the receiver block already filled from intent extras.
 */
package com.sydelix.mobile.module.ui;

import android.content.Intent;
import android.os.Bundle;

/**
 * The order form with the receiver confirmed on the clipboard dialog (extras mEtShouxingming,
 * mEtShouhaoma, receiverProvName, receiverCityName, receiverAreaName, mEtJijianshoudizhi; the
 * remark under mCommentText, the parse's id under uuid).
 */
public class BillSimpleReceiverCopyActivity extends BillSimpleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The comment text is copied under "remark" before the parent's onCreate runs, so the
        // extra is already on the intent at that point. setReceiver is called only afterwards,
        // with the six receiver extras in the order the class comment lists them.
        if (intent.hasExtra("mCommentText")) {
            intent.putExtra("remark", intent.getStringExtra("mCommentText"));
        }
        super.onCreate(savedInstanceState);
        setReceiver(intent.getStringExtra("mEtShouxingming"), intent.getStringExtra("mEtShouhaoma"),
                intent.getStringExtra("receiverProvName"), intent.getStringExtra("receiverCityName"),
                intent.getStringExtra("receiverAreaName"), intent.getStringExtra("mEtJijianshoudizhi"));
    }
}
