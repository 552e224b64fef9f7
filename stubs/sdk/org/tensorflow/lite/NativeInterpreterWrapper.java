package org.tensorflow.lite;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.tensorflowlite.BuiltinOpResolver;
import org.bytedeco.tensorflowlite.FlatBufferModel;
import org.bytedeco.tensorflowlite.InterpreterBuilder;
import org.bytedeco.tensorflowlite.TfLiteTensor;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

import static org.bytedeco.tensorflowlite.global.tensorflowlite.kTfLiteOk;

/**
 * Stand-in for TensorFlow Lite's NativeInterpreterWrapper, the part that owns the native
 * interpreter. Here the native interpreter is bytedeco's TensorFlow Lite (org.bytedeco:tensorflow-lite,
 * natives for linux x86_64 and arm64). Inputs are direct or heap ByteBuffers or Java arrays
 * (float, int, long, byte; any nesting); outputs are filled the same way, in the tensors' order.
 */
public final class NativeInterpreterWrapper implements AutoCloseable {
    private BytePointer modelData;
    private FlatBufferModel model;
    private BuiltinOpResolver resolver;
    private org.bytedeco.tensorflowlite.Interpreter interpreter;

    /** The constructor app.tensor.Interpreter uses: its Options carry the thread count. */
    public NativeInterpreterWrapper(ByteBuffer modelBuffer, app.tensor.Interpreter.Options options) {
        this(modelBuffer, options == null ? -1 : options.numThreads);
    }

    NativeInterpreterWrapper(ByteBuffer modelBuffer, int numThreads) {
        // The bytes are copied from position 0, so any ByteBuffer works, heap buffers included.
        // TensorFlow Lite uses the buffer in place and requires a direct or mapped one in native
        // order.
        ByteBuffer src = modelBuffer.duplicate();
        src.rewind();
        byte[] bytes = new byte[src.remaining()];
        src.get(bytes);
        // The model keeps pointing into this memory, so it lives as long as the wrapper.
        modelData = new BytePointer(bytes);
        model = FlatBufferModel.BuildFromBuffer(modelData, bytes.length);
        if (model == null || model.isNull()) {
            throw new IllegalArgumentException("The model is not a valid TensorFlow Lite flatbuffer");
        }
        resolver = new BuiltinOpResolver();
        interpreter = new org.bytedeco.tensorflowlite.Interpreter((Pointer) null);
        if (new InterpreterBuilder(model, resolver).apply(interpreter) != kTfLiteOk || interpreter.isNull()) {
            throw new IllegalArgumentException("The model's interpreter could not be built");
        }
        if (numThreads > 0) {
            interpreter.SetNumThreads(numThreads);
        }
        if (interpreter.AllocateTensors() != kTfLiteOk) {
            throw new IllegalStateException("The model's tensors could not be allocated");
        }
    }

    public void run(Object[] inputs, Map<Integer, Object> outputs) {
        for (int i = 0; i < inputs.length; i++) {
            ByteBuffer tensor = tensorBytes(interpreter.input_tensor(i));
            ByteBuffer data = toBytes(inputs[i]);
            // Only the byte count is checked here. An array of another shape or element type but
            // the same size is taken as is, and a size mismatch throws. TensorFlow Lite instead
            // resizes the input tensor to the array's shape and checks the data type.
            if (data.remaining() != tensor.capacity()) {
                throw new IllegalArgumentException("Input " + i + " has " + data.remaining()
                        + " bytes, the model's input tensor " + tensor.capacity());
            }
            tensor.put(data);
        }
        if (interpreter.Invoke() != kTfLiteOk) {
            throw new IllegalStateException("The model failed to run");
        }
        for (Map.Entry<Integer, Object> output : outputs.entrySet()) {
            ByteBuffer tensor = tensorBytes(interpreter.output_tensor(output.getKey()));
            Object target = output.getValue();
            // Outputs are copied byte for byte with no shape or type check. TensorFlow Lite checks
            // each target against its output tensor.
            if (target instanceof ByteBuffer) {
                ((ByteBuffer) target).put(tensor);
            } else {
                fill(target, tensor);
            }
        }
    }

    private static ByteBuffer tensorBytes(TfLiteTensor tensor) {
        BytePointer raw = tensor.data().raw();
        return raw.capacity(tensor.bytes()).asByteBuffer().order(ByteOrder.nativeOrder());
    }

    private static ByteBuffer toBytes(Object input) {
        if (input instanceof ByteBuffer) {
            ByteBuffer b = ((ByteBuffer) input).duplicate();
            b.rewind();
            return b;
        }
        ByteBuffer out = ByteBuffer.allocate(byteCount(input)).order(ByteOrder.nativeOrder());
        write(input, out);
        out.flip();
        return out;
    }

    private static int byteCount(Object array) {
        Class<?> type = array.getClass().getComponentType();
        int n = Array.getLength(array);
        if (type.isArray()) {
            int sum = 0;
            for (int i = 0; i < n; i++) sum += byteCount(Array.get(array, i));
            return sum;
        }
        return n * elementSize(type);
    }

    private static int elementSize(Class<?> type) {
        if (type == float.class || type == int.class) return 4;
        if (type == long.class) return 8;
        if (type == byte.class) return 1;
        // Boolean and String arrays, which TensorFlow Lite accepts, fail here.
        throw new IllegalArgumentException("Unsupported element type " + type);
    }

    private static void write(Object array, ByteBuffer out) {
        if (array instanceof float[]) out.asFloatBuffer().put((float[]) array);
        else if (array instanceof int[]) out.asIntBuffer().put((int[]) array);
        else if (array instanceof long[]) out.asLongBuffer().put((long[]) array);
        else if (array instanceof byte[]) {
            out.put((byte[]) array);
            return;
        } else {
            for (int i = 0; i < Array.getLength(array); i++) write(Array.get(array, i), out);
            return;
        }
        out.position(out.position() + byteCount(array));
    }

    private static void fill(Object array, ByteBuffer in) {
        if (array instanceof float[]) in.asFloatBuffer().get((float[]) array);
        else if (array instanceof int[]) in.asIntBuffer().get((int[]) array);
        else if (array instanceof long[]) in.asLongBuffer().get((long[]) array);
        else if (array instanceof byte[]) {
            in.get((byte[]) array);
            return;
        } else {
            for (int i = 0; i < Array.getLength(array); i++) fill(Array.get(array, i), in);
            return;
        }
        in.position(in.position() + byteCount(array));
    }

    @Override
    public void close() {
        if (interpreter != null) {
            interpreter.close();
            resolver.close();
            model.close();
            modelData.close();
            interpreter = null;
        }
    }
}
