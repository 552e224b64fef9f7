/*
 * Receives the outcome of a read, either a result object or a BTError.
 */
package com.ixvoro.android.bsprinter.listener;

import com.ixvoro.android.bsprinter.common.BTError;

public interface OnReadingListener {

    void onResult(Object result);

    void onError(BTError error);
}
