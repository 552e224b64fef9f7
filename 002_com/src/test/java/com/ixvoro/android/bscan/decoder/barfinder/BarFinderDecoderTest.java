/*
 * Drives the scanner the way the app does: it opens a ScanPreview in a Robolectric activity, puts
 * a BarFinderDecoder into its decoder slot, lets the camera open and then feeds one synthetic
 * preview frame. The callback collects each non-empty value, and the test waits until one arrives.
 * awaitCamera and uprightCode128Nv21 are public and static so other tests can reuse them. The
 * frame helper draws a Code-128 label into an NV21 buffer laid out for a camera turned 90 degrees.
 */
package com.ixvoro.android.bscan.decoder.barfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.laiqu.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A Code-128 label in a camera frame is read by BarFinderDecoder plugged into ScanPreview's
 * decoder slot: the barcode detector model finds it in the frame, ZXing reads the crop.
 */
@RunWith(RobolectricTestRunner.class)
public class BarFinderDecoderTest {

    @Test
    public void code128FrameIsDecodedThroughTheScanPreviewDecoderSlot() throws Exception {
        // The preview only goes on to open the camera once the CAMERA permission is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScanPreview preview = new ScanPreview(activity);
        activity.setContentView(preview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        preview.setDecoder(BarFinderDecoder.create(activity));
        List<Object> read = new ArrayList<>();
        preview.setCallback((value, decodedBitmap, previewPicture) -> {
            // Empty values are ignored and answered with false, so only real reads land in the
            // list.
            if ("".equals(value)) return false;
            read.add(value);
            return true;
        });
        preview.attachSurface();
        StandIn.idle(2);
        // The capture area is set to the whole view, so the label in the middle of the frame lies
        // inside it.
        preview.setCaptureAreaPx(0, 0, preview.getWidth(), preview.getHeight());
        SurfaceView surface = (SurfaceView) preview.getChildAt(0);
        SurfaceHolder holder = surface.getHolder();
        // Robolectric's surface holder does not run its callbacks by itself, so surfaceCreated is
        // called by hand on each one to start the camera path.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = awaitCamera(preview);
        // The frame must match the preview size the camera reports, or the NV21 layout would not
        // fit the buffer the decoder expects.
        Camera.Size size = camera.getParameters().getPreviewSize();

        shadowOf(camera).invokePreviewCallback(uprightCode128Nv21("1304", size.width, size.height));
        // Decoding finishes off the test thread, so the main looper is idled for up to 10 seconds
        // until a value arrives.
        long end = System.currentTimeMillis() + 10_000;
        while (read.isEmpty() && System.currentTimeMillis() < end) {
            StandIn.idle(1);
        }

        // A single read gives the list's toString "[1304]"; a missing read or a second one makes
        // this fail.
        assertEquals("[1304]", read.toString());
    }

    public static Camera awaitCamera(ScanPreview preview) throws InterruptedException {
        // Polls every 20 ms for up to 5 seconds, then waits 200 ms more so the camera can finish
        // its setup before its parameters are read.
        long end = System.currentTimeMillis() + 5_000;
        while (preview.getCamera() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        assertNotNull("camera opened", preview.getCamera());
        return preview.getCamera();
    }

    /**
     * An NV21 frame of width x height as a camera mounted at 90 degrees gives it: turned upright
     * (clockwise) it shows a white page with a small Code-128 label (one pixel a module, bars
     * upright) in its middle.
     */
    public static byte[] uprightCode128Nv21(String text, int width, int height) throws Exception {
        return uprightCode128Nv21(text, width, height, 1, 40);
    }

    /** The same with the label drawn moduleWidth pixels a module and labelHeight pixels high. */
    public static byte[] uprightCode128Nv21(String text, int width, int height, int moduleWidth, int labelHeight) throws Exception {
        int uprightW = height;
        int uprightH = width;
        // Encoding at width 0 gives the narrowest matrix, one pixel a module; asking for that
        // width times moduleWidth then scales every module evenly.
        BitMatrix code = new Code128Writer().encode(text, BarcodeFormat.CODE_128, 0, labelHeight);
        code = new Code128Writer().encode(text, BarcodeFormat.CODE_128, code.getWidth() * moduleWidth, labelHeight);
        // NV21 stores the full-size luma plane followed by the interleaved chroma at a quarter of
        // the size, so 640x480 needs 307,200 + 153,600 = 460,800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // The fill sets every byte, chroma included, to 128; the luma bytes are then all
        // overwritten by the loop.
        java.util.Arrays.fill(frame, (byte) 128);
        // The upright picture is height wide and width tall, so the label is centred in those
        // swapped dimensions.
        int left = (uprightW - code.getWidth()) / 2;
        int top = (uprightH - code.getHeight()) / 2;
        for (int y = 0; y < uprightH; y++) {
            for (int x = 0; x < uprightW; x++) {
                boolean bar = x >= left && y >= top && x < left + code.getWidth() && y < top + code.getHeight()
                        && code.get(x - left, y - top);
                // upright (x, y) is row height-1-x, column y of the frame
                frame[(height - 1 - x) * width + y] = (byte) (bar ? 16 : 235);
            }
        }
        return frame;
    }
}
