/*
 * Lifecycle adapter that calls FloatManager.onAny on the ON_ANY pass. If a MethodCallsLogger is
 * given, it first decides whether the call goes ahead. Passes for specific events return without
 * calling anything.
 */
package com.ixvoro.android.floatlibrary;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * 生命周期事件转发给 FloatManager.onAny。
 */

public class FloatManager_LifecycleAdapter implements GeneratedAdapter {

    final FloatManager mReceiver;

    FloatManager_LifecycleAdapter(FloatManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            if (!hasLogger || logger.approveCall("onAny", 4)) {
                mReceiver.onAny(owner, event);
            }
            return;
        }

    }
}
