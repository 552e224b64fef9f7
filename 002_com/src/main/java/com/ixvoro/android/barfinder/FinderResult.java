/*
 * Mutable holder passed to ResultListener at each stage and filled in stage order: barResult, then
 * candidates, then recognition and costMs. Fields that a stage has not reached stay null, and
 * costMs stays 0.
 */
package com.ixvoro.android.barfinder;

import com.ixvoro.android.barcode.BarcodeResult;
import com.ixvoro.android.detect.DetectionResult;
import com.ixvoro.android.telfinder.core.bar.BarResult;

import java.util.List;

public final class FinderResult {
  public boolean success;
  public BarResult barResult;
  public List<DetectionResult> candidates;
  public BarcodeResult recognition;
  public float costMs;

  public BarResult getBarResult() {
    return barResult;
  }

  public List<DetectionResult> getCandidates() {
    return candidates;
  }

  public BarcodeResult getRecognition() {
    return recognition;
  }

  public void setCostMs(float costMs) {
    this.costMs = costMs;
  }

  public void setRecognition(BarcodeResult recognition) {
    this.recognition = recognition;
  }

  public void setBarResult(BarResult barResult) {
    this.barResult = barResult;
  }

  public void setCandidates(List<DetectionResult> candidates) {
    this.candidates = candidates;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  /**
   * Every result starts with success set to true. BarFinder builds a new one for each callback and
   * does not change it afterwards.
   */
  public static FinderResult create() {
    FinderResult result = new FinderResult();
    result.setSuccess(true);
    return result;
  }
}
