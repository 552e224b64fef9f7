/*
 * Callbacks for an operation's success or its BTError failure.
 */
package com.ixvoro.android.bsprinter.listener;

import com.ixvoro.android.bsprinter.common.BTError;

public interface OnResultListener {

    void onSuccess();

    void onError(BTError error);
}
