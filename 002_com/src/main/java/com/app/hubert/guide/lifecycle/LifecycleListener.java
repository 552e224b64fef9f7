/*
 * Four no-argument lifecycle callbacks that an implementer reacts to.
 */
package com.app.hubert.guide.lifecycle;

/**
 * Receives the lifecycle callbacks that ListenerFragment and V4ListenerFragment forward.
 */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
