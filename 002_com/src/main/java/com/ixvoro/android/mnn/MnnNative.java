/*
 * JNI bindings to the MNN inference library, loaded when the class initializes. Nets, sessions and
 * tensors are passed as long handles: a net comes from a model buffer, a session from a net, and
 * input and output tensors from both. Each call therefore needs the handles returned by the
 * earlier ones, and nativeReleaseNet ends the net.
 */
package com.ixvoro.android.mnn;

public class MnnNative {
    static {
        System.loadLibrary("MNN");
        System.loadLibrary("mnn-native");
    }

    public static native long nativeCreateNetFromBuffer(byte[] bufferByte);

    public static native long nativeCreateSession(long netHandle, int type, int thread, String[] inputExtras, String[] outputExtras);

    public static native long nativeGetSessionInput(long netHandle, long sessionHandle, String inputName);

    public static native long nativeGetSessionOutput(long netHandle, long sessionHandle, String outputName);

    public static native int nativeTensorGetData(long tensorHandle, float[] inputData);

    public static native void nativeSetInputFloatData(long netHandle, long inputHandle, float[] inputData);

    public static native void nativeReshapeTensor(long netHandle, long inputHandle, int[] dims);

    public static native int nativeReshapeSession(long netHandle, long sessionHandle);

    public static native int nativeRunSession(long netHandle, long sessionHandle);

    public static native long nativeReleaseNet(long netHandle);
}
