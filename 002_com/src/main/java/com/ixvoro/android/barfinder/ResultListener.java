package com.ixvoro.android.barfinder;

/** Callback for the stages of finding and recognizing a barcode */
public interface ResultListener {
  /**
   * All three callbacks run on the BarFinder worker thread. This one fires only when a detector is
   * set.
   */
  void onDetected(FinderResult result);

  void onCandidates(FinderResult result);

  void onRecognized(FinderResult result);
}
