/*
 * Zero native handle here, unlike the library's GPU delegate.
 */
package org.tensorflow.lite.gpu;

import org.tensorflow.lite.Delegate;

import java.io.Closeable;

/**
 * Stand-in for TensorFlow Lite's GPU delegate (org.tensorflow:tensorflow-lite-gpu, Android natives
 * only). There is no GPU here: a plain delegate, the model runs on the CPU.
 */
public class GpuDelegate implements Delegate, Closeable {
    @Override
    public long getNativeHandle() {
        return 0;
    }

    @Override
    public void close() {
    }
}
