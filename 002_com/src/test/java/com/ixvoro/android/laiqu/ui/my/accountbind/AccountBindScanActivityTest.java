/*
 * Runs the account-binding scan screen end to end on Robolectric. scan opens the screen through
 * its route, raises its preview surface by hand, waits for the camera, then feeds it one preview
 * frame that carries the given text as a QR code. The screen either returns the scanned text to
 * its caller or refuses it with a toast. Either way it finishes, and the tests read the result
 * from its shadow.
 */
package com.ixvoro.android.laiqu.ui.my.accountbind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.route.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/**
 * The courier's QR code reaches the screen (opened by its route) as a camera preview frame: the
 * surface comes up, the camera (the host's shadow) opens and ScanPreview decodes the frame it
 * delivers.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBindScanActivityTest {

    @Test
    public void bindingCodeIsReturnedToTheCaller() throws Exception {
        // The text starts with LQ_DISP, and the screen returns it whole under the extra of that
        // name.
        Activity activity = scan("LQ_DISP&ARR_KEY=7f3a&site=SS0001");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("LQ_DISP&ARR_KEY=7f3a&site=SS0001", shadowOf(activity).getResultIntent().getStringExtra("LQ_DISP"));
    }

    @Test
    public void otherCodeIsRefusedWithAToast() throws Exception {
        Activity activity = scan("https://example.org/parcel/123");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the activity whether or not it finished within ten seconds, leaving the verdict to
     * the caller's assertions.
     */
    private static Activity scan(String text) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The router must be initialised with the application before build and navigate can start
        // anything.
        Router.init(RuntimeEnvironment.getApplication());
        Router.build("/my/accountbind/AccountBindScanActivity").navigate();
        Intent started = StandIn.awaitStartedActivity();
        AccountBindScanActivity activity = Robolectric.buildActivity(AccountBindScanActivity.class, started).setup().get();
        ScanPreview preview = activity.findViewById(R.id.cameraPreview);
        SurfaceView surface = (SurfaceView) preview.getChildAt(0);
        SurfaceHolder holder = surface.getHolder();
        // Robolectric creates no real surface, so each callback registered on the fake holder is
        // told by hand that the surface exists, which lets the preview go on to open the camera.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = awaitCamera(preview);
        // The frame is built at the camera's own preview size, so its byte count matches what the
        // preview callback delivers.
        Camera.Size size = camera.getParameters().getPreviewSize();
        ShadowCamera shadowCamera = shadowOf(camera);
        shadowCamera.invokePreviewCallback(nv21WithQr(text, size.width, size.height));
        long end = System.currentTimeMillis() + 10_000;
        // Keeps calling idle until the screen finishes or ten seconds pass, so the decoded result
        // has time to reach the activity.
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            StandIn.idle(1);
        }
        return activity;
    }

    private static Camera awaitCamera(ScanPreview preview) throws InterruptedException {
        // Polls every 20 milliseconds for up to five seconds; the assertion below reports a camera
        // that never opened.
        long end = System.currentTimeMillis() + 5_000;
        while (preview.getCamera() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        assertNotNull("camera opened", preview.getCamera());
        return preview.getCamera();
    }

    /** A white NV21 frame with the QR code in its middle. */
    private static byte[] nv21WithQr(String text, int width, int height) throws Exception {
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
        // NV21 is a full width * height luma plane followed by interleaved chroma of half that
        // size; at 640 by 480 that is 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, so the chroma half stays colourless; the luma plane is
        // overwritten below.
        java.util.Arrays.fill(frame, (byte) 128);
        // Centres the 160-pixel code: at 640 by 480 it starts at column 240 and row 160.
        int left = (width - qr.getWidth()) / 2;
        int top = (height - qr.getHeight()) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean inCode = x >= left && y >= top && x < left + qr.getWidth() && y < top + qr.getHeight();
                // Dark modules get luma 16 and everything else gets 235, which are black and white
                // in video range.
                frame[y * width + x] = (byte) (inCode && qr.get(x - left, y - top) ? 16 : 235);
            }
        }
        return frame;
    }
}
