/*
 * Turns camera preview frames into background barcode and phone-number searches. detect builds and
 * starts the barcode finder on first use, narrows the capture region, maps it from the upright
 * screen back into the raw frame and passes the frame on. Phone detection runs on its own
 * HandlerThread, one frame at a time, guarded by telBusy. Recognized barcodes are packed into a
 * ScanResult and posted to the main thread for detectionListener, and phone detections are posted
 * to the overlay. stop tears both paths down, and the next detect builds them again.
 */
package com.ixvoro.android.zview.core;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ixvoro.android.barcode.BarcodeResult;
import com.ixvoro.android.barcode.ZXingRecognizer;
import com.ixvoro.android.barfinder.BarFinder;
import com.ixvoro.android.barfinder.FinderResult;
import com.ixvoro.android.barfinder.ResultListener;
import com.ixvoro.android.detect.DetectionResult;
import com.ixvoro.android.telfinder.DetectConfig;
import com.ixvoro.android.telfinder.cv.opencv.OpencvUtils;
import com.ixvoro.android.telfinder.detector.Detection;
import com.ixvoro.android.telfinder.detector.TfDetector;
import com.ixvoro.android.telfinder.imaging.ImageUtils2;
import com.ixvoro.android.telfinder.vision.geometry.CropRegion;
import com.ixvoro.android.zview.core.log.ZLog;
import com.ixvoro.android.zview.core.model.FrameCache;
import com.ixvoro.android.zview.core.model.ScanCache;
import com.ixvoro.android.zview.core.model.ScanResult;

import java.util.Date;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;

/**
 * ZView's engine. Each preview frame's capture region goes to the barcode finder (the Code-128
 * detector model 8 and ZXing); a barcode read is handed to detectionListener on the main thread
 * as a ScanResult. With phone detection on, the region also goes to the phone-number detector
 * (model 2), whose box the overlay shows. With half-screen detection on, only the upper half of
 * the capture region is searched.
 */
public class ZViewDetector {
    private static final String TAG = "ZViewDetector";
    /**
     * Asset names of the two detector models, passed to their create calls.
     */
    static final String BAR_MODEL = "bar_detection_model_alpha_v6.tflite";
    static final String TEL_MODEL = "tel_detection_model_2.tflite";

    public interface DetectionListener {
        void onDetected(ScanResult scanResult);
    }

    /**
     * Called on the main thread; while it is null, results are dropped.
     */
    public DetectionListener detectionListener;
    /**
     * Of these flags only needBarPic, needBarRawPic and needBarSrcPic are read, in toScanResult.
     */
    public boolean needBarPic;
    public boolean needBarRawPic;
    public boolean needBarSrcPic;
    public boolean needBlurryFullPic;
    public boolean needTelPic;
    public boolean needTelRawPic;
    public boolean needTelSrcPic;

    private final ZView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int mode;
    private boolean halfScreenEnabled;
    private boolean telDetectionEnabled;

    private BarFinder barFinder;
    private TfDetector telDetector;
    private HandlerThread telThread;
    private Handler telHandler;
    /**
     * Set on the caller's thread and cleared on the phone thread, so it is volatile.
     */
    private volatile boolean telBusy;

    public ZViewDetector(ZView view) {
        this.view = view;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setHalfScreenEnabled(Context context, boolean enabled) {
        this.halfScreenEnabled = enabled;
    }

    public void setTelDetectionEnabled(boolean enabled) {
        this.telDetectionEnabled = enabled;
    }

    /**
     * One NV21 preview frame of width x height; region is the capture region in the frame turned
     * upright by rotation (clockwise degrees). Returns at once: the frame is searched on the
     * finders' own threads, and a frame that comes while they are busy is dropped.
     */
    public synchronized void detect(byte[] data, int width, int height, int rotation, Rect region) {
        prepare();
        // A quarter turn swaps the sides: a 1280x720 frame at rotation 90 is 720x1280 upright.
        boolean turned = rotation == 90 || rotation == 270;
        int uprightW = turned ? height : width;
        int uprightH = turned ? width : height;
        Rect r = new Rect(region);
        if (halfScreenEnabled) {
            // Keeps the upper half, e.g. top 200 and height 600 give bottom 500.
            r.bottom = r.top + r.height() / 2;
        }
        // the capture region back in the frame as the camera gives it
        CropRegion upright = new CropRegion(r.exactCenterX(), r.exactCenterY(), r.width(), r.height(), uprightW, uprightH);
        // The modulo keeps rotation 0 at 0 instead of 360; rotation 90 turns back by 270.
        CropRegion inFrame = CropRegion.rotate(upright, (360 - rotation) % 360);
        barFinder.processFrame(data, width, inFrame, rotation);
        if (telDetectionEnabled) {
            detectTel(data, width, height, inFrame, rotation);
        }
    }

    private void prepare() {
        // Built once per run; stop clears it, so the next frame rebuilds it.
        if (barFinder != null) {
            return;
        }
        Context context = view.getContext();
        barFinder = new BarFinder();
        // This is the detect package's TfDetector, not the telfinder one used for phone numbers.
        barFinder.setFrameSource(com.ixvoro.android.detect.TfDetector.create(context, BAR_MODEL, 8));
        barFinder.setRecognizer(new ZXingRecognizer());
        barFinder.setResultCallback(new ResultListener() {
            // Detections and candidates are ignored; only a recognition can deliver a result.
            @Override
            public void onDetected(FinderResult result) {
            }

            @Override
            public void onCandidates(FinderResult result) {
            }

            @Override
            public void onRecognized(FinderResult result) {
                BarcodeResult barcode = result.getRecognition();
                // Only a recognition that found a barcode is delivered.
                if (barcode != null && barcode.isFound()) {
                    deliver(toScanResult(result));
                }
            }
        });
        barFinder.start();
    }

    private void detectTel(final byte[] data, final int width, final int height, final CropRegion inFrame, final int rotation) {
        // Frames that come while a phone search runs are dropped, not queued.
        if (telBusy) {
            return;
        }
        // The thread is created on the first phone frame and again after stop.
        if (telThread == null) {
            telThread = new HandlerThread(TAG);
            telThread.start();
            telHandler = new Handler(telThread.getLooper());
        }
        // Set before posting, so frames arriving from now on are dropped until the task ends.
        telBusy = true;
        telHandler.post(new Runnable() {
            @Override
            public void run() {
                Mat yuv = null;
                Mat warped = null;
                Mat gray = null;
                Mat input = null;
                try {
                    // Created on the phone thread on first use with a default DetectConfig; stop
                    // does not clear it, so it is reused after a restart.
                    if (telDetector == null) {
                        telDetector = TfDetector.create(view.getContext(), TEL_MODEL, 2, new DetectConfig());
                    }
                    yuv = ImageUtils2.yuvToMat(data, width, width, height);
                    // The region is cut out of the raw frame, turned upright and scaled to the
                    // model's input size.
                    warped = ImageUtils2.warpRotated(yuv, inFrame);
                    gray = ImageUtils2.rotate(warped, rotation);
                    input = ImageUtils2.resize(gray, telDetector.getInputWidth(), telDetector.getInputHeight());
                    List<Detection> detections = telDetector.detect(input);
                    if (!detections.isEmpty()) {
                        // Only the first detection reaches the overlay.
                        final Detection detection = detections.get(0);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ZViewOverlayView overlay = view.getOverlayView();
                                // Both checks run when the post executes on the main thread, not
                                // when the frame was searched.
                                if (view.displayDetectionResult && overlay != null) {
                                    overlay.setDetection(detection);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // A failed frame is logged and skipped; later frames still run.
                    ZLog.error(TAG, "phone number detection failed", e);
                } finally {
                    OpencvUtils.release(yuv, warped, gray, input);
                    // Cleared in finally, so an exception does not block all later phone frames.
                    telBusy = false;
                }
            }
        });
    }

    private ScanResult toScanResult(FinderResult result) {
        // onRecognized delivers only found barcodes, so barcode is not null here.
        BarcodeResult barcode = result.getRecognition();
        List<DetectionResult> candidates = result.getCandidates();
        // The first candidate supplies the region, box and score; without one, those fields stay
        // unset.
        DetectionResult candidate = candidates != null && !candidates.isEmpty() ? candidates.get(0) : null;
        // One timestamp is shared by both caches.
        Date now = new Date();

        ScanCache scanCache = new ScanCache();
        scanCache.key = barcode.getText();
        scanCache.time = now;
        scanCache.warped = barcode.getImage();

        FrameCache frameCache = new FrameCache();
        frameCache.key = barcode.getText();
        frameCache.time = now;
        // The finder's cost is truncated to whole milliseconds.
        frameCache.elapsedMs = (long) result.costMs;
        ScanResult.Score score = new ScanResult.Score();
        if (candidate != null) {
            Mat region = candidate.getImage();
            scanCache.gray = region;
            frameCache.width = region.cols();
            frameCache.height = region.rows();
            frameCache.confidence = candidate.score;
            score.score = candidate.score;
            CropRegion box = candidate.getBox();
            // Corners come from the center and size, e.g. center (100, 50), width 80 and height 20
            // give (60, 40) and (140, 60).
            float[] points = {
                    (float) (box.centerX - box.width / 2), (float) (box.centerY - box.height / 2),
                    (float) (box.centerX + box.width / 2), (float) (box.centerY + box.height / 2)};
            frameCache.points = points;
            if (needBarRawPic) {
                // A clone, so this copy does not share pixels with scanCache.gray.
                frameCache.grayCopy = region.clone();
            }
            if (needBarPic || needBarSrcPic) {
                Mat boxed = new Mat();
                // The gray region becomes three-channel so the box can be drawn in green (0, 255,
                // 0 in BGR order) with thickness 2.
                Imgproc.cvtColor(region, boxed, Imgproc.COLOR_GRAY2BGR);
                Imgproc.rectangle(boxed, new Point(points[0], points[1]), new Point(points[2], points[3]), new Scalar(0, 255, 0), 2);
                frameCache.rgb = boxed;
            }
        }

        ScanResult scanResult = new ScanResult();
        scanResult.scanCache = scanCache;
        scanResult.frameCache = frameCache;
        scanResult.score = score;
        return scanResult;
    }

    private void deliver(final ScanResult scanResult) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (detectionListener != null) {
                    detectionListener.onDetected(scanResult);
                }
            }
        });
    }

    /** Stops the finders' threads; the next frame starts them again. */
    public synchronized void stop() {
        if (barFinder != null) {
            barFinder.stop();
            barFinder = null;
        }
        if (telThread != null) {
            // quitSafely lets a phone task already posted finish, and its finally still clears
            // telBusy.
            telThread.quitSafely();
            telThread = null;
            telHandler = null;
        }
    }
}
