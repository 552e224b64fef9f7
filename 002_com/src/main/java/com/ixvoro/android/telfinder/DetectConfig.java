package com.ixvoro.android.telfinder;

import org.tensorflow.lite.Interpreter;

/**
 * Loading options of the 002 TFLite detectors and recognizers: the TfliteOptions (4 threads,
 * NNAPI off) plus the GPU delegate switch, and the interpreter options they make.
 */
public class DetectConfig extends TfliteOptions {

    public boolean useGpu;

    public boolean isUseGpu() {
        return useGpu;
    }

    public void setUseGpu(boolean useGpu) {
        this.useGpu = useGpu;
    }

    /** True when the NNAPI delegate is asked for. */
    public boolean isAccelerated() {
        return useNNApi;
    }

    public Interpreter.Options getInterpreterOptions() {
        return new Interpreter.Options().setNumThreads(threadNum);
    }
}
