/*
 * Puts a PhoneOcrDecoder into a ScanPreview inside a bare activity. It opens the camera by calling
 * the fake surface's callbacks, then pushes two NV21 preview frames through the shadow camera. The
 * preview callback records every value it receives. A uniform grey frame must bring no answer. A
 * frame with a Code 128 drawn by BarFinderDecoderTest must bring exactly one FrameBuffer, with the
 * preview's width and height swapped, a positive blur score and an empty phone number.
 */
package com.ixvoro.android.q9ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.bscan.decoder.barfinder.BarFinderDecoderTest;
import com.ixvoro.android.laiqu.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * PhoneOcrDecoder in ScanPreview's decoder slot: a featureless frame is too blurred to keep and
 * gives no answer; a frame with print on it is kept, read, and comes back as the decoder's own
 * answer, the FrameBuffer of the capture area with its sharpness and the number read (none here:
 * the OCR engine reads no digits off a device).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneOcrDecoderTest {

    @Test
    public void sharpFrameComesBackAsTheDecodersAnswerAndAFlatOneDoesNot() throws Exception {
        // The camera permission is granted before the preview opens any camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScanPreview preview = new ScanPreview(activity);
        activity.setContentView(preview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        preview.setDecoder(new PhoneOcrDecoder(activity));
        List<Object> answers = new ArrayList<>();
        preview.setCallback((value, decodedBitmap, previewPicture) -> answers.add(value));
        preview.attachSurface();
        StandIn.idle(2);
        // Set after idling, because getWidth and getHeight are 0 until the view has been laid out.
        preview.setCaptureAreaPx(0, 0, preview.getWidth(), preview.getHeight());
        SurfaceView surface = (SurfaceView) preview.getChildAt(0);
        SurfaceHolder holder = surface.getHolder();
        // Robolectric's fake surface holder only stores the callbacks, so the test calls
        // surfaceCreated on each of them itself.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = BarFinderDecoderTest.awaitCamera(preview);
        Camera.Size size = camera.getParameters().getPreviewSize();

        // An NV21 buffer is width*height luma bytes plus half that for chroma; a 640x480 preview
        // gives 307200 + 153600 = 460800 bytes.
        byte[] flat = new byte[size.width * size.height * 3 / 2];
        // 128 everywhere gives flat mid-grey with neutral chroma and no edges.
        Arrays.fill(flat, (byte) 128);
        shadowOf(camera).invokePreviewCallback(flat);
        StandIn.idle(20);
        assertTrue(answers.isEmpty());

        shadowOf(camera).invokePreviewCallback(BarFinderDecoderTest.uprightCode128Nv21("1304", size.width, size.height));
        // The answer may take several idle rounds to arrive, so the loop polls for up to 10
        // seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10_000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            StandIn.idle(1);
        }

        assertEquals(1, answers.size());
        FrameBuffer frame = (FrameBuffer) answers.get(0);
        // The frame's width is the preview height and its height the preview width.
        assertEquals(size.height, frame.getWidth());
        assertEquals(size.width, frame.getHeight());
        assertTrue(frame.getBlurScore() > 0.001);
        // Empty, not null, when no digits are read.
        assertEquals("", frame.getPhoneNumber());
    }
}
