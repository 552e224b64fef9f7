package com.ixvoro.android.mnn;

/**
 * Stand-in for the project's MNN bindings (libMNN and libmnn-native, MnnNative), which no registry
 * serves. There is no MNN engine here to read a model with, so no net is created: every handle it
 * answers is 0 (failure) and every status non-zero, which is how the callers learn that a model
 * did not load.
 */
public class MnnNative {

    public static long nativeCreateNetFromBuffer(byte[] bufferByte) {
        return 0;
    }

    public static long nativeCreateSession(long netHandle, int type, int thread, String[] inputExtras, String[] outputExtras) {
        return 0;
    }

    public static long nativeGetSessionInput(long netHandle, long sessionHandle, String inputName) {
        return 0;
    }

    public static long nativeGetSessionOutput(long netHandle, long sessionHandle, String outputName) {
        return 0;
    }

    public static int nativeTensorGetData(long tensorHandle, float[] inputData) {
        return -1;
    }

    public static void nativeSetInputFloatData(long netHandle, long inputHandle, float[] inputData) {
    }

    public static void nativeReshapeTensor(long netHandle, long inputHandle, int[] dims) {
    }

    public static int nativeReshapeSession(long netHandle, long sessionHandle) {
        return -1;
    }

    public static int nativeRunSession(long netHandle, long sessionHandle) {
        return -1;
    }

    public static long nativeReleaseNet(long netHandle) {
        return 0;
    }
}
