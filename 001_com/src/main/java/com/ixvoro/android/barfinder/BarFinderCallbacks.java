package com.ixvoro.android.barfinder;

/**
 * 条码识别回调
 */
public interface BarFinderCallbacks {

    /**
     * 模糊检测回调方法
     */
    void onBlur(BarFinderResult result);

    /**
     * 检测回调方法
     */
    void onDetected(BarFinderResult result);

    /**
     * 识别回调方法
     */
    void onRecognized(BarFinderResult result);
}
