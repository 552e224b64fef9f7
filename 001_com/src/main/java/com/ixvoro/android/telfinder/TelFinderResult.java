/*
 * Holds the outcome of one frame: a success flag or error message plus the blur, detection and
 * recognition results. TelFinder creates a fresh success() instance for each callback and fills in
 * only the stages reached so far, so later fields may be null.
 */
package com.ixvoro.android.telfinder;

import com.ixvoro.android.telfinder.cv.blur.BlurDetectionResult;
import com.ixvoro.android.telfinder.detection.TelDetectionResult;
import com.ixvoro.android.telfinder.recognition.TelRecognitionResult;

import java.util.List;

public final class TelFinderResult {

    /**
     * Plain mutable fields; the setters add no checks, and unset results stay null.
     */
    public boolean success;

    public String errorMessage;

    public BlurDetectionResult blurDetectionResult;

    /**
     * TelFinder passes the detector's list as returned, so it may be empty.
     */
    public List<TelDetectionResult> telDetectionResults;

    public TelRecognitionResult telRecognitionResult;

    /**
     * Sets only the flag; each stage's result is attached afterwards.
     */
    public static TelFinderResult success() {
        TelFinderResult result = new TelFinderResult();
        result.setSuccess(true);
        return result;
    }

    /**
     * Pairs a false flag with a message; none of the result fields are set.
     */
    public static TelFinderResult error(String errorMessage) {
        TelFinderResult result = new TelFinderResult();
        result.setSuccess(false);
        result.setErrorMessage(errorMessage);
        return result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBlurDetectionResult(BlurDetectionResult blurDetectionResult) {
        this.blurDetectionResult = blurDetectionResult;
    }

    public BlurDetectionResult getBlurDetectionResult() {
        return blurDetectionResult;
    }

    public List<TelDetectionResult> getTelDetectionResults() {
        return telDetectionResults;
    }

    public void setTelDetectionResults(List<TelDetectionResult> telDetectionResults) {
        this.telDetectionResults = telDetectionResults;
    }

    public TelRecognitionResult getTelRecognitionResult() {
        return telRecognitionResult;
    }

    public void setTelRecognitionResult(TelRecognitionResult telRecognitionResult) {
        this.telRecognitionResult = telRecognitionResult;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
