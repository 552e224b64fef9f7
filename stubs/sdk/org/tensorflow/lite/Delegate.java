package org.tensorflow.lite;

/**
 * Stand-in for TensorFlow Lite's Delegate (org.tensorflow:tensorflow-lite). Off a device no
 * hardware delegate exists: the stand-in delegates hand out no native handle and the model runs on
 * the CPU.
 */
public interface Delegate {
    long getNativeHandle();
}
