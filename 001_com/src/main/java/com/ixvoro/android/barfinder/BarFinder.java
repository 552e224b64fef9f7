package com.ixvoro.android.barfinder;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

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
    public Handler handler;
    /**
     * started is written under the instance lock in start() and stop(). busy is read on the
     * caller's thread and cleared on the handler thread.
     */
    public boolean started = false;
    public boolean busy = false;

    // DEBUG->FPS计算临时变量
    public long startTime;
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
        // The detector input size is cached here, so the detector must be non-null. Swapping
        // detectors later also refreshes these sizes.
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
        if (started) {
            return;
        }
        Logger.d("start");
        OpencvUtils.init();
        handlerThread = new HandlerThread("BarFinder");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        started = true;
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }
        Logger.d("stop");
        // Clearing started first makes feed() reject new frames while the thread drains.
        started = false;
        if (handlerThread != null) {
            // quitSafely lets messages already due run before the looper stops, and join() waits
            // for that. An interrupt is swallowed, but the thread and handler are still cleared.
            handlerThread.quitSafely();
            try {
                handlerThread.join();
            } catch (InterruptedException e) {
                // interrupted while waiting for the thread to finish
            } finally {
                handlerThread = null;
                // With handler null, post() drops any task instead of enqueuing it.
                handler = null;
            }
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void release() {
        // Nulling the detector and recognizer makes later feed() calls log and return.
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
        // Builds a region covering the whole frame, centred at half width and half height. For
        // example, 1280x720 gives centre (640, 360).
        feed(data, luminanceStride, new Rectangle(width >> 1, height >> 1, width, height, width, height), rotation);
    }

    public void feed(final byte[] data, final int stride, final Rectangle region, final int rotation) {
        if (!started || detector == null || recognizer == null) {
            Logger.w("illegal state for feeding");
            return;
        }
        // The FPS clock starts at the first fed frame. frameCount starts at -1, so the first
        // processed frame counts as 0.
        if (startTime <= 0L) {
            startTime = System.nanoTime();
            frameCount = -1;
        }
        // Only one frame is in flight at a time. Frames arriving while busy are dropped, not
        // queued.
        if (busy) {
            Logger.w("drop feed data");
            return;
        }
        frameCount++;
        Logger.d("process %5.1f fps", (double) frameCount / (System.nanoTime() - startTime) * 1e9d);
        Logger.w("take feed data");
        // busy is set before posting and cleared on every return path of the task.
        busy = true;
        post(new Runnable() {
            @Override
            public void run() {
                totalTimer.startRecord();
                grayTimer.startRecord();
                Mat srcMat = OpencvUtils.yuvToGrayMat(data, stride, (int) region.parentWidth, (int) region.parentHeight);
                srcMat = OpencvUtils.cropMat(srcMat, region);
                grayTimer.stopRecord();
                resizeTimer.startRecord();
                Mat inputMat;
                // For 90 or 270 the width and height are swapped, so the rotated result matches
                // the detector's input size. For example, a 320x240 input is resized to 240x320,
                // then rotated to 320x240.
                if (rotation == 90 || rotation == 270) {
                    inputMat = OpencvUtils.resizeMat(srcMat, inputHeight, inputWidth);
                } else {
                    inputMat = OpencvUtils.resizeMat(srcMat, inputWidth, inputHeight);
                }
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
                        busy = false;
                        totalTimer.stopRecord();
                        Logger.i(totalTimer.toString());
                        return;
                    }
                }

                // 条码检测
                List<BarDetectionResult> detectionResults = detector.detect(inputMat);
                BarDetectionResult detectionResult = null;
                if (!detectionResults.isEmpty()) {
                    // Only the first detection is cropped and recognized. The full list still goes
                    // to the callbacks.
                    detectionResult = detectionResults.get(0);
                }
                // 在旋转图上获取震动结果，对震动结果按照mat旋转反向进行逆旋转，得到原图未缩放的坐标
                if (detectionResult == null || !detectionResult.isDetected()) {
                    if (callbacks != null) {
                        BarFinderResult result = BarFinderResult.success();
                        result.setBlurResult(blurResult);
                        result.setDetectionResults(detectionResults);
                        callbacks.onDetected(result);
                    }
                    totalTimer.stopRecord();
                    Logger.i(totalTimer.toString());
                    busy = false;
                    return;
                }
                Rectangle dstRect = detectionResult.getLocation();
                // 原图->角度
                Rectangle cur = Rectangle.rotateParent(dstRect, 360 - rotation);
                cur = Rectangle.changeParentSize(cur, (int) region.width, (int) region.height);
                angleTimer.startRecord();
                float originAngle = (float) dstRect.angle;
                // Non-uniform scaling changes a box's angle, so the tangent is scaled by the ratio
                // of the two frames' aspect ratios. For example, 45° with a factor of 2 becomes
                // atan(2), about 63.4°. atan keeps the result inside (-90°, 90°).
                float convertAngle = (float) Math.toDegrees(Math.atan(Math.tan(Math.toRadians(originAngle))
                        * dstRect.parentHeight * cur.parentWidth / dstRect.parentWidth / cur.parentHeight));
                RotatedRect rr = new RotatedRect();
                rr.angle = convertAngle;
                Logger.d("angle=" + originAngle + " origin=" + convertAngle);

                rr.center = new Point(cur.centerX, cur.centerY);
                rr.size = new Size(cur.width, cur.height);
                // Crops from the unscaled srcMat, then rotates by the frame rotation so the
                // recognizer sees the same orientation the detector did.
                Mat barMat = OpencvUtils.rotateMat(OpencvUtils.cropMat(srcMat, rr), rotation);
                angleTimer.stopRecord();
                Log.i("BarFinder", angleTimer.toString());
                // A second onDetected call follows a successful detection. Each stage gets its own
                // result object.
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
                busy = false;
            }
        });
    }

    // ---------------------------------- 内部方法 ----------------------------------

    public final synchronized void post(Runnable task) {
        // When stopped, the task is silently discarded.
        if (started && handler != null) {
            handler.post(task);
        }
    }
}
