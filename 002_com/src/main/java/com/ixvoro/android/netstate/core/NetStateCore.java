/*
 * Turns the active network into one of four type codes and a matching name, and pushes that name
 * to a callback on every connectivity broadcast. The constructor registers the receiver at once,
 * so callbacks can arrive as soon as the object exists. Each broadcast rereads the network state
 * through getNetName instead of reading the intent's extras.
 */
package com.ixvoro.android.netstate.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixvoro.android.netstate.NetStateCallback;

/**
 * Reads the active network's type and reports each connectivity change to the callback.
 */
public class NetStateCore {

    public static final int TYPE_NONE = -1;
    public static final int TYPE_MOBILE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_OTHER = 2;

    private final Context context;
    private final NetStateCallback callback;

    public NetStateCore(Context context, NetStateCallback callback) {
        // The application context is kept so that the registered receiver holds no activity alive.
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null callback is allowed, and broadcasts then do nothing.
                if (NetStateCore.this.callback != null) {
                    NetStateCore.this.callback.onNetChanged(getNetName());
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * -1 with no connected network, 1 on Wi-Fi, 0 on mobile data, 2 on any other network.
     */
    public int getNetType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not yet connected, such as one still connecting, counts as
        // none.
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return TYPE_MOBILE;
        }
        // For example, an Ethernet network lands here as TYPE_OTHER.
        return TYPE_OTHER;
    }

    public String getNetName() {
        switch (getNetType()) {
            case TYPE_WIFI:
                return "WIFI";
            case TYPE_MOBILE:
                return "MOBILE";
            case TYPE_NONE:
                return "NONE";
            default:
                return "OTHER";
        }
    }
}
