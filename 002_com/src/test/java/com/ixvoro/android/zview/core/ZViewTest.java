/*
 * Drives ZView through Robolectric's camera shadow. openedZView registers a back camera, puts the
 * view in an activity, opens the camera and fires the surface callbacks by hand. Each test then
 * feeds one NV21 preview frame that holds a Code 128 barcode, built at the camera's own preview
 * size. It then calls StandIn.idle in a loop until the callback or overlay shows a result, for ten
 * seconds at most.
 */
package com.ixvoro.android.zview.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.ixvoro.android.bscan.decoder.barfinder.BarFinderDecoderTest;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.zview.core.model.ScanResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.List;

/**
 * ZView opens the back camera, searches its preview frame for a barcode and hands what it read to
 * the ZViewCallback, stopping the shots until they are started again.
 */
@RunWith(RobolectricTestRunner.class)
public class ZViewTest {

    @Test
    public void barcodeInACameraFrameReachesTheCallback() throws Exception {
        ZView zView = openedZView();
        List<ScanResult> results = new ArrayList<>();
        // Collects every result the callback delivers, so the size check also catches a second
        // delivery of the same frame.
        zView.setZViewCallback(results::add);
        Camera camera = zView.getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();

        // invokePreviewCallback hands this frame to the preview callback that ZView set on the
        // shadowed camera.
        shadowOf(camera).invokePreviewCallback(BarFinderDecoderTest.uprightCode128Nv21("1304", size.width, size.height));
        long end = System.currentTimeMillis() + 10_000;
        // The wait is wall-clock: it stops as soon as one result has arrived or ten seconds have
        // passed, and the assertions below decide which.
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            StandIn.idle(1);
        }

        assertEquals(1, results.size());
        assertEquals("1304", results.get(0).scanCache.key);
        // The read must also carry a score above 0.5, not just the right key.
        assertTrue(results.get(0).score.score > 0.5f);
    }

    @Test
    public void phoneNumberDetectionShowsItsBoxOnTheOverlay() throws Exception {
        ZView zView = openedZView();
        zView.setTelDetectionEnabled(true);
        Camera camera = zView.getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();

        // Same frame builder, here with an 11-digit number and two extra arguments, with phone
        // number detection switched on beforehand.
        shadowOf(camera).invokePreviewCallback(BarFinderDecoderTest.uprightCode128Nv21("13045678901", size.width, size.height, 4, 120));
        ZViewOverlayView overlay = zView.getOverlayView();
        long end = System.currentTimeMillis() + 10_000;
        // The overlay's detection stays null until a detection has been handed to it, so null
        // means nothing has arrived yet.
        while (overlay.detection == null && System.currentTimeMillis() < end) {
            StandIn.idle(1);
        }

        assertNotNull(overlay.detection);
        assertTrue(overlay.detection.getFound());
    }

    /** A ZView in an activity with the back camera (mounted at 90 degrees) open on its surface. */
    private static ZView openedZView() throws Exception {
        // The camera permission is granted and camera 0 is registered as back-facing at 90 degrees
        // before the view opens anything, so openBackCamera finds that camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZView zView = new ZView(activity);
        activity.setContentView(zView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        assertTrue(zView.openBackCamera());
        // Lets work posted while the camera opened run before the surface callbacks fire.
        StandIn.idle(2);
        ZViewSurfaceView surface = zView.getSurfaceView();
        SurfaceHolder holder = surface.getHolder();
        // Robolectric's fake holder does not fire surfaceCreated by itself, so each registered
        // callback gets it by hand; the getCamera check below relies on this step.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertNotNull("camera opened", zView.getCamera());
        return zView;
    }
}
