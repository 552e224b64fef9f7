/*
 * Before each test it logs in through StandIn and saves the fetched user info. Each test then
 * opens the user settings screen, presses its logout control and confirms the dialog. In one test
 * that logout succeeds, and the test checks that the server rejects the old token. In the other
 * the session is ended through the API first, so the screen's logout fails and no screen is
 * started.
 */
package com.ixvoro.android.laiqu.ui.my.info.user;

import static com.ixvoro.android.laiqu.StandIn.await;
import static com.ixvoro.android.laiqu.StandIn.awaitData;
import static com.ixvoro.android.laiqu.StandIn.awaitStartedActivity;
import static com.ixvoro.android.laiqu.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.databinding.UserInfoBinding;
import com.ixvoro.android.laiqu.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging out from the user settings screen ends the session at the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private ApiClient apiClient;

    @Before
    public void setUp() throws Exception {
        AccountUtil.getInstance().clearAccount();
        apiClient = StandIn.login();
        // The profile is saved into the account singleton so the screen has user data when it
        // starts.
        UserInfo userInfo = StandIn.<UserInfo>awaitData(apiClient::getUserInfo).data;
        AccountUtil.getInstance().saveUserInfo(userInfo);
    }

    private void logoutOnScreen() throws Exception {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        UserInfoBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        binding.a.performClick();
        // The confirm dialog is the latest one shown after the click; its positive button sends
        // the logout.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        // The token is read before logging out because it is needed afterwards to prove that the
        // server dropped it.
        String token = AccountUtil.getInstance().getToken();
        logoutOnScreen();
        Intent next = awaitStartedActivity();
        assertNotNull("no screen after logging out", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());

        // The stand-in refuses the ended session's token.
        AccountUtil.getInstance().setToken(token);
        StandIn.Result<UserInfo> after = await(apiClient::getUserInfo);
        assertEquals(1001, after.error.getCode());
    }

    @Test
    public void endedSessionShowsTheErrorAndStays() throws Exception {
        StandIn.await(apiClient::logout);
        logoutOnScreen();
        // String.valueOf turns a missing toast into the text null, so until keeps polling instead
        // of throwing.
        assertTrue(until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("登录已失效")));
        // A null Intent shows that the screen stayed instead of moving on to login.
        assertNull(awaitStartedActivity());
    }
}
