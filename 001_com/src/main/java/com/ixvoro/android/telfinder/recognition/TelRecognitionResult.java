/*
 * Holds the outcome of one phone-number recognition: the decoded digits, a recognized flag,
 * probabilities, timing, the Mat fed to the model and an error message. The failure and success
 * factories set only their own fields and leave the rest at Java defaults. The natural ordering
 * sorts results by probability, highest first.
 */
package com.ixvoro.android.telfinder.recognition;

import org.opencv.core.Mat;

public final class TelRecognitionResult implements Comparable<TelRecognitionResult> {
    public String phoneNumber;
    //是否能识别
    public boolean recognized;
    //当前识别结果的概率
    public float probability;
    //用时，单位:ms
    public float millis;
    //所有的概率
    public float[] allProbabilities;

    //src mat
    public Mat srcMat;

    //error message
    public String errorMessage;

    // 默认值
    public int model = -1;

    /**
     * Leaves phoneNumber null and probability 0 unless the caller sets them afterwards.
     */
    public static TelRecognitionResult failure(String errorMsg) {
        TelRecognitionResult ocrResult = new TelRecognitionResult();
        ocrResult.setRecognized(false);
        ocrResult.setErrorMessage(errorMsg);
        return ocrResult;
    }

    /**
     * recognized is taken as given, so a result built here may still report false, as when a
     * threshold check fails.
     */
    public static TelRecognitionResult success(boolean recognized, String phoneNumber, float probability) {
        TelRecognitionResult ocrResult = new TelRecognitionResult();
        ocrResult.setRecognized(recognized);
        ocrResult.setPhoneNumber(phoneNumber);
        ocrResult.setProbability(probability);
        return ocrResult;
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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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

    @Override
    public int compareTo(TelRecognitionResult o) {
        // Descending order by probability: with this at 0.9 and o at 0.7, diff is 0.2 and -1 puts
        // this first; a NaN difference returns 0.
        float diff = probability - o.probability;
        if (diff < 0) {
            return 1;
        } else if (diff > 0) {
            return -1;
        } else {
            return 0;
        }
    }
}
