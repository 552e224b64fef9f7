/*
 * Holds the outcome of one detection: whether something was found, where, with what probability,
 * plus timing, the source image, error text and the model id. Instances come from the success or
 * error factories and are then filled through setters; compareTo ranks them by descending
 * probability, so sorting a list puts the most probable result first.
 */
package com.ixvoro.android.telfinder.detection;

import com.ixvoro.android.telfinder.cv.coordinate.Rectangle;

import org.opencv.core.Mat;

public final class TelDetectionResult implements Comparable<TelDetectionResult> {

    public boolean detected = false;
    public Rectangle location = null;
    public float probability = 0;
    public float totalMillis = 0f;
    public Mat srcMat = null;
    public String errorMessage;
    /**
     * Stays -1 until setModel is called; the detector sets it to its model type on every result
     * built from a candidate.
     */
    public int model = -1;

    public static TelDetectionResult success(boolean detected, Rectangle location, float probability) {
        TelDetectionResult result = new TelDetectionResult();
        result.setDetected(detected);
        result.setLocation(location);
        result.setProbability(probability);
        return result;
    }

    /**
     * Location stays null and probability stays 0, so callers should check the error message
     * before reading the location.
     */
    public static TelDetectionResult error(String errorMsg) {
        TelDetectionResult result = new TelDetectionResult();
        result.setDetected(false);
        result.setErrorMessage(errorMsg);
        return result;
    }

    public TelDetectionResult() {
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

    @Override
    public int compareTo(TelDetectionResult o) {
        // A lower probability here returns 1, so this sorts after o: with 0.6 against 0.9 the
        // difference is -0.3 and the result is 1; a NaN difference gives 0.
        float diff = this.probability - o.probability;
        if (diff < 0) {
            return 1;
        } else if (diff > 0) {
            return -1;
        }
        return 0;
    }
}
