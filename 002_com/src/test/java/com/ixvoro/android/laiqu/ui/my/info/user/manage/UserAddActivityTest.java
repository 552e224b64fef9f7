/*
 * Walks the two-step add-staff form built with Robolectric. setUp logs in at the site, fills the
 * first step and moves on, and each test then fills the second step. Both steps are read as data
 * bindings of the first child of the same container, which holds whichever step is showing.
 * Success is proved by logging the new account in through a separate ApiClient; a mismatch is
 * proved by the toast and by the form staying open.
 */
package com.ixvoro.android.laiqu.ui.my.info.user.manage;

import static com.ixvoro.android.laiqu.StandIn.idle;
import static com.ixvoro.android.laiqu.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.crypto.RsaUtils;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.databinding.UserAddBinding;
import com.ixvoro.android.laiqu.databinding.UserAddStep1Binding;
import com.ixvoro.android.laiqu.databinding.UserAddStep2Binding;
import com.ixvoro.android.laiqu.model.request.LoginReqModel;
import com.ixvoro.android.laiqu.model.response.LoginResModel;
import com.ixvoro.android.laiqu.model.response.PublickeyResModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a staff member without a phone: name, then password; the backend stand-in makes him a
 * user of the site who can log in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAddActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private UserAddActivity activity;
    private UserAddBinding binding;

    @Before
    public void setUp() throws Exception {
        AccountUtil.getInstance().clearAccount();
        StandIn.loginAtSite();
        activity = Robolectric.buildActivity(UserAddActivity.class).setup().get();
        binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // At this point the container's first child is the first step's view.
        UserAddStep1Binding step1 = DataBindingUtil.getBinding(binding.a.getChildAt(0));
        step1.d.setText("小李");
        step1.a.performClick();
    }

    private void submitPasswords(String password, String confirm) {
        // Relies on the step-one click having replaced the container's child with the second step;
        // a step-one binding here would throw ClassCastException on assignment.
        UserAddStep2Binding step2 = DataBindingUtil.getBinding(binding.a.getChildAt(0));
        step2.b.setText(password);
        step2.c.setText(confirm);
        step2.a.performClick();
    }

    @Test
    public void addedStaffCanLogIn() throws Exception {
        submitPasswords("Staff@123", "Staff@123");
        // The toast text goes into the failure message, so a refusal shows its reason.
        assertTrue("no result: " + ShadowToast.getTextOfLatestToast(),
                until(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK));
        // The form closes, so it can't add the same staff member twice.
        assertTrue(activity.isFinishing());

        // The new staff member logs in with the site code and his user code.
        ApiClient apiClient = new ApiClient();
        // A fresh ApiClient fetches the public key, and the password is RSA-encrypted with it, as
        // a login request needs.
        PublickeyResModel key = StandIn.<PublickeyResModel>awaitData(apiClient::getPublicKey).data;
        // Carriage returns and newlines are stripped so the cipher text goes as one unbroken
        // string.
        String encrypted = RsaUtils.encrypt("Staff@123", key.publicKey).replace("\r", "").replace("\n", "");
        StandIn.Result<LoginResModel> login = StandIn.await(r -> apiClient.login(new LoginReqModel("SS0001-B01", encrypted), r));
        assertTrue(String.valueOf(login.error), login.succeeded);
        // The login's first service site must be the site the form added him to.
        assertEquals("SS0001", login.data.serviceSites.get(0).serviceSiteCode);
    }

    @Test
    public void differingPasswordsSendNothing() throws Exception {
        submitPasswords("Staff@123", "Staff@124");
        // idle(20) gives any request time to run before the test checks that none of them closed
        // the form.
        idle(20);
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
