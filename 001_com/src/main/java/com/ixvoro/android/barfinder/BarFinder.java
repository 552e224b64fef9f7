/*
 * Runs barcode finding on camera frames in YUV layout on one background thread, one frame at a
 * time. A caller sets the components, calls start, then feeds frames. Each frame is turned to
 * gray, cropped, resized and rotated to the detector's input size, and optionally checked for
 * blur. It is then searched for barcode boxes, and a found box is mapped back to the unscaled
 * crop, cut out and recognized, with callbacks along the way. The two pipelines, feed
 * (BarDetector, BarRecognizer) and processFrame (Detector, Recognizer), share started, busy, the
 * handler and the timers, so frames from either run one after another.
 */
package com.ixvoro.android.barfinder;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.ixvoro.android.barcode.BarcodeResult;
import com.ixvoro.android.barcode.Recognizer;
import com.ixvoro.android.detect.DetectionResult;
import com.ixvoro.android.detect.Detector;
import com.ixvoro.android.barfinder.detection.BarDetectionResult;
import com.ixvoro.android.barfinder.detection.BarDetector;
import com.ixvoro.android.barfinder.recognition.BarRecognitionResult;
import com.ixvoro.android.barfinder.recognition.BarRecognizer;
import com.ixvoro.android.telfinder.Logger;
import com.ixvoro.android.telfinder.TimeRecorder;
import com.ixvoro.android.telfinder.cv.blur.BlurDetectionResult;
import com.ixvoro.android.telfinder.cv.blur.BlurDetector;
import com.ixvoro.android.telfinder.cv.coordinate.Rectangle;
import com.ixvoro.android.telfinder.cv.opencv.OpencvUtils;
import com.ixvoro.android.telfinder.core.bar.BarResult;
import com.ixvoro.android.telfinder.imaging.ImageUtils2;
import com.ixvoro.android.telfinder.vision.geometry.CropRegion;

import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.RotatedRect;
import org.opencv.core.Size;

public final class BarFinder {
// ---------------------------------- 成员变量 ----------------------------------

    // 条码检测器
    public BarDetector detector;
    // 条码识别器
    public BarRecognizer recognizer;
    // 回调接口
    public BarFinderCallbacks callbacks;

    // 线程和状态
    public HandlerThread handlerThread;
    /**
     * Posts work to the worker thread's looper; it is set in start and cleared in stop, and while
     * it is null posting drops the frame.
     */
    public Handler handler;
    /**
     * Written under the instance lock in start and stop; feed and processFrame read it to reject
     * frames while stopped.
     */
    public boolean started = false;
    /**
     * Set on the feeding thread when a frame is accepted and cleared on the worker thread at the
     * end of each return path, so frames arriving meanwhile are dropped rather than queued; both
     * pipelines use this one flag.
     */
    public boolean busy = false;

    // DEBUG->FPS计算临时变量
    public long startTime;
    /**
     * Frames accepted since startTime; it begins at -1 so the first accepted frame counts as 0.
     */
    public int frameCount;

    // 模糊检测器
    public BlurDetector blurDetector;

    // 时间记录器
    public TimeRecorder totalTimer = new TimeRecorder("TFTotal");
    public TimeRecorder grayTimer;
    public TimeRecorder resizeTimer;
    public TimeRecorder angleTimer = new TimeRecorder("AngleCorrect");

    // 图片缩放宽高
    public int inputWidth;
    public int inputHeight;

    // ---------------------------------- 构造方法 ----------------------------------

    /**
     * 默认构造方法
     */
    public BarFinder() {
        this(false);
    }

    public BarFinder(boolean debugMode) {
        grayTimer = new TimeRecorder("gray");
        resizeTimer = new TimeRecorder("resizeSrc");
    }

    // ---------------------------------- 模糊detector接口 ----------------------------------

    public void setBlurDetector(BlurDetector blurDetector) {
        this.blurDetector = blurDetector;
    }

    // ---------------------------------- detector接口 ----------------------------------

    public void setDetector(BarDetector detector) {
        this.detector = detector;
        // The detector's input size is cached so each frame can resize without asking the
        // detector; a null detector throws here.
        inputWidth = this.detector.getInputWidth();
        inputHeight = this.detector.getInputHeight();
    }

    public BarDetector getDetector() {
        return detector;
    }

    // ---------------------------------- recognize接口 ----------------------------------

    public void setRecognizer(BarRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    public BarRecognizer getRecognizer() {
        return recognizer;
    }

    // ---------------------------------- 回调接口 ----------------------------------

    public void setCallbacks(BarFinderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setDebugCallbacks(BarFinderDebugCallbacks callbacks) {
    }

    // ---------------------------------- start和stop接口 ----------------------------------

    public synchronized void start() {
        // Repeated calls are ignored, so a second worker thread is never created while one is
        // running.
        if (started) {
            return;
        }
        Logger.d("start");
        OpencvUtils.init();
        handlerThread = new HandlerThread("BarFinder");
        handlerThread.start();
        // The handler is bound to the worker thread's looper, so posted frames run there in
        // posting order, one after another.
        handler = new Handler(handlerThread.getLooper());
        // Set only after the handler exists; post still checks both under the same lock.
        started = true;
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }
        Logger.d("stop");
        // Cleared before the thread is stopped, so frames fed from now on are rejected and post
        // drops tasks instead of handing them to a quitting looper.
        started = false;
        if (handlerThread != null) {
            // quitSafely lets messages that are already due finish, so an in-flight frame
            // completes, and join blocks the caller until the thread has exited.
            handlerThread.quitSafely();
            try {
                handlerThread.join();
            } catch (InterruptedException e) {
                // interrupted while waiting for the thread to finish
            } finally {
                // The fields are cleared even when the wait was interrupted, so a later start
                // builds a new thread.
                handlerThread = null;
                handler = null;
            }
        }
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Releases only the first pipeline's detector and recognizer; afterwards feed refuses frames
     * until new ones are set, and the thread keeps running until stop.
     */
    public void release() {
        if (detector != null) {
            detector.release();
            detector = null;
        }
        if (recognizer != null) {
            recognizer.release();
            recognizer = null;
        }
    }

    // ---------------------------------- feed接口 ----------------------------------

    public void feed(byte[] data, int luminanceStride, int width, int height, int rotation) {
        // Treats the whole frame as the region: centre at half width and height via shifts, with
        // size and parent size equal to the frame, e.g. 1280x720 gives centre (640, 360).
        feed(data, luminanceStride, new Rectangle(width >> 1, height >> 1, width, height, width, height), rotation);
    }

    public void feed(final byte[] data, final int stride, final Rectangle region, final int rotation) {
        // Both components must be set and start called; otherwise the frame is logged and ignored.
        if (!started || detector == null || recognizer == null) {
            Logger.w("illegal state for feeding");
            return;
        }
        // The first accepted call starts the FPS clock; with frameCount at -1 the first frame
        // counted below becomes 0, so the first log shows 0 fps.
        if (startTime <= 0L) {
            startTime = System.nanoTime();
            frameCount = -1;
        }
        if (busy) {
            Logger.w("drop feed data");
            return;
        }
        frameCount++;
        // Frames since the first one over elapsed nanoseconds, times 1e9 for per second, e.g. 30
        // frames over 1.5e9 ns logs 20.0 fps.
        Logger.d("process %5.1f fps", (double) frameCount / (System.nanoTime() - startTime) * 1e9d);
        Logger.w("take feed data");
        // Set before posting so the next call is dropped; post clears it again if the task cannot
        // be queued.
        busy = true;
        post(new Runnable() {
            @Override
            public void run() {
                totalTimer.startRecord();
                grayTimer.startRecord();
                // The gray image is built at the region's parent size, the full frame, and grayMat
                // keeps that image so it can be released after srcMat is replaced by the crop.
                Mat srcMat = OpencvUtils.yuvToGrayMat(data, stride, (int) region.parentWidth, (int) region.parentHeight);
                Mat grayMat = srcMat;
                srcMat = OpencvUtils.cropMat(srcMat, region);
                grayTimer.stopRecord();
                resizeTimer.startRecord();
                Mat inputMat;
                // For 90 and 270 the target width and height are swapped, so the image matches the
                // detector's inputWidth by inputHeight after rotateMat turns it.
                if (rotation == 90 || rotation == 270) {
                    inputMat = OpencvUtils.resizeMat(srcMat, inputHeight, inputWidth);
                } else {
                    inputMat = OpencvUtils.resizeMat(srcMat, inputWidth, inputHeight);
                }
                // Kept so the unrotated resized image can be released too.
                Mat resizedMat = inputMat;
                inputMat = OpencvUtils.rotateMat(inputMat, rotation);
                resizeTimer.stopRecord();

                //模糊检测
                BlurDetectionResult blurResult = null;
                if (blurDetector != null) {
                    blurResult = blurDetector.detect(inputMat);
                    if (callbacks != null) {
                        BarFinderResult result = BarFinderResult.success();
                        result.setBlurResult(blurResult);
                        callbacks.onBlur(result);
                    }
                    // 没开启模糊检测，或者检测结果不是模糊图像，进入条码检测步骤
                    if (blurResult.isSuccess() && blurResult.isBlurry()) {
                        OpencvUtils.release(grayMat, srcMat, resizedMat, inputMat);
                        busy = false;
                        totalTimer.stopRecord();
                        Logger.i(totalTimer.toString());
                        return;
                    }
                }

                // 条码检测
                List<BarDetectionResult> detectionResults = detector.detect(inputMat);
                BarDetectionResult detectionResult = null;
                // Only the first detection result is used; the whole list goes to callbacks.
                if (!detectionResults.isEmpty()) {
                    detectionResult = detectionResults.get(0);
                }
                // 在旋转图上获取震动结果，对震动结果按照mat旋转反向进行逆旋转，得到原图未缩放的坐标
                if (detectionResult == null || !detectionResult.isDetected()) {
                    // A frame with no usable box still reports onDetected with the possibly empty
                    // list, so each frame past the blur check gets one onDetected.
                    if (callbacks != null) {
                        BarFinderResult result = BarFinderResult.success();
                        result.setBlurResult(blurResult);
                        result.setDetectionResults(detectionResults);
                        callbacks.onDetected(result);
                    }
                    totalTimer.stopRecord();
                    Logger.i(totalTimer.toString());
                    OpencvUtils.release(grayMat, srcMat, resizedMat, inputMat);
                    busy = false;
                    return;
                }
                Rectangle dstRect = detectionResult.getLocation();
                // 原图->角度
                Rectangle cur = Rectangle.rotateParent(dstRect, 360 - rotation);
                cur = Rectangle.changeParentSize(cur, (int) region.width, (int) region.height);
                angleTimer.startRecord();
                float originAngle = (float) dstRect.angle;
                // Scaling the axes by different amounts changes a slanted angle, so its tangent is
                // multiplied by the ratio of the two parents' aspect ratios: with a 320x320
                // detector parent and a 640x320 mapped parent the factor is 320*640/(320*320) = 2,
                // so 45 degrees becomes atan(2), about 63.4. atan keeps the result between -90 and
                // 90, so 120 comes out as -60.
                float convertAngle = (float) Math.toDegrees(Math.atan(Math.tan(Math.toRadians(originAngle))
                        * dstRect.parentHeight * cur.parentWidth / dstRect.parentWidth / cur.parentHeight));
                RotatedRect rr = new RotatedRect();
                rr.angle = convertAngle;
                Logger.d("angle=" + originAngle + " origin=" + convertAngle);

                rr.center = new Point(cur.centerX, cur.centerY);
                rr.size = new Size(cur.width, cur.height);
                // Cuts from srcMat, the cropped region, because cur's coordinates are relative to
                // that region, not the full frame.
                Mat cropMat = OpencvUtils.cropMat(srcMat, rr);
                // Turns the cut-out by the frame rotation, the same turn applied to the detector
                // input.
                Mat barMat = OpencvUtils.rotateMat(cropMat, rotation);
                angleTimer.stopRecord();
                Log.i("BarFinder", angleTimer.toString());
                // Callbacks run on the worker thread, so a slow onDetected delays recognition of
                // this frame.
                if (callbacks != null) {
                    BarFinderResult result = BarFinderResult.success();
                    result.setBlurResult(blurResult);
                    result.setDetectionResults(detectionResults);
                    callbacks.onDetected(result);
                }
                // 图片旋转回原图，进行条码识别
                BarRecognitionResult recognitionResult = recognizer.recognize(barMat);
                if (callbacks != null) {
                    BarFinderResult result = BarFinderResult.success();
                    result.setBlurResult(blurResult);
                    result.setDetectionResults(detectionResults);
                    result.setRecognitionResult(recognitionResult);
                    callbacks.onRecognized(result);
                }
                totalTimer.stopRecord();
                Logger.i(totalTimer.toString());
                // The found path also releases the cut-out and its rotated copy, in addition to
                // the mats released on the other exits.
                OpencvUtils.release(grayMat, srcMat, resizedMat, inputMat, cropMat, barMat);
                busy = false;
            }
        });
    }

    // ---------------------------------- 内部方法 ----------------------------------

    public final synchronized void post(Runnable task) {
        // When stopped, the task is silently discarded and busy is cleared.
        if (started && handler != null) {
            // Holding the instance lock keeps this check and the post atomic with respect to stop,
            // which clears handler under the same lock.
            handler.post(task);
        } else {
            busy = false;
        }
    }

    // ---------------------------------- the frame-source pipeline (detect.Detector, barcode.Recognizer, ResultListener) ----------------------------------

    public Detector frameSource;
    /**
     * Optional pre-detector for processFrame; when null the candidate detector runs on every
     * accepted frame.
     */
    public com.ixvoro.android.telfinder.core.bar.BarDetector barDetector;
    public Recognizer barcodeRecognizer;
    public ResultListener resultCallback;
    /**
     * Input size of frameSource, copied in setFrameSource and used the way inputWidth and
     * inputHeight are in feed.
     */
    public int frameWidth;
    public int frameHeight;
    /**
     * Separate FPS clock and counter for processFrame, started on its first accepted frame.
     */
    public long startTimeNanos;
    public int frameIndex;
    /**
     * When true only the first candidate is recognized; when false candidates are tried in order
     * until one is recognized.
     */
    public boolean onlyFirstCandidate = true;

    public void setFrameSource(Detector frameSource) {
        this.frameSource = frameSource;
        this.frameWidth = frameSource.getInputWidth();
        this.frameHeight = frameSource.getInputHeight();
    }

    /**
     * Overloads setRecognizer(BarRecognizer), so a literal null argument needs a cast to pick one.
     */
    public void setRecognizer(Recognizer recognizer) {
        this.barcodeRecognizer = recognizer;
    }

    public void setResultCallback(ResultListener resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void feedFrame(final byte[] uvData, int rowStride, int width, int height, int inputAngle) {
        CropRegion wholeImg =
                new CropRegion(width >> 1, height >> 1, (double) width, (double) height, (double) width, (double) height);
        processFrame(uvData, rowStride, wholeImg, inputAngle);
    }

    public void processFrame(
            final byte[] data, int rowStride, CropRegion rect, final int inputAngle) {
        if (!this.started || this.frameSource == null || this.barcodeRecognizer == null) {
            Logger.warn("illegal state for feeding");
            return;
        }

        if (startTimeNanos <= 0) {
            startTimeNanos = System.nanoTime();
            frameIndex = -1;
        }

        if (busy) {
            Logger.debug("drop feed data");
            return;
        }

        // frameIndex starts at -1, so the first accepted frame gives total 0.
        int total = ++frameIndex;
        double passedNanos = System.nanoTime() - startTimeNanos;
        Logger.info("process %5.1f fps", total / passedNanos * 1E09);

        Logger.debug("take feed data");
        busy = true;

        Runnable r =
                new Runnable() {
                    @Override
                    public void run() {
                        // Taken when the task runs, so costMs leaves out time spent waiting in the
                        // queue.
                        long start = System.nanoTime();
                        totalTimer.startRecord();

                        grayTimer.startRecord();
                        Mat gray = ImageUtils2.yuvToMat(data, rowStride, (int) rect.parentWidth, (int) rect.parentHeight);
                        // gray becomes the region image and is kept, not the resized copy, because
                        // recognizeBar cuts candidates out of it.
                        gray = ImageUtils2.warpRotated(gray, rect);
                        grayTimer.stopRecord();

                        Mat grayResized;
                        resizeTimer.startRecord();
                        if (inputAngle == 90 || inputAngle == 270) {
                            grayResized = ImageUtils2.resize(gray, frameHeight, frameWidth);
                        } else {
                            grayResized = ImageUtils2.resize(gray, frameWidth, frameHeight);
                        }
                        grayResized = ImageUtils2.rotate(grayResized, inputAngle);
                        resizeTimer.stopRecord();

                        BarResult barResult = null;
                        // The barDetector is optional. When it reports a complete result, candidate detection
                        // and recognition are skipped for this frame.
                        if (barDetector != null) {
                            barResult = barDetector.detect(grayResized);
                            if (resultCallback != null) {
                                FinderResult result = FinderResult.create();
                                result.setBarResult(barResult);
                                resultCallback.onDetected(result);
                            }

                            // A complete result ends the frame here, after onDetected and without
                            // onCandidates or onRecognized.
                            if (barResult.isFound() && barResult.isComplete()) {
                                busy = false;
                                totalTimer.stopRecord();
                                Logger.debug(totalTimer.toString());
                                return;
                            }
                        }

                        List<DetectionResult> results = frameSource.detect(grayResized);
                        // onCandidates is sent for each frame reaching this step, even with an
                        // empty list.
                        if (resultCallback != null) {
                            FinderResult result = FinderResult.create();
                            result.setBarResult(barResult);
                            result.setCandidates(results);

                            resultCallback.onCandidates(result);
                        }

                        BarcodeResult barcodeResult = null;
                        DetectionResult candidate0 = null;
                        if (!results.isEmpty()) candidate0 = results.get(0);
                        // With no found first candidate the frame ends without onRecognized.
                        if (candidate0 == null || !candidate0.isFound()) {
                            totalTimer.stopRecord();
                            Logger.debug(totalTimer.toString());
                            busy = false;
                            return;
                        }

                        if (onlyFirstCandidate) {
                            // Only candidate0 is tried, and its result, found or not, is reported
                            // as it is.
                            barcodeResult = recognizeBar(candidate0, gray, rect, inputAngle);
                        } else {
                            // stops at the first candidate that was not found
                            for (int i = 0, n = results.size(); i < n; i++) {
                                DetectionResult recog = results.get(i);
                                if (!recog.isFound()) break;
                                BarcodeResult recognized = recognizeBar(recog, gray, rect, inputAngle);
                                // The first candidate the recognizer finds wins; later candidates
                                // are not tried.
                                if (recognized.isFound()) {
                                    Logger.info("RecognizedIndex:" + i);
                                    barcodeResult = recognized;
                                    break;
                                }
                            }

                            if (barcodeResult == null) {
                                // A not-found placeholder, so onRecognized gets a non-null
                                // recognition in this mode.
                                barcodeResult = BarcodeResult.create(false, "", 0);
                            }
                        }

                        if (resultCallback != null) {
                            // Nanoseconds to milliseconds, e.g. 45,000,000 ns gives 45.0 ms.
                            float costMs = (System.nanoTime() - start) / 1000000.0f;
                            FinderResult result = FinderResult.create();
                            result.setBarResult(barResult);
                            result.setCandidates(results);
                            result.setRecognition(barcodeResult);
                            result.setCostMs(costMs);

                            resultCallback.onRecognized(result);
                        }

                        totalTimer.stopRecord();
                        Logger.debug(totalTimer.toString());

                        busy = false;
                    }
                };

        // Same monitor as start, stop and post, so this check cannot interleave with stop clearing
        // handler; a rejected task clears busy so later frames are accepted.
        synchronized (BarFinder.this) {
            if (started && handler != null) {
                handler.post(r);
            } else {
                busy = false;
            }
        }
    }

    private BarcodeResult recognizeBar(
            DetectionResult recog, Mat src, CropRegion srcRect, int inputAngle) {
        CropRegion srcRectSmall = recog.getBox();
        // Rotating by 360 minus the frame angle undoes the frame turn (90 gives 270), and scaling
        // to the region size maps the detector-frame box onto src, the region image.
        int rotateAngle = 360 - inputAngle;
        CropRegion srcCenter =
                CropRegion.scaleToSize(CropRegion.rotate(srcRectSmall, rotateAngle), (int) srcRect.width, (int) srcRect.height);

        angleTimer.startRecord();
        float originAngle = (float) srcRectSmall.angle;
        // The same aspect-ratio correction of the box angle as in feed, applied to this
        // candidate's box.
        float objAngle =
                (float)
                        Math.toDegrees(
                                Math.atan(
                                        Math.tan(Math.toRadians(originAngle))
                                                * srcRectSmall.parentHeight
                                                * srcCenter.parentWidth
                                                / srcRectSmall.parentWidth
                                                / srcCenter.parentHeight));
        Logger.info("angle corrected=" + objAngle + " origin=" + originAngle);
        RotatedRect rectSmall = new RotatedRect();
        rectSmall.angle = objAngle;
        rectSmall.center = new Point(srcCenter.centerX, srcCenter.centerY);
        rectSmall.size = new Size(srcCenter.width, srcCenter.height);
        Mat grayRotated = ImageUtils2.cropRotated(src, rectSmall);
        // Turns the cut-out by the frame angle, the same turn the detector input received, before
        // recognition.
        grayRotated = ImageUtils2.rotate(grayRotated, inputAngle);
        // Started and stopped once per call, so with several candidates it records each attempt.
        angleTimer.stopRecord();
        Log.i("BarFinder", angleTimer.toString());

        return barcodeRecognizer.recognize(grayRotated);
    }
}
