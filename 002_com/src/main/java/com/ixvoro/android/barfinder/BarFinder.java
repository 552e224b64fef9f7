/*
 * Runs barcode finding on camera frames on a single background HandlerThread. start2 creates the
 * thread, and stop quits and joins it. processFrame drops frames while one is busy; otherwise it
 * posts a task that turns the YUV data into gray, warps, resizes and rotates it, and then asks the
 * optional BarDetector and the Detector for candidate boxes. recognizeBar maps a candidate back
 * onto the full gray image, crops it and hands it to the Recognizer. ResultListener receives a
 * fresh FinderResult at each stage.
 */
package com.ixvoro.android.barfinder;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.ixvoro.android.barcode.BarcodeResult;
import com.ixvoro.android.barcode.Recognizer;
import com.ixvoro.android.detect.DetectionResult;
import com.ixvoro.android.detect.Detector;
import com.ixvoro.android.telfinder.FrameTimer;
import com.ixvoro.android.telfinder.Logger;
import com.ixvoro.android.telfinder.core.bar.BarDetector;
import com.ixvoro.android.telfinder.core.bar.BarResult;
import com.ixvoro.android.telfinder.core.geometry.CropRegion;
import com.ixvoro.android.telfinder.imaging.ImageUtils2;

import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.RotatedRect;
import org.opencv.core.Size;

public final class BarFinder {
  public Detector frameSource;
  public BarDetector detector;
  public Recognizer recognizer;
  public ResultListener resultCallback;
  public Handler handler;
  public HandlerThread handlerThread;

  /**
   * Changed only inside synchronized start2 and stop, and read under the same lock before posting.
   */
  public boolean running = false;
  public int frameWidth;
  public int frameHeight;
  /**
   * Stays 0 until the first accepted feed, then serves as the time base for the logged fps.
   */
  public long startTimeNanos;
  public int frameIndex;
  /**
   * Set when a frame is taken and cleared at each return of the worker task, or right away when
   * the task cannot be posted. At most one frame is queued or processed at a time.
   */
  public boolean busy = false;
  /**
   * When false, candidates are tried in order until one is recognized.
   */
  public boolean onlyFirstCandidate = true;

  public FrameTimer totalTimer = new FrameTimer("BarFinderTotal");
  public FrameTimer angleTimer = new FrameTimer("AngleCorrect");
  public FrameTimer grayTimer = new FrameTimer("gray");
  public FrameTimer resizeTimer = new FrameTimer("resizeSrc");

  public BarFinder() {
    this(false);
  }

  public BarFinder(boolean flag) {}

  /**
   * Caches the detector's input size, which every frame is resized to. Call this before feeding
   * frames.
   */
  public void setFrameSource(Detector frameSource) {
    this.frameSource = frameSource;
    this.frameWidth = frameSource.getInputWidth();
    this.frameHeight = frameSource.getInputHeight();
  }

  public void setRecognizer(Recognizer recognizer) {
    this.recognizer = recognizer;
  }

  public void setResultCallback(ResultListener resultCallback) {
    this.resultCallback = resultCallback;
  }

  /**
   * Does nothing if already running. running is set only after the Handler exists, so processFrame
   * never posts to a missing handler.
   */
  public synchronized void start2() {
    if (running) return;
    Logger.info("start");
    handlerThread = new HandlerThread("BarFinder");
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper());

    running = true;
  }

  /**
   * quitSafely lets already queued tasks finish before the looper exits, and join waits for that.
   * The finally block clears thread and handler even when the join is interrupted.
   */
  public synchronized void stop() {
    if (!running) return;

    Logger.info("stop");
    running = false;

    if (handlerThread != null) {
      handlerThread.quitSafely();
      try {
        handlerThread.join();
      } catch (final InterruptedException e) {
      } finally {
        handlerThread = null;
        handler = null;
      }
    }
  }

  /**
   * Builds a CropRegion from the halved frame size (width >> 1, so 641 gives 320) and the full
   * frame size, then processes it like any other region.
   */
  public void feedFrame(final byte[] uvData, int rowStride, int width, int height, int inputAngle) {
    CropRegion wholeImg =
            new CropRegion(width >> 1, height >> 1, (double) width, (double) height, (double) width, (double) height);
    processFrame(uvData, rowStride, wholeImg, inputAngle);
  }

  public void processFrame(
          final byte[] data, int rowStride, CropRegion rect, final int inputAngle) {
    // Frames fed before start2, after stop, or before the frame source and recognizer are set are
    // dropped with a warning.
    if (!this.running || this.frameSource == null || this.recognizer == null) {
      Logger.warn("illegal state for feeding");
      return;
    }

    // frameIndex starts at -1 so that the first frame taken is counted as 0.
    if (startTimeNanos <= 0) {
      startTimeNanos = System.nanoTime();
      frameIndex = -1;
    }

    // A frame arriving while another is in flight is discarded, so frames never pile up in the
    // handler queue.
    if (busy) {
      Logger.debug("drop feed data");
      return;
    }

    int total = ++frameIndex;
    // Example: total 30 after 2e9 ns logs 15.0 fps. The first frame logs 0 because total is 0.
    double passedNanos = System.nanoTime() - startTimeNanos;
    Logger.info("process %5.1f fps", total / passedNanos * 1E09);

    Logger.debug("take feed data");
    busy = true;

    Runnable r =
            new Runnable() {
              @Override
              public void run() {
                long start = System.nanoTime();
                totalTimer.start();

                grayTimer.start();
                // Uses the region's image size, not the frame source size, for the conversion.
                Mat gray = ImageUtils2.yuvToMat(data, rowStride, (int) rect.imageWidth, (int) rect.imageHeight);
                gray = ImageUtils2.warpRotated(gray, rect);
                grayTimer.stop();

                Mat grayResized;
                resizeTimer.start();
                // Width and height are swapped for quarter-turn angles, matching the dimension
                // swap that such a rotation causes.
                if (inputAngle == 90 || inputAngle == 270) {
                  grayResized = ImageUtils2.resize(gray, frameHeight, frameWidth);
                } else {
                  grayResized = ImageUtils2.resize(gray, frameWidth, frameHeight);
                }
                grayResized = ImageUtils2.rotate(grayResized, inputAngle);
                resizeTimer.stop();

                BarResult barResult = null;
                // The BarDetector is optional. A found and complete result skips candidate
                // detection and recognition for this frame, after onDetected has been sent.
                if (detector != null) {
                  barResult = detector.detect(grayResized);
                  if (resultCallback != null) {
                    FinderResult result = FinderResult.create();
                    result.setBarResult(barResult);
                    resultCallback.onDetected(result);
                  }

                  if (barResult.isFound() && barResult.isComplete()) {
                    busy = false;
                    totalTimer.stop();
                    Logger.debug(totalTimer.toString());
                    return;
                  }
                }

                // Detection runs on the resized, rotated image. barResult is still null here when
                // no BarDetector is set.
                List<DetectionResult> results = frameSource.detect(grayResized);
                if (resultCallback != null) {
                  FinderResult result = FinderResult.create();
                  result.setBarResult(barResult);
                  result.setCandidates(results);

                  resultCallback.onCandidates(result);
                }

                BarcodeResult barcodeResult = null;
                DetectionResult candidate0 = null;
                if (!results.isEmpty()) candidate0 = results.get(0);
                // An empty list or an unfound first candidate ends the task without recognition in
                // both modes.
                if (candidate0 == null || !candidate0.isFound()) {
                  totalTimer.stop();
                  Logger.debug(totalTimer.toString());
                  busy = false;
                  return;
                }

                if (onlyFirstCandidate) {
                  barcodeResult = recognizeBar(candidate0, gray, rect, inputAngle);
                } else {
                  // stops at the first candidate that was not found
                  for (int i = 0, n = results.size(); i < n; i++) {
                    DetectionResult recog = results.get(i);
                    if (!recog.isFound()) break;
                    BarcodeResult recognized = recognizeBar(recog, gray, rect, inputAngle);
                    if (recognized.isFound()) {
                      Logger.info("RecognizedIndex:" + i);
                      barcodeResult = recognized;
                      break;
                    }
                  }

                  // Reached only in the multi-candidate mode. It guarantees onRecognized receives
                  // a recognition even when no candidate was read.
                  if (barcodeResult == null) {
                    barcodeResult = BarcodeResult.create(false, "", 0);
                  }
                }

                if (resultCallback != null) {
                  // Measured from the task's own start, so the time spent waiting in the queue is
                  // not included.
                  float costMs = (System.nanoTime() - start) / 1000000.0f;
                  FinderResult result = FinderResult.create();
                  result.setBarResult(barResult);
                  result.setCandidates(results);
                  result.setRecognition(barcodeResult);
                  result.setCostMs(costMs);

                  resultCallback.onRecognized(result);
                }

                totalTimer.stop();
                Logger.debug(totalTimer.toString());

                busy = false;
              }
            };

    // The check and post share the lock with stop, so nothing is posted once stop has begun. If
    // not posted, busy is reset so later frames are accepted.
    synchronized (BarFinder.this) {
      if (running && handler != null) {
        handler.post(r);
      } else {
        busy = false;
      }
    }
  }

  /**
   * Maps a candidate box from the resized, rotated detection image back onto the warped gray
   * image. The box is rotated by 360 - inputAngle and scaled to the crop region's width and height
   * before cropping.
   */
  private BarcodeResult recognizeBar(
          DetectionResult recog, Mat src, CropRegion srcRect, int inputAngle) {
    CropRegion srcRectSmall = recog.getBox();
    int rotateAngle = 360 - inputAngle;
    CropRegion srcCenter =
            CropRegion.scale(CropRegion.rotate(srcRectSmall, rotateAngle), (int) srcRect.width, (int) srcRect.height);

    angleTimer.start();
    float originAngle = (float) srcRectSmall.angle;
    // Non-uniform scaling changes an angle by scaling its tangent by the ratio of the two axis
    // scale factors. Example: 45 degrees, a 320x320 source image and a 640x320 target give
    // atan(1*320*640/320/320) = atan(2), about 63.4 degrees.
    float objAngle =
            (float)
                    Math.toDegrees(
                            Math.atan(
                                    Math.tan(Math.toRadians(originAngle))
                                            * srcRectSmall.imageHeight
                                            * srcCenter.imageWidth
                                            / srcRectSmall.imageWidth
                                            / srcCenter.imageHeight));
    Logger.info("angle corrected=" + objAngle + " origin=" + originAngle);
    RotatedRect rectSmall = new RotatedRect();
    rectSmall.angle = objAngle;
    rectSmall.center = new Point(srcCenter.centerX, srcCenter.centerY);
    rectSmall.size = new Size(srcCenter.width, srcCenter.height);
    // The crop is taken from the full-size warped gray image rather than the resized one. It is
    // then rotated by inputAngle, like the detection image.
    Mat grayRotated = ImageUtils2.cropRotated(src, rectSmall);
    grayRotated = ImageUtils2.rotate(grayRotated, inputAngle);
    angleTimer.stop();
    Log.i("BarFinder", angleTimer.toString());

    return recognizer.recognize(grayRotated);
  }
}
