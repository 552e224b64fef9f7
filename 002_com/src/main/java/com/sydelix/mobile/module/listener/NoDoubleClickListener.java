/*
 * Subclasses handle clicks in onNoDoubleClick. onClick forwards a click only when more than
 * MIN_CLICK_DELAY_TIME ms have passed since the last forwarded one, and the first click always
 * passes because lastClickTime starts at 0.
 */
package com.sydelix.mobile.module.listener;

import android.view.View;

/**
 * A click listener that ignores a second click within one second of the last one it passed on.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Ignored clicks don't move lastClickTime, so clicks at t, t+500 and t+1200 forward the
        // first and the last.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
