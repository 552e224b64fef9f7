/*
 * Mutable holder for interpreter settings: thread count, NNAPI use and a half-precision flag. Both
 * shorter constructors chain into the three-argument one.
 */
package com.ixvoro.android.telfinder;

public class TfliteOptions {

    public int threadNum;

    public boolean useNNApi;

    public boolean allowFp16PrecisionForFp32;


    /**
     * Defaults to 4 threads with NNAPI and half precision both off.
     */
    public TfliteOptions() {
        this(4);
    }

    /**
     * Sets only the thread count; the two flags stay false.
     */
    public TfliteOptions(int threadNum) {
        this(threadNum, false, false);
    }

    public TfliteOptions(int threadNum, boolean useNNApi, boolean allowFp16PrecisionForFp32) {
        this.threadNum = threadNum;
        this.useNNApi = useNNApi;
        this.allowFp16PrecisionForFp32 = allowFp16PrecisionForFp32;
    }

    public int getThreadNum() {
        return threadNum;
    }

    public void setThreadNum(int threadNum) {
        this.threadNum = threadNum;
    }

    public boolean isUseNNApi() {
        return useNNApi;
    }

    public void setUseNNApi(boolean useNNApi) {
        this.useNNApi = useNNApi;
    }

    public boolean isAllowFp16PrecisionForFp32() {
        return allowFp16PrecisionForFp32;
    }

    public void setAllowFp16PrecisionForFp32(boolean allowFp16PrecisionForFp32) {
        this.allowFp16PrecisionForFp32 = allowFp16PrecisionForFp32;
    }

}
