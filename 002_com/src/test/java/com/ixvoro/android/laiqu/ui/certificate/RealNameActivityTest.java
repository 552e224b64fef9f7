package com.ixvoro.android.laiqu.ui.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ixvoro.android.crypto.RsaUtils;
import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.UrlConfig;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.databinding.ActivityRealNameBinding;
import com.ixvoro.android.laiqu.model.request.LoginReqModel;
import com.ixvoro.android.laiqu.model.request.SiteLoginReqModel;
import com.ixvoro.android.laiqu.model.request.certificate.CertificateSubmitReqModel;
import com.ixvoro.android.laiqu.model.response.LoginResModel;
import com.ixvoro.android.laiqu.model.response.PublickeyResModel;
import com.ixvoro.android.laiqu.model.response.SiteLoginResModel;
import com.ixvoro.android.laiqu.model.response.certificate.CertificateOCRIdCardResModel;
import com.ixvoro.android.laiqu.ui.certificate.real.RealNameActivity;
import com.ixvoro.android.laiqu.ui.certificate.real.RealNameNextActivity;
import com.ixvoro.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * The ID card step of the certification form against the backend stand-in: the photos are
 * uploaded, the front is recognized and the result goes on to RealNameNextActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        System.setProperty(UrlConfig.SERVER_URL_PROPERTY, "http://127.0.0.1:" + server.start(0) + "/");
        app = RuntimeEnvironment.getApplication();
        ApiClient apiClient = new ApiClient();
        Result<PublickeyResModel> key = new Result<>();
        apiClient.getPublicKey(key);
        String password = RsaUtils.encrypt("Laiqu@123", await(key).data.publicKey).replace("\r", "").replace("\n", "");
        Result<LoginResModel> login = new Result<>();
        apiClient.login(new LoginReqModel("13900000001", password), login);
        AccountUtil.getInstance().setToken("Bearer " + await(login).data.token);
        Result<SiteLoginResModel> site = new Result<>();
        apiClient.siteLogin(new SiteLoginReqModel("SP01", "SS0001"), site);
        await(site);
    }

    @After
    public void tearDown() {
        System.clearProperty(UrlConfig.SERVER_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void submittedPhotosAreRecognizedAndCarriedToNextStep() throws Exception {
        RealNameActivity activity = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        Field field = RealNameActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        ActivityRealNameBinding binding = (ActivityRealNameBinding) field.get(activity);
        for (ImageView slot : new ImageView[]{binding.ivIdFront, binding.ivIdBack, binding.ivIdWithUser}) {
            slot.performClick();
            Intent camera = shadowOf(app).getNextStartedActivity();
            assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // The photo as the camera presenter hands it over
            activity.showBitmap(Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888), false);
        }
        binding.btnSubmit.performClick();

        Intent next = null;
        long end = System.currentTimeMillis() + 10_000;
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
        assertEquals(0, next.getIntExtra("real_name_type", -1));
    }

    private static <T> Result<T> await(Result<T> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no callback within 10 s", result.done && result.data != null);
        return result;
    }

    private static class Result<T> implements ApiClient.ResultCallback<T> {
        T data;
        boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError2(NetException e) {
            done = true;
        }
    }
}
