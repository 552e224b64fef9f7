/*
 * Single-method listener that takes each ScanResult ZView hands on.
 */
package com.ixvoro.android.zview.core;

import com.ixvoro.android.zview.core.model.ScanResult;

/**
 * Receives ZView's scan results on the main thread. Preview shots are stopped before it runs;
 * ZView.startShotPreview resumes scanning.
 */
public interface ZViewCallback {
    void onResult(ScanResult result);
}
