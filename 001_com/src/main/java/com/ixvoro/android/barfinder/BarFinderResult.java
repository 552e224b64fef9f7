/*
 * Carries the outcome of one pass over a frame: a success flag, an optional error message, and the
 * blur, detection and recognition results of the stages that ran. BarFinder builds a fresh
 * instance for each callback through success() and fills in every stage result it has so far, so
 * the recognition callback also carries the blur and detection results. Results left unset stay
 * null.
 */
package com.ixvoro.android.barfinder;

import com.ixvoro.android.barfinder.detection.BarDetectionResult;
import com.ixvoro.android.barfinder.recognition.BarRecognitionResult;
import com.ixvoro.android.telfinder.cv.blur.BlurDetectionResult;

import java.util.List;

/**
 * 执行结果
 */
public final class BarFinderResult {

    /**
     * 是否成功
     */
    public boolean success;

    /**
     * 错误信息
     */
    public String errorMessage;

    /**
     * 模糊检测结果
     */
    public BlurDetectionResult blurResult;

    /**
     * 检测结果
     */
    public List<BarDetectionResult> detectionResults;

    /**
     * 识别结果
     */
    public BarRecognitionResult recognitionResult;


    /**
     * 构建成功的结果
     */
    public static BarFinderResult success() {
        // Only the flag is set; the result fields and errorMessage stay null until their setters
        // are called.
        BarFinderResult result = new BarFinderResult();
        result.setSuccess(true);
        return result;
    }

    /**
     * 构建失败的结果
     */
    public static BarFinderResult error(String errorMessage) {
        // The stage results stay null; only the flag and message are set.
        BarFinderResult result = new BarFinderResult();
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

    public void setBlurResult(BlurDetectionResult blurResult) {
        this.blurResult = blurResult;
    }

    public BlurDetectionResult getBlurResult() {
        return blurResult;
    }

    public List<BarDetectionResult> getDetectionResults() {
        return detectionResults;
    }

    public void setDetectionResults(List<BarDetectionResult> detectionResults) {
        this.detectionResults = detectionResults;
    }

    public BarRecognitionResult getRecognitionResult() {
        return recognitionResult;
    }

    public void setRecognitionResult(BarRecognitionResult recognitionResult) {
        this.recognitionResult = recognitionResult;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
