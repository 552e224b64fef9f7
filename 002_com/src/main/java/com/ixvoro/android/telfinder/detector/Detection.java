/*
 * Carries one detector result: whether something was found, its crop region, a score, a label, an
 * optional source image and an integer code, built through create or ofError. compareTo orders
 * higher scores first.
 */
package com.ixvoro.android.telfinder.detector;

import com.ixvoro.android.telfinder.vision.geometry.CropRegion;

import org.opencv.core.Mat;

public final class Detection implements Comparable {
    public boolean found = false;
    public CropRegion box = null;
    public String label;
    public float score = 0f;
    public float rank = 0f;
    public org.opencv.core.Mat image;
    /**
     * Stays -1 until a detector calls setCode.
     */
    public int code = -1;

    public static Detection ofError(String msg) {
        Detection detection = new Detection();
        detection.setFound(false);
        detection.setLabel(msg);
        return detection;
    }

    public static Detection create(boolean found, CropRegion box, float score) {
        Detection detection = new Detection();
        detection.setFound(found);
        detection.setBox(box);
        detection.setScore(score);
        return detection;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setBox(CropRegion box) {
        this.box = box;
    }

    public void setImage(Mat image) {
        this.image = image;
    }

    public void setFound(boolean found) {
        this.found = found;
    }

    public boolean getFound() {
        return found;
    }

    public CropRegion getBox() {
        return box;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCode(){
        return code;
    }

    /**
     * Returns -1 when this score is higher, so ascending sorts put the best first. For example,
     * 0.9 against 0.5 gives a diff of 0.4 and returns -1. Equal scores, and NaN, give 0.
     */
    public int compareScore(Detection d) {
        float diff = this.score - d.score;
        if(diff < 0)
            return 1;
        else if(diff > 0)
            return -1;
        else
            return 0;
    }

    @Override
    public int compareTo(Object o) {
        // The cast is unchecked, so comparing with a non-Detection throws ClassCastException.
        return compareScore((Detection)o);
    }
}
