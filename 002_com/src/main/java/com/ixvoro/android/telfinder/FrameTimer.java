/*
 * Renames TimeRecorder's start, stop and add methods to start, stop and record; each call forwards
 * unchanged to the inherited method.
 */
package com.ixvoro.android.telfinder;

/**
 * The frame timer of the 002 detectors and recognizers: a TimeRecorder (rolling window of the last
 * 50 samples in milliseconds) under the names these classes call it by.
 */
public class FrameTimer extends TimeRecorder {

    public FrameTimer(String name) {
        super(name);
    }

    public void start() {
        startRecord();
    }

    public void stop() {
        stopRecord();
    }

    public void record(float millis) {
        addRecord(millis);
    }
}
