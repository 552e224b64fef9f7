package app.tensor;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.tensorflow.lite.Delegate;
import org.tensorflow.lite.NativeInterpreterWrapper;

/** The public interface for driving Tensorflow Lite models. */
public final class Interpreter implements AutoCloseable {
    /** An options class for controlling runtime interpreter behavior. */
    public static class Options {
        public final List<Delegate> delegates = new ArrayList<>();
        /**
         * Defaults are numThreads -1 and every Boolean null. The whole Options object goes to the
         * native wrapper unchanged.
         */
        public int numThreads = -1;
        public Boolean useNnApi;
        public Boolean useGpu;
        public Boolean useXnnpack;

    }

    public NativeInterpreterWrapper interpreter;

    /**
     * Initializes a {@code Interpreter}.
     *
     * @param modelBuffer a {@link java.nio.ByteBuffer} of  a pre-trained TensorFlow Lite model.
     * @param options interpreter options
     */
    public Interpreter(@NonNull ByteBuffer modelBuffer, Options options) {
        this.interpreter = new NativeInterpreterWrapper(modelBuffer, options);
    }


    /**
     * Runs model inference on the given inputs and outputs.
     *
     * @param inputs an array of input data.
     * @param outputs a map mapping output indices to output data.
     *
     * @throws IllegalStateException if the interpreter has already been closed.
     */
    public void run(@NonNull Object[] inputs, @NonNull Map<Integer, Object> outputs) {
        // A null wrapper means close() has already run.
        if (interpreter == null) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
        interpreter.run(inputs, outputs);
    }

    /**
     * Release resources associated with the {@code Interpreter}.
     *
     */
    @Override
    public void close() {
        if (interpreter != null) {
            interpreter.close();
            // Clearing the wrapper makes a later run() throw IllegalStateException and makes
            // repeated close() calls do nothing.
            interpreter = null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Fallback release for an Interpreter that was never closed. The finally block still runs
        // super.finalize() if close() throws.
        try {
            close();
        } finally {
            super.finalize();
        }
    }

}
