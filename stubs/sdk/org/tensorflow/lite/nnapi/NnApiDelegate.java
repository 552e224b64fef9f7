/*
 * Zero native handle here, unlike the library's NNAPI delegate.
 */
package org.tensorflow.lite.nnapi;

import org.tensorflow.lite.Delegate;

import java.io.Closeable;

/**
 * Stand-in for TensorFlow Lite's NNAPI delegate: NNAPI is an Android service and does not exist
 * here. A plain delegate, the model runs on the CPU.
 */
public class NnApiDelegate implements Delegate, Closeable {
    @Override
    public long getNativeHandle() {
        return 0;
    }

    @Override
    public void close() {
    }
}
