/*
 * Turns the asynchronous BarFinder pipeline into a blocking per-frame decoder. create wires a
 * TfDetector loaded from the bundled detection model as the frame source and a ZXing recognizer;
 * decodeFrame then feeds one frame, waits on lock until a listener callback signals or one second
 * passes, and copies the candidate image, barcode image and text out of latestResult. The listener
 * callbacks store their outcome in latestResult and notify lock to release the waiting caller.
 */
package com.ixvoro.android.bscan.decoder.barfinder;

import android.content.Context;

import com.ixvoro.android.bscan.core.decoder.DecodeResult;
import com.ixvoro.android.bscan.core.decoder.Decoder;
import com.ixvoro.android.bscan.core.log.Logger;
import com.ixvoro.android.barfinder.BarFinder;
import com.ixvoro.android.barfinder.FinderResult;
import com.ixvoro.android.barfinder.ResultListener;
import com.ixvoro.android.barcode.BarcodeResult;
import com.ixvoro.android.barcode.Recognizer;
import com.ixvoro.android.barcode.ZXingRecognizer;
import com.ixvoro.android.detect.DetectionResult;
import com.ixvoro.android.detect.Detector;
import com.ixvoro.android.detect.TfDetector;

import java.util.List;

public class BarFinderDecoder implements Decoder {

    private final Object lock = new Object();

    private BarFinder detector;
    private FinderResult latestResult = null;

    /**
     * Both setters must run before decodeFrame; create calls them with the detection engine and
     * the ZXing recognizer.
     */
    public static BarFinderDecoder create(Context context) {
        BarFinderDecoder decoder = new BarFinderDecoder();
        Detector detectionEngine = TfDetector.create(context,
                "bar_detection_model_alpha_v6.tflite", 8);
        decoder.setDetectorListener(detectionEngine);
        Recognizer recognizerEngine = new ZXingRecognizer();
        decoder.setRecognizerListener(recognizerEngine);
        return decoder;
    }

    private BarFinderDecoder() {
        detector = new BarFinder();
        detector.setResultCallback(new ResultListener() {

            @Override
            public void onDetected(FinderResult result) {
                // Only a valid bar result ends the wait here; otherwise decodeFrame keeps waiting
                // for a later callback or the timeout.
                if (result.getBarResult().isValid()) {
                    Logger.info("BarFinderDecoder", "onBlur: false");
                    latestResult = result;
                    synchronized (lock) {
                        lock.notify();
                    }
                }
                Logger.info("BarFinderDecoder", "onBlur: true");
            }

            @Override
            public void onCandidates(FinderResult result) {
                // No candidates means nothing to decode, so the empty result is stored and the
                // wait ends at once.
                if (result.getCandidates().isEmpty()) {
                    Logger.info("BarFinderDecoder", "onDetected: empty");
                    latestResult = result;
                    synchronized (lock) {
                        lock.notify();
                    }
                    return;
                }
                DetectionResult best = (DetectionResult) result.getCandidates().get(0);
                // When the top candidate is not found the wait ends without storing this result,
                // so decodeFrame sees no result and returns an empty value.
                if (!best.isFound()) {
                    Logger.info("BarFinderDecoder", "onDetected: false");
                    synchronized (lock) {
                        lock.notify();
                    }
                }
                Logger.info("BarFinderDecoder", "onDetected: true");
            }

            @Override
            public void onRecognized(FinderResult result) {
                Logger.info("BarFinderDecoder", "onRecognized: " + result.getRecognition().isFound());
                // Recognition settles the frame whether or not a barcode was found, so this always
                // stores the result and wakes the caller.
                latestResult = result;
                synchronized (lock) {
                    lock.notify();
                }
            }
        });
    }

    /**
     * Installs the given detector as the finder's frame source.
     */
    public void setDetectorListener(Detector detector) {
        this.detector.setFrameSource(detector);
    }

    public void setRecognizerListener(Recognizer recognizer) {
        this.detector.setRecognizer(recognizer);
    }

    @Override
    public DecodeResult decodeFrame(byte[] data, int width, int height) {
        DecodeResult result = new DecodeResult();
        synchronized (lock) {
            // value starts as "", so callers get an empty string rather than null when no
            // recognition arrives.
            result.value = "";
            // Starting and feeding inside the lock means a callback that finishes quickly blocks
            // on lock until wait releases it, so its notify cannot be lost before the wait begins.
            detector.start();
            detector.feedFrame(data, 0, width, height, 0);
            try {
                // wait up to one second for a result from the listener
                lock.wait(1000);
                // latestResult stays null after a timeout or a not-found candidate, leaving value
                // as "" and mat and region unset.
                if (null != latestResult) {
                    List<DetectionResult> candidates = latestResult.getCandidates();
                    // Only the first candidate is used; for a recognition of "ABC" the result gets
                    // that candidate's image as mat, the barcode image as region and "ABC" as
                    // value.
                    DetectionResult detectionResult = (candidates != null && !candidates.isEmpty())
                            ? candidates.get(0) : null;
                    if (null != detectionResult) {
                        result.mat = detectionResult.getImage();
                    }
                    BarcodeResult barcodeResult = latestResult.getRecognition();
                    if (null != barcodeResult) {
                        result.region = barcodeResult.getImage();
                        result.value = barcodeResult.getText();
                    }
                }
            } catch (InterruptedException e) {
                Logger.warn("BarFinderDecoder", e.getMessage());
            }
        }
        // The finder is stopped and latestResult cleared after every frame, so one frame's result
        // never carries into the next call. stop waits for the worker, which may still be about to
        // notify lock, so it runs once lock is released.
        detector.stop();
        latestResult = null;
        return result;
    }
}
