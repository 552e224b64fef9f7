/*
 * Runs IBTOperator.connect on AsyncTask's worker thread, with the listener callbacks made from
 * onPreExecute and onPostExecute on the main thread. A null listener is allowed and only turns the
 * callbacks off.
 */
package com.ixvoro.android.bsprinter.connect;

import android.os.AsyncTask;

import com.ixvoro.android.bsprinter.bluetooth.IBTOperator;
import com.ixvoro.android.bsprinter.common.BTError;
import com.ixvoro.android.bsprinter.listener.OnConnectListener;

/**
 * Connects to the printer off the main thread and reports to the listener on it.
 */
public class ConnectAsyncTask extends AsyncTask<Void, Void, Boolean> {

    private final String mac;
    private final IBTOperator operator;
    private final OnConnectListener listener;

    public ConnectAsyncTask(String mac, IBTOperator operator, OnConnectListener listener) {
        this.mac = mac;
        this.operator = operator;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onPreConnect();
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Blocks for the whole connection attempt; operator must be non-null.
        return operator.connect(mac);
    }

    @Override
    protected void onPostExecute(Boolean connected) {
        if (listener == null) {
            return;
        }
        // A failed connect is reported as BTError.ERROR_CONNECT, with no further detail.
        if (connected) {
            listener.onPostConnect();
        } else {
            listener.onError(BTError.ERROR_CONNECT);
        }
    }
}
