/*
 * Callbacks before a connect, after a successful one, and on an error.
 */
package com.ixvoro.android.bsprinter.listener;

import com.ixvoro.android.bsprinter.common.BTError;

public interface OnConnectListener {

    void onPreConnect();

    void onPostConnect();

    void onError(BTError error);
}
