/*
 * Carries one recognition outcome: whether a barcode was read, its text, a probability and the
 * source mat, plus optional per-character probabilities, timing and a model ID. success sets the
 * flag, text and probability. failure sets only the message, leaving text null and probability 0.
 * compareTo ranks results by probability, highest first.
 */
package com.ixvoro.android.barfinder.recognition;

import org.opencv.core.Mat;

public final class BarRecognitionResult implements Comparable<BarRecognitionResult> {

    /**
     * 是否识别到条形码
     */
    public boolean recognized;

    /**
     * 识别为条形码的概率
     */
    public float probability;

    /**
     * 识别的条形码字符串
     */
    public String text;

    /**
     * 各字符出现的概率
     */
    public float[] allProbabilities;

    /**
     * 识别使用的毫秒数
     */
    public float millis;

    /**
     * 识别的原图像
     */
    public Mat srcMat;

    /**
     * 使用的模型 ID
     */
    public int model = -1;

    /**
     * 错误信息
     */
    public String errorMessage;

    /**
     * Leaves srcMat, millis, allProbabilities and model at their defaults. The ZXing recognizer
     * passes probability 1 or 0 and sets srcMat only after a real read.
     */
    public static BarRecognitionResult success(
            boolean recognized,
            String text,
            float probability) {
        BarRecognitionResult result = new BarRecognitionResult();
        result.setRecognized(recognized);
        result.setText(text);
        result.setProbability(probability);
        return result;
    }

    /**
     * Callers should test errorMessage or recognized before reading text, which stays null here.
     */
    public static BarRecognitionResult failure(String errorMessage) {
        BarRecognitionResult result = new BarRecognitionResult();
        result.setRecognized(false);
        result.setErrorMessage(errorMessage);
        return result;
    }

    public boolean isRecognized() {
        return recognized;
    }

    public void setRecognized(boolean recognized) {
        this.recognized = recognized;
    }

    public float getProbability() {
        return probability;
    }

    public void setProbability(float probability) {
        this.probability = probability;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float[] getAllProbabilities() {
        return allProbabilities;
    }

    public void setAllProbabilities(float[] allProbabilities) {
        this.allProbabilities = allProbabilities;
    }

    public float getMillis() {
        return millis;
    }

    public void setMillis(float millis) {
        this.millis = millis;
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
     * Reverses the natural order: 0.8 against 0.3 gives a positive difference and returns -1, so
     * sorting puts 0.8 first. A NaN probability compares equal to anything.
     */
    @Override
    public int compareTo(BarRecognitionResult input) {
        float diff = this.probability - input.probability;
        if (diff < 0) {
            return 1;
        } else if (diff > 0) {
            return -1;
        } else {
            return 0;
        }
    }
}
