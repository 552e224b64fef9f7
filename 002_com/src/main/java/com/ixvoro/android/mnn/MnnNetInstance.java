/*
 * Reads a model asset fully into memory and gives the bytes to MnnNative to obtain a net handle.
 * createSession makes sessions on that net. A Session looks up Tensor wrappers and reshapes and
 * runs itself. Session and Tensor are inner classes, so each native call passes the outer
 * netHandle as it is at the time of the call.
 */
package com.ixvoro.android.mnn;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * A net loaded from a model asset over MnnNative's handles: a session made from a Config, its
 * input and output tensors, reshape and run. Every handle belongs to the net, so the net is
 * released last.
 */
public class MnnNetInstance {
    private static final String TAG = "MnnNetInstance";

    public static class Config {
        /**
         * Defaults are four threads on the CPU forward type; saveTensors and outputTensors stay
         * null unless set.
         */
        public int numThread = 4;
        public int forwardType = MnnForwardType.FORWARD_CPU.type;
        public String[] saveTensors;
        public String[] outputTensors;
    }

    /**
     * 0 means no net and is set by release, so a second release call frees nothing.
     */
    private long netHandle;

    private MnnNetInstance(long netHandle) {
        this.netHandle = netHandle;
    }

    /** Null when the asset cannot be read or the native net cannot be made from it. */
    public static MnnNetInstance create(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies the asset in 8 KB chunks and stops once read returns a count that is not
            // above 0.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            long handle = MnnNative.nativeCreateNetFromBuffer(out.toByteArray());
            // A 0 handle from the native side means no net was built; it is logged and null is
            // returned.
            if (handle == 0) {
                Log.e(TAG, "create net failed: " + assetName);
                return null;
            }
            return new MnnNetInstance(handle);
        } catch (Throwable e) {
            Log.e(TAG, "create net failed: " + assetName, e);
            return null;
        }
    }

    public Session createSession(Config config) {
        // A null config falls back to the Config defaults.
        if (config == null) {
            config = new Config();
        }
        long session = MnnNative.nativeCreateSession(netHandle, config.forwardType, config.numThread,
                config.saveTensors, config.outputTensors);
        // A 0 handle means no session could be made, and the caller gets null.
        return session == 0 ? null : new Session(session);
    }

    public void release() {
        if (netHandle != 0) {
            MnnNative.nativeReleaseNet(netHandle);
            netHandle = 0;
        }
    }

    public class Session {
        private final long sessionHandle;

        Session(long sessionHandle) {
            this.sessionHandle = sessionHandle;
        }

        /** The named input, or the net's only input for null. */
        public Tensor getInput(String name) {
            long tensor = MnnNative.nativeGetSessionInput(netHandle, sessionHandle, name);
            return tensor == 0 ? null : new Tensor(tensor);
        }

        public Tensor getOutput(String name) {
            // Works the same way as getInput for outputs, and returns null when the native side
            // answers 0.
            long tensor = MnnNative.nativeGetSessionOutput(netHandle, sessionHandle, name);
            return tensor == 0 ? null : new Tensor(tensor);
        }

        public void reshape() {
            MnnNative.nativeReshapeSession(netHandle, sessionHandle);
        }

        public void run() {
            MnnNative.nativeRunSession(netHandle, sessionHandle);
        }

        public class Tensor {
            private final long tensorHandle;

            Tensor(long tensorHandle) {
                this.tensorHandle = tensorHandle;
            }

            public void reshape(int[] dims) {
                MnnNative.nativeReshapeTensor(netHandle, tensorHandle, dims);
            }

            public void setInputFloatData(float[] data) {
                MnnNative.nativeSetInputFloatData(netHandle, tensorHandle, data);
            }

            /** The tensor's values; asked with no array, the native call answers their count. */
            public float[] getFloatData() {
                int size = MnnNative.nativeTensorGetData(tensorHandle, null);
                // A negative count gives an empty array. Otherwise the second call fills an array
                // sized by the first; for example, a count of 1000 gives 1000 floats.
                float[] data = new float[Math.max(size, 0)];
                MnnNative.nativeTensorGetData(tensorHandle, data);
                return data;
            }
        }
    }
}
