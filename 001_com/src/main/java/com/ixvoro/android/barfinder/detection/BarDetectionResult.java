/*
 * Carries one detection outcome: whether a barcode was found, its box, score, source frame and the
 * model ID. success fills the detection fields, while error fills only the message and leaves
 * location null and probability 0. Callers should check errorMessage or detected before reading
 * location. compareTo orders results by probability, highest first.
 */
package com.ixvoro.android.barfinder.detection;

import com.ixvoro.android.telfinder.cv.coordinate.Rectangle;

import org.opencv.core.Mat;

/**
 * 图片检测结果
 */
public class BarDetectionResult implements Comparable<BarDetectionResult> {

    /**
     * 是否检测到条形码
     */
    public boolean detected = false;

    /**
     * 检测到的条码区域
     */
    public Rectangle location = null;

    /**
     * 检测为条形码的概率
     */
    public float probability = 0F;

    /**
     * 总耗时
     */
    public float totalMillis = 0F;

    /**
     * 处理的原图像
     */
    public Mat srcMat;

    /**
     * 错误信息
     */
    public String errorMessage;

    /**
     * 使用的模型ID
     */
    public int model = -1;

    /**
     * Does not set srcMat, totalMillis or model; TfliteBarDetector sets srcMat and model
     * afterwards. detected may be false with a real location, which is how a below-threshold
     * candidate is reported.
     */
    public static BarDetectionResult success(boolean detected, Rectangle location,
                                             float probability) {
        BarDetectionResult result = new BarDetectionResult();
        result.setDetected(detected);
        result.setLocation(location);
        result.setProbability(probability);
        return result;
    }

    public static BarDetectionResult error(String errorMessage) {
        BarDetectionResult result = new BarDetectionResult();
        result.setDetected(false);
        result.setErrorMessage(errorMessage);
        return result;
    }

    public boolean isDetected() {
        return detected;
    }

    public void setDetected(boolean detected) {
        this.detected = detected;
    }

    public Rectangle getLocation() {
        return location;
    }

    public void setLocation(Rectangle location) {
        this.location = location;
    }

    public float getProbability() {
        return probability;
    }

    public void setProbability(float probability) {
        this.probability = probability;
    }

    public float getTotalMillis() {
        return totalMillis;
    }

    public void setTotalMillis(float totalMillis) {
        this.totalMillis = totalMillis;
    }

    public Mat getSrcMat() {
        return srcMat;
    }

    public void setSrcMat(Mat srcMat) {
        this.srcMat = srcMat;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    /**
     * Reverses the natural order so Collections.sort puts the most probable result first: for 0.9
     * against 0.4 the difference 0.5 is positive and returns -1. A NaN probability fails both
     * tests and compares equal to anything.
     */
    @Override
    public int compareTo(BarDetectionResult input) {
        float compare = this.probability - input.probability;
        if (compare < 0) {
            return 1;
        } else if (compare > 0) {
            return -1;
        } else {
            return 0;
        }
    }
}
