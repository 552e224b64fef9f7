package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for TensorFlow Lite's Interpreter (org.tensorflow:tensorflow-lite, whose natives are
 * Android-only). The model runs for real through bytedeco's TensorFlow Lite build
 * (NativeInterpreterWrapper), which loads on linux x86_64 and arm64.
 */
public final class Interpreter implements AutoCloseable {

    public static class Options {
        int numThreads = -1;
        final List<Delegate> delegates = new ArrayList<>();

        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }

        public Options addDelegate(Delegate delegate) {
            delegates.add(delegate);
            return this;
        }
    }

    private NativeInterpreterWrapper wrapper;

    public Interpreter(ByteBuffer model, Options options) {
        // Only the thread count reaches the native interpreter. Delegates added to Options are
        // dropped here, while TensorFlow Lite applies them.
        wrapper = new NativeInterpreterWrapper(model, options == null ? -1 : options.numThreads);
    }

    public void run(Object input, Object output) {
        Map<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, output);
        runForMultipleInputsOutputs(new Object[]{input}, outputs);
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        if (wrapper == null) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
        wrapper.run(inputs, outputs);
    }

    @Override
    public void close() {
        if (wrapper != null) {
            wrapper.close();
            wrapper = null;
        }
    }
}
