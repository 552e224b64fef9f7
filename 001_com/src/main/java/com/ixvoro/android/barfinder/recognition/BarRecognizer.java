package com.ixvoro.android.barfinder.recognition;

import org.opencv.core.Mat;

/**
 * recognize takes an already cropped barcode region. How the threshold is used depends on the
 * implementation.
 */
public interface BarRecognizer {

    /**
     * 识别输入的条形码区域
     *
     * @param barMat 条形码区域
     * @return 识别结果
     */
    BarRecognitionResult recognize(Mat barMat);

    /**
     * 释放识别模型
     */
    void release();

    /**
     * 获取识别阈值
     */
    float getProbabilityThreshold();

    /**
     * 是否加载成功模型
     *
     * @return 模型是否加载成功
     */
    boolean isModelLoaded();

    /**
     * 修改识别阈值
     */
    void setProbabilityThreshold(float probabilityThreshold);
}
