/*
 * Feeds a Code 128 bar code into the bind scanner's camera preview and checks that the code is
 * bound on the backend to the order passed in. The test first binds a stamp range through the
 * client's callback interface and waits on a flag. It then builds the scanner with the order.
 * showToCamera fires the surface callbacks so the camera layout opens its camera, reads that
 * camera from a private field and hands it one preview frame built by frameWithBarcode.
 * ZxingCaptureBindRefusedTest uses showToCamera as well.
 */
package com.sydelix.mobile.module.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.ixvoro.android.laiqu.StandIn;
import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.stamp.BindStampRangeRequest;
import com.sydelix.logistics.mobile.protocol.response.stamp.BindStampRangeResponse;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ShippingScreens;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.zxingScanCode.CameraLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ZxingCaptureBindTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** 绑定百世快单: a quick-order code the camera reads is bound to the order on the server. */
    @Test
    public void aScannedCodeIsBoundToTheOrder() throws Exception {
        ShippingScreens.signIn();
        AtomicBoolean rangeBound = new AtomicBoolean();
        BindStampRangeRequest bindRange = new BindStampRangeRequest();
        bindRange.setKey("100000000001");
        // send is asynchronous. The callback only records success, and an error leaves the flag
        // false so the wait below fails with its message.
        ModuleApplication.getInstance(RuntimeEnvironment.getApplication()).getClient().send(bindRange,
                new ApiCallBack<BindStampRangeResponse>() {
                    @Override
                    public void error(ApiException e) {
                    }

                    @Override
                    public void success(BindStampRangeResponse response) {
                        // AtomicBoolean keeps this write visible to the polling test, wherever the
                        // callback runs.
                        rangeBound.set(response.isSuccess());
                    }
                }, null);
        ShippingScreens.await(rangeBound::get, "stamp range not bound");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShippingRequest order = new ShippingRequest();
        order.setId(7L);
        // The receiver name is set so the success toast can be checked for it.
        order.setReceiverMan("张三");
        ZxingCaptureBindActivity scanner = Robolectric.buildActivity(ZxingCaptureBindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZxingCaptureBindActivity.class)
                        .putExtra("shippingRequest", order)).setup().get();
        assertTrue(ShippingScreens.shown(scanner).contains("检索百世快单"));
        // 660100000123 lies inside the range just bound, so the scan should be accepted.
        showToCamera(scanner, "660100000123");

        // The scanner finishing is taken as a successful bind, and the message prints the latest
        // toast if it never does.
        ShippingScreens.await(scanner::isFinishing, "scanner still open: " + ShadowToast.getTextOfLatestToast());
        assertTrue(standIn.server().getShippingBackend().isBound("660100000123"));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("张三"));
    }

    /** Opens the scanner's camera and hands it a frame showing the bar code. */
    static void showToCamera(ZxingCaptureBindActivity scanner, String code) throws Exception {
        CameraLayout cameraLayout = scanner.findViewById(R.id.cameraLayout);
        SurfaceView surface = (SurfaceView) cameraLayout.getChildAt(0);
        SurfaceHolder holder = surface.getHolder();
        // Calling surfaceCreated on every registered callback runs the layout's surface-ready
        // path, which sets the camera field read next.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The camera is private in CameraLayout, so reflection reads it, and renaming that field
        // breaks this helper at run time.
        Field field = CameraLayout.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(cameraLayout);
        // The frame is sized to the preview size the camera reports, so its rows line up with what
        // the decoder reads.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frameWithBarcode(code, size.width, size.height));
    }

    /** A grey NV21 frame with a Code 128 bar code across its middle. */
    private static byte[] frameWithBarcode(String text, int width, int height) {
        // The code is asked to be 40 pixels narrower than the frame and a third of its height. For
        // a 640 by 480 preview, that is 600 by 160.
        BitMatrix code = new Code128Writer().encode(text, BarcodeFormat.CODE_128, width - 40, height / 3);
        // NV21 holds a full-size luma plane followed by a chroma plane half that size, hence width
        // * height * 3 / 2 bytes. For 640 by 480, that is 460800.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, so the chroma plane adds no colour and only the luma written
        // below shapes the picture.
        Arrays.fill(frame, (byte) 128);
        // The code is centred. A 640-wide frame with a 600-wide code gives left 20, and 480 high
        // with 160 tall gives top 160.
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean inCode = x >= left && y >= top && x < left + code.getWidth() && y < top + code.getHeight();
                // Only the luma plane, the first width * height bytes, is written: 16 for dark
                // modules and 235 for light. Everything outside the code is light, which leaves a
                // quiet zone around it.
                frame[y * width + x] = (byte) (inCode && code.get(x - left, y - top) ? 16 : 235);
            }
        }
        return frame;
    }
}
