/*
 * Feeds one synthetic NV21 frame into TelFinder and into BarFinder, each wired to detectors built
 * from TFLite model assets. The callbacks push results into bounded queues that the test thread
 * polls with a 20-second timeout. The test checks that a detection arrives with its anchor inside
 * the drawn area and that the recognizer calls back. Each test ends by stopping its finder;
 * TelFinder is also released.
 */
package com.ixvoro.android.telfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.ixvoro.android.barfinder.BarFinder;
import com.ixvoro.android.barfinder.BarFinderCallbacks;
import com.ixvoro.android.barfinder.BarFinderResult;
import com.ixvoro.android.barfinder.detection.BarDetectionResult;
import com.ixvoro.android.barfinder.detection.TfliteBarDetector;
import com.ixvoro.android.barfinder.recognition.ZXingBarRecognizer;
import com.ixvoro.android.telfinder.cv.coordinate.Rectangle;
import com.ixvoro.android.telfinder.detection.TelDetectionResult;
import com.ixvoro.android.telfinder.detection.TfliteTelDetector;
import com.ixvoro.android.telfinder.recognition.TfliteTelRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A camera frame runs through TelFinder and BarFinder to their callbacks: OpenCV prepares it, the
 * TFLite models (assets) score it on this machine, and the signature check refuses, so the
 * detectors answer with their raw anchors.
 */
@RunWith(RobolectricTestRunner.class)
public class FinderPipelineTest {
    /**
     * The Robolectric application, used to load the model assets.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void telFinderDetectsTheNumberBandAndReadsIt() throws Exception {
        TfliteTelDetector detector = TfliteTelDetector.create(context, "tel_detection_model_2.tflite", TfliteTelDetector.MODEL_2);
        TfliteTelRecognizer recognizer = TfliteTelRecognizer.create(context, "tel_recognition_model_2.tflite", TfliteTelRecognizer.MODEL_2);
        assertTrue(detector.isModelLoaded());
        // nativeInitialized is read directly; false is the state these assertions expect.
        assertFalse("signature check refused", detector.nativeInitialized);
        // Capacity 1: offer returns false on a full queue, so only the first result of each kind
        // is kept and later ones are dropped.
        BlockingQueue<TelFinderResult> recognized = new ArrayBlockingQueue<>(1);
        BlockingQueue<TelFinderResult> detected = new ArrayBlockingQueue<>(1);
        TelFinder finder = new TelFinder();
        finder.setTelDetector(detector);
        finder.setTelRecognizer(recognizer);
        finder.setCallbacks(new TelFinderCallbacks() {
            public void onBlurDetected(TelFinderResult result) {
            }

            public void onTelDetected(TelFinderResult result) {
                detected.offer(result);
            }

            public void onTelRecognized(TelFinderResult result) {
                recognized.offer(result);
            }
        });
        // The finder is started before any frame is fed.
        finder.start();
        // a 512x192 frame, white, with a band of dark strokes (a printed number) at x 160..352, y 64..128
        byte[] frame = blankNv21(512, 192);
        for (int y = 64; y < 128; y++) {
            for (int x = 160; x < 352; x++) {
                // (x / 6) % 2 gives stripes six pixels wide: x 160..165 dark, 166..171 light, and
                // so on, with luma 20 on a 235 background.
                if ((x / 6) % 2 == 0) frame[y * 512 + x] = 20;
            }
        }
        finder.feed(frame, 512, 512, 192, 0);

        // poll gives null after 20 seconds without a detection, and the chained call then fails.
        TelDetectionResult best = detected.poll(20, TimeUnit.SECONDS).getTelDetectionResults().get(0);
        assertTrue(best.isDetected());
        Rectangle box = best.getLocation();
        // The bounds are the band's edges halved: x 160..352 becomes 80..176, and y 64..128
        // becomes 32..64.
        assertTrue("anchor in the band: " + box.centerX + "," + box.centerY,
                box.centerX > 80 && box.centerX < 176 && box.centerY > 32 && box.centerY < 64);
        TelFinderResult result = recognized.poll(20, TimeUnit.SECONDS);
        assertNotNull("recognizer called back", result);
        assertNotNull(result.getTelRecognitionResult().getPhoneNumber());
        // The recognizer returns a number string, but the stripes do not make a phone number, so
        // isRecognized is false.
        assertFalse("not a phone number", result.getTelRecognitionResult().isRecognized());
        finder.stop();
        finder.release();
    }

    @Test
    public void barFinderDetectsTheCodeAndRecognizesItsCrop() throws Exception {
        TfliteBarDetector detector = TfliteBarDetector.create(context, "bar_detection_model_alpha_v6.tflite", 6);
        assertTrue(detector.isModelLoaded());
        assertFalse("signature check refused", detector.nativeInitialized);
        // Two slots for detections, one for recognitions.
        BlockingQueue<BarFinderResult> detected = new ArrayBlockingQueue<>(2);
        BlockingQueue<BarFinderResult> recognized = new ArrayBlockingQueue<>(1);
        BarFinder finder = new BarFinder();
        finder.setDetector(detector);
        finder.setRecognizer(new ZXingBarRecognizer());
        finder.setCallbacks(new BarFinderCallbacks() {
            public void onBlur(BarFinderResult result) {
            }

            public void onDetected(BarFinderResult result) {
                detected.offer(result);
            }

            public void onRecognized(BarFinderResult result) {
                recognized.offer(result);
            }
        });
        finder.start();
        // a 640x480 frame with a Code 128, 2 pixels a module, 120 high, in its middle
        BitMatrix code = new Code128Writer().encode("YT7001234567", BarcodeFormat.CODE_128, 0, 1, null);
        byte[] frame = blankNv21(640, 480);
        // Centers the doubled code; a matrix 200 wide would be 400 pixels drawn, giving left =
        // 120.
        int left = (640 - code.getWidth() * 2) / 2;
        // 120 rows, 180..300, centered on the frame's middle row 240.
        for (int y = 180; y < 300; y++) {
            for (int x = 0; x < code.getWidth() * 2; x++) {
                // x / 2 repeats each module over two pixels.
                if (code.get(x / 2, 0)) frame[y * 640 + left + x] = 20;
            }
        }
        finder.feed(frame, 640, 640, 480, 0);

        BarDetectionResult best = detected.poll(20, TimeUnit.SECONDS).getDetectionResults().get(0);
        assertTrue(best.isDetected());
        Rectangle box = best.getLocation();
        assertEquals("raw anchor, no angle", 0, box.angle, 0);
        assertTrue("anchor on the code: " + box.centerX + "," + box.centerY,
                box.centerY > 120 && box.centerY < 200 && box.centerX > left / 2 && box.centerX < 320 - left / 2);
        assertNotNull("recognizer called back", recognized.poll(20, TimeUnit.SECONDS).getRecognitionResult());
        finder.stop();
    }

    /**
     * Luma is filled with 235 and chroma with a neutral 128; 512x192 gives 98304 luma and 49152
     * chroma bytes.
     */
    private static byte[] blankNv21(int width, int height) {
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        Arrays.fill(frame, 0, width * height, (byte) 235);
        return frame;
    }
}
