/*
 * Runs a per-frame image pipeline on one background HandlerThread: a YUV frame is turned into
 * gray, cropped, resized to the detector's input size and rotated upright. The stages that follow
 * are optional blur detection, tel detection, optional angle correction, an optional length check
 * and recognition, with progress reported through TelFinderCallbacks. Only one frame is in flight
 * at a time: the processing flag makes feed drop new frames until the worker clears it on each of
 * its return paths. start must be called and a detector and recognizer set before feed does any
 * work.
 */
package com.ixvoro.android.telfinder;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.ixvoro.android.telfinder.cv.angle.AngleDetector;
import com.ixvoro.android.telfinder.cv.blur.BlurDetectionResult;
import com.ixvoro.android.telfinder.cv.blur.BlurDetector;
import com.ixvoro.android.telfinder.cv.coordinate.Rectangle;
import com.ixvoro.android.telfinder.cv.opencv.OpencvUtils;
import com.ixvoro.android.telfinder.detection.TelDetectionResult;
import com.ixvoro.android.telfinder.detection.TelDetector;
import com.ixvoro.android.telfinder.recognition.TelRecognitionResult;
import com.ixvoro.android.telfinder.recognition.TelRecognizer;
import com.ixvoro.android.telfinder.recognition.check.LengthCheckResult;
import com.ixvoro.android.telfinder.recognition.check.TfliteLengthChecker;

import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.RotatedRect;
import org.opencv.core.Size;

public final class TelFinder {

    /**
     * Detector input size, copied in setTelDetector; each frame is resized to it (width and height
     * swapped for 90/270 rotations) before rotation.
     */
    public int inputWidth;

    public int inputHeight;

    public BlurDetector blurDetector;

    public TelDetector telDetector;

    public AngleDetector angleDetector;

    public TelRecognizer telRecognizer;

    public TfliteLengthChecker lengthChecker;

    public TelFinderCallbacks callbacks;

    public HandlerThread handlerThread;

    public Handler handler;


    /**
     * True between start and stop; feed and runOnHandler refuse work while it is false.
     */
    public boolean started = false;

    /**
     * Set by feed when a frame is accepted, cleared by the worker on each return path or by
     * runOnHandler when the post is refused; while true, feed drops frames.
     */
    public boolean processing = false;

    /**
     * Baseline for the fps log, taken on the first feed that passes the state check; frameCount
     * then starts at -1, so the first accepted frame counts as 0.
     */
    public long startTimeNanos;

    public int frameCount;

    public TimeRecorder totalRecorder = new TimeRecorder("TFTotal");

    public TimeRecorder grayRecorder;

    public TimeRecorder resizeRecorder;

    public TimeRecorder angleRecorder = new TimeRecorder("AngleCorrect");

    public TelFinder() {
        this(false);
    }

    public TelFinder(boolean authorized) {
        this.grayRecorder = new TimeRecorder("gray");
        this.resizeRecorder = new TimeRecorder("resizeSrc");
    }

    public void setAngleDetector(AngleDetector detector) {
        this.angleDetector = detector;
    }

    public void setBlurDetector(BlurDetector blurDetector) {
        this.blurDetector = blurDetector;
    }

    /**
     * Must run before feed, since the input size read here drives the resize in the worker.
     */
    public void setTelDetector(TelDetector telDetector) {
        this.telDetector = telDetector;
        this.inputWidth = telDetector.getInputWidth();
        this.inputHeight = telDetector.getInputHeight();
    }

    public TelDetector getTelDetector() {
        return this.telDetector;
    }

    public void setTelRecognizer(TelRecognizer telRecognizer) {
        this.telRecognizer = telRecognizer;
    }

    public TelRecognizer getTelRecognizer() {
        return telRecognizer;
    }

    public TfliteLengthChecker getLengthRecognizer() {
        return lengthChecker;
    }

    public void setLengthRecognizer(TfliteLengthChecker lengthRecognizer) {
        this.lengthChecker = lengthRecognizer;
    }

    public void setCallbacks(TelFinderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setDebugCallbacks(TelFinderDebugCallbacks callbacks) {
    }

    /**
     * Idempotent; OpenCV is initialized before the worker thread starts, and handler is bound to
     * that thread's looper.
     */
    public synchronized void start() {
        if (started) return;

        Logger.d("start");
        OpencvUtils.init();

        this.handlerThread = new HandlerThread(Logger.TAG);
        this.handlerThread.start();

        this.handler = new Handler(handlerThread.getLooper());

        this.started = true;
    }

    /**
     * quitSafely lets already-due messages run, and join waits for the thread to end. Nulling
     * handler makes later runOnHandler calls refuse work and clear processing; an interrupt during
     * join is swallowed.
     */
    public synchronized void stop() {
        if (!started) return;

        Logger.d("stop");

        this.started = false;

        if (handlerThread != null) {
            handlerThread.quitSafely();
            try {
                handlerThread.join();
            } catch (InterruptedException e) {
                // ignore
            } finally {
                handlerThread = null;
                handler = null;
            }
        }
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Only the detector and recognizer are released and nulled, after which feed refuses frames;
     * the worker thread is not stopped here.
     */
    public void release() {
        if (this.telDetector != null) {
            this.telDetector.release();
            this.telDetector = null;
        }

        if (this.telRecognizer != null) {
            this.telRecognizer.release();
            this.telRecognizer = null;
        }

    }

    /**
     * Convenience overload whose crop spans the whole width x height frame; the first two
     * Rectangle arguments are half the size, e.g. 640 and 360 for 1280x720.
     */
    public void feed(byte[] data, int rowStride, int width, int height, int rotation) {
        this.feed(data,
                rowStride,
                new Rectangle(
                        width >> 1,
                        height >> 1,
                        width,
                        height,
                        width,
                        height),
                rotation);
    }

    /**
     * Frames arrive on the caller's thread; work is posted to the handler thread and the byte
     * array is read there later, so it must not be reused until the frame is processed.
     */
    public void feed(final byte[] data, final int rowStride, final Rectangle cropRect,final int rotation) {

        if (!started || this.telDetector == null || this.telRecognizer == null) {
            Logger.w("illegal state for feeding");
            return;
        }

        if (this.startTimeNanos <= 0) {
            this.startTimeNanos = System.nanoTime();
            this.frameCount = -1;
        }

        // Frames arriving while one is in flight are dropped rather than queued.
        if (this.processing) {
            Logger.w("drop feed data");
            return;
        }

        // calculate speed for debugging
        this.frameCount += 1;
        // Example: after 31 accepted frames frameCount is 30; if 1.5 s have passed since the
        // baseline, 30 / 1.5e9 ns * 1e9 gives 20.0 fps.
        double speed = frameCount * 1.0 / (System.nanoTime() - startTimeNanos) * 1000000000.0;
        Logger.d("process %5.1f fps", speed);

        Logger.w("take feed data");

        this.processing = true;

        runOnHandler(new Runnable() {
            public void run() {
                totalRecorder.startRecord();

                grayRecorder.startRecord();

                // The YUV buffer is read at the full parent size; cropRect then selects its region
                // in parent coordinates.
                int width = (int) cropRect.parentWidth;
                int height = (int) cropRect.parentHeight;

                Mat grayMat = OpencvUtils.yuvToGrayMat(data, rowStride, width, height);
                Mat cropGray = OpencvUtils.cropMat(grayMat, cropRect);

                grayRecorder.stopRecord();

                resizeRecorder.startRecord();

                Mat resizedMat;
                // Sizes are swapped so the result fits the detector after rotation: with a 320x240
                // input and rotation 90, the crop is resized to 240x320, and rotateMat then yields
                // 320x240.
                if (rotation == 90 || rotation == 270) {
                    resizedMat = OpencvUtils.resizeMat(cropGray,
                            inputHeight,
                            inputWidth);
                } else {
                    resizedMat = OpencvUtils.resizeMat(cropGray,
                            inputWidth,
                            inputHeight);
                }

                Mat rotatedSrc = OpencvUtils.rotateMat(resizedMat, rotation);

                resizeRecorder.stopRecord();

                BlurDetectionResult blurResult = null;

                // With a blur detector, onBlurDetected fires for every frame, whatever the result.
                if (blurDetector != null) {
                    blurResult = blurDetector.detect(rotatedSrc);

                    if (callbacks != null) {
                        TelFinderResult result = TelFinderResult.success();
                        result.setBlurDetectionResult(blurResult);
                        callbacks.onBlurDetected(result);
                    }

                    // Blurry frames stop here, releasing all four mats and clearing processing so
                    // the next frame is taken; a failed blur check does not stop the pipeline.
                    if (blurResult.isSuccess() && blurResult.isBlurry()) {
                        OpencvUtils.release(grayMat, cropGray, resizedMat, rotatedSrc);
                        processing = false;
                        totalRecorder.stopRecord();
                        Logger.i(totalRecorder.toString());
                        return;
                    }
                }

                List<TelDetectionResult> telResults = telDetector.detect(rotatedSrc);

                TelDetectionResult telResult = null;
                // Only the first detection is carried on; the callback below still gets the whole
                // list.
                if (!telResults.isEmpty()) {
                    telResult = telResults.get(0);
                }

                // Fires even when nothing was detected; blurResult is null when no blur detector
                // is set.
                if (callbacks != null) {
                    TelFinderResult result = TelFinderResult.success();
                    result.setBlurDetectionResult(blurResult);
                    result.setTelDetectionResults(telResults);
                    callbacks.onTelDetected(result);
                }

                if (telResult == null || !telResult.isDetected()) {

                    totalRecorder.stopRecord();
                    Logger.i(totalRecorder.toString());

                    OpencvUtils.release(grayMat, cropGray, resizedMat, rotatedSrc);
                    processing = false;
                    return;
                }

                // The location is in rotated detector-input coordinates. Rotating back by 360 -
                // rotation and rescaling the parent to the crop size maps it into cropGray
                // coordinates.
                Rectangle angleRect = telResult.getLocation();

                //映射到原始
                angleRect = Rectangle.rotateParent(angleRect, 360 - rotation);
                angleRect = Rectangle.changeParentSize(angleRect, (int) cropRect.width, (int) cropRect.height);

                Mat angleMat;
                //角度校正
                if (angleDetector != null) {

                    // A 1.5x enlarged box gives the angle detector margin around the region;
                    // cropGray is unrotated, so the crop is rotated upright next.
                    Mat angleBigMat = OpencvUtils.cropMat(cropGray, Rectangle.scaleSize(angleRect, 1.5d, 1.5d));
                    // Keeps the pre-rotation crop so both it and the rotated mat can be released
                    // after cropping.
                    Mat angleCropMat = angleBigMat;

                    angleBigMat = OpencvUtils.rotateMat(angleBigMat, rotation);

                    angleRecorder.startRecord();

                    float angle = angleDetector.detectAngle(angleBigMat);

                    //旋转矩形框
                    RotatedRect rotatedRect = new RotatedRect();
                    rotatedRect.angle = angle;
                    // The rotated box is centred in the enlarged crop, because the region was
                    // centred when the crop was taken.
                    rotatedRect.center = new Point(angleBigMat.width() >> 1, angleBigMat.height() >> 1);

                    // Rotating the location into the upright frame makes its width and height
                    // match the orientation of angleBigMat.
                    Rectangle r = Rectangle.rotateParent(angleRect, rotation);

                    double factor = 1.0;

                    rotatedRect.size = new Size((int)(factor * r.width), (int)(factor* r.height));

                    // Crops the box rotated by the detected angle out of the upright enlarged mat,
                    // giving angleMat for the length check and recognition.
                    angleMat = OpencvUtils.cropMat(angleBigMat, rotatedRect);
                    OpencvUtils.release(angleCropMat, angleBigMat);

                    angleRecorder.stopRecord();

                    Log.i("TelFinder", angleRecorder.toString());

                } else {

                    // Without angle detection the box is cropped at scale 1.0 and rotated upright.
                    Mat cropMat = OpencvUtils.cropMat(cropGray, Rectangle.scaleSize(angleRect, 1.0d, 1.0d));

                    angleMat = OpencvUtils.rotateMat(cropMat, rotation);
                    // rotateMat may return the same Mat; it is only released here if it is a
                    // separate one, since angleMat still uses it.
                    if (angleMat != cropMat) {
                        cropMat.release();
                    }
                }

                if (lengthChecker != null) {

                    LengthCheckResult lengthCheckResult = lengthChecker.recognize(angleMat);

                    Logger.d("LengthRecognize=%.1f", lengthCheckResult.getLength());

                    // Frames pass only when checked and the truncated length is 11: 11.7 truncates
                    // to 11 and passes, 10.9 truncates to 10 and the frame is dropped.
                    if (!lengthCheckResult.isChecked() || (int)lengthCheckResult.getLength() != 11) {

                        totalRecorder.stopRecord();
                        Logger.i(totalRecorder.toString());

                        OpencvUtils.release(grayMat, cropGray, resizedMat, rotatedSrc, angleMat);
                        processing = false;
                        return;
                    }

                }

                // Recognition runs on every frame that reaches this point, with or without the
                // angle and length stages.
                TelRecognitionResult telRecognitionResult = telRecognizer.recognize(angleMat);

                // The final callback carries the results of all three stages.
                if (callbacks != null) {
                    TelFinderResult result = TelFinderResult.success();

                    result.setBlurDetectionResult(blurResult);
                    result.setTelDetectionResults(telResults);
                    result.setTelRecognitionResult(telRecognitionResult);

                    callbacks.onTelRecognized(result);
                }

                totalRecorder.stopRecord();
                Logger.i(totalRecorder.toString());

                OpencvUtils.release(grayMat, cropGray, resizedMat, rotatedSrc, angleMat);
                processing = false;
            }
        });
    }

    /**
     * Synchronized with start and stop, so handler cannot be nulled during the post. When not
     * running, processing is cleared so a later restart does not drop every frame.
     */
    public final synchronized void runOnHandler(Runnable command) {
        if (!started || handler == null) {
            processing = false;
            return;
        }

        handler.post(command);
    }
}
