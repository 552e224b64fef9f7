/*
 * Contract for a barcode detector: callers load a model, check isModelLoaded, pass grayscale mats
 * to detect, which is declared non-null and returns a list of results, and call release when
 * finished.
 */
package com.ixvoro.android.barfinder.detection;

import androidx.annotation.NonNull;

import java.util.List;

import org.opencv.core.Mat;

public interface BarDetector {

    /**
     * 返回检测器的输入图片宽度
     */
    int getInputWidth();

    /**
     * 返回检测器的输入图片高度
     */
    int getInputHeight();

    /**
     * 获取检测阈值
     */
    float getProbabilityThreshold();

    /**
     * 修改检测阈值
     */
    void setProbabilityThreshold(float probabilityThreshold);

    /**
     * 是否正确加载模型
     */
    boolean isModelLoaded();

    /**
     * 检测输入的 toDetectMat（请提前转换为灰度图）
     *
     * @return 检测结果
     */
    @NonNull
    List<BarDetectionResult> detect(Mat toDetectMat);

    /**
     * 释放模型
     */
    void release();
}
