/*
 * Stage callbacks invoked on the TelFinder worker thread, each receiving a cumulative result.
 */
package com.ixvoro.android.telfinder;

public interface TelFinderCallbacks {

    void onBlurDetected(TelFinderResult result);

    void onTelDetected(TelFinderResult result);

    void onTelRecognized(TelFinderResult result);
}
