/*
 * Static facade over a single NetStateCore that must be created by init before either query.
 * isAvailable accepts any network type except -1, and isWifi accepts only type 1.
 */
package com.ixvoro.android.netstate;

import android.content.Context;

import com.ixvoro.android.netstate.core.NetStateCore;

public class NetStateManager {

    public static NetStateCore core;

    public static void init(Context context, NetStateCallback callback) {
        // A second init replaces the earlier core.
        core = new NetStateCore(context, callback);
    }

    public static boolean isAvailable() {
        if (core == null) {
            throw new NullPointerException("BestNetState not init");
        }
        return core.getNetType() != -1;
    }

    public static boolean isWifi() {
        if (core == null) {
            throw new NullPointerException("BestNetState not init");
        }
        return core.getNetType() == 1;
    }

}
