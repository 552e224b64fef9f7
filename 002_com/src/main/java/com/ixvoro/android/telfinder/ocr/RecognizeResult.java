/*
 * Value object for one recognition attempt, carrying validity, text, confidence, the processed
 * image and a rank, with factories for success and failure and an ordering by confidence.
 */
package com.ixvoro.android.telfinder.ocr;

import org.opencv.core.Mat;

/**
 * Recognized result.
 */
public final class RecognizeResult implements Comparable {
    /**
     * Failure results keep the given source message and leave text null and confidence 0.
     */
    public static RecognizeResult failure(String source) {
        RecognizeResult result = new RecognizeResult();
        result.setValid(false);
        result.setSource(source);
        return result;
    }

    /**
     * Validity is passed in rather than forced true, so a result can be built as a success yet
     * still marked invalid.
     */
    public static RecognizeResult success(boolean valid, String text, float confidence) {
        RecognizeResult result = new RecognizeResult();
        result.setValid(valid);
        result.setText(text);
        result.setConfidence(confidence);
        return result;
    }

    public boolean valid;
    public float[] probabilities;
    public String text;
    public float confidence;
    public Mat image;
    public float margin;
    public String source;
    /**
     * Stays -1 until setRank is called.
     */
    public int rank = -1;

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setImage(Mat image) {
        this.image = image;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return this.valid;
    }

    public float getConfidence() {
        return this.confidence;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int compareTo(Object another) {
        return compareConfidence((RecognizeResult)another);
    }

    public float[] getProbabilities() {
        return probabilities;
    }

    public Mat getImage() {
        return this.image;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Sorts by descending confidence: 0.8 against 0.6 gives a positive difference and returns -1,
     * so 0.8 comes first.
     */
    public int compareConfidence(RecognizeResult other) {
        float value = confidence - other.confidence;
        if (value < 0) {
            return 1;
        } else if (value > 0) {
            return -1;
        }
        return 0;
    }
}
