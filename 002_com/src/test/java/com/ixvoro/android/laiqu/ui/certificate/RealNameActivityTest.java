/*
 * Drives the ID step from start to end. For each of the three ID slots it taps, takes the camera
 * intent, writes a small JPEG to the URI it asks for, returns RESULT_OK and waits for the slot to
 * show it. It then submits, waits for the next screen's intent and checks what its extras carry.
 */
package com.ixvoro.android.laiqu.ui.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.databinding.ActivityRealNameBinding;
import com.ixvoro.android.laiqu.model.request.certificate.CertificateSubmitReqModel;
import com.ixvoro.android.laiqu.model.response.certificate.CertificateOCRIdCardResModel;
import com.ixvoro.android.laiqu.ui.certificate.real.RealNameActivity;
import com.ixvoro.android.laiqu.ui.certificate.real.RealNameNextActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.lang.reflect.Field;

/**
 * The ID card step of the certification form against the backend stand-in: the photos are
 * uploaded, the front is recognized and the result goes on to RealNameNextActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Runs StandIn.loginAtSite before each test.
        StandIn.loginAtSite();
    }

    @Test
    public void submittedPhotosAreRecognizedAndCarriedToNextStep() throws Exception {
        RealNameActivity activity = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        // The activity's binding is a private property, so reflection reads its backing field.
        Field field = RealNameActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        ActivityRealNameBinding binding = (ActivityRealNameBinding) field.get(activity);
        for (ImageView slot : new ImageView[]{binding.ivIdFront, binding.ivIdBack, binding.ivIdWithUser}) {
            slot.performClick();
            Intent camera = shadowOf(app).getNextStartedActivity();
            // Each tap must start an image capture; taking the intent also removes it from the
            // queue.
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // The camera app writes its shot where it is asked to; that shot fills the slot
            Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Writes through the content resolver to the FileProvider URI, as a camera app would.
            try (OutputStream out = app.getContentResolver().openOutputStream(shot)) {
                // A 64x40 bitmap compressed as JPEG at quality 90 is enough to fill a slot.
                Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Delivers the result for the request this intent was started with, so
            // onActivityResult sees REQUEST_CAMERA.
            shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
            // The loaded shot arrives later, so the loop idles the main looper every 10 ms for up
            // to 10 s.
            long loaded = System.currentTimeMillis() + 10_000;
            while (slot.getDrawable() == null && System.currentTimeMillis() < loaded) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertNotNull("the shot is not shown", slot.getDrawable());
        }
        // All three slots are filled, so the form's photo count check lets the upload go ahead.
        binding.btnSubmit.performClick();

        Intent next = null;
        long end = System.currentTimeMillis() + 10_000;
        // The camera intents were already taken, so the first started activity found here is the
        // next step.
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no next step within 10 s", next);
        assertEquals(RealNameNextActivity.class.getName(), next.getComponent().getClassName());
        CertificateOCRIdCardResModel idCard = JsonUtils.fromJson(next.getStringExtra("real_name_id_card_info"), CertificateOCRIdCardResModel.class);
        assertEquals("王演示", idCard.getName());
        assertEquals("33010619900101123X", idCard.getIdNumber());
        CertificateSubmitReqModel submit = JsonUtils.fromJson(next.getStringExtra("real_name_final_info"), CertificateSubmitReqModel.class);
        assertFalse(submit.getRealUser().getCidFront().isEmpty());
        assertFalse(submit.getRealUser().getCidWithUser().isEmpty());
        // No certificate_status_model extra was given, so the site status counts as 0 and the type
        // is 0.
        assertEquals(0, next.getIntExtra("real_name_type", -1));
    }
}
