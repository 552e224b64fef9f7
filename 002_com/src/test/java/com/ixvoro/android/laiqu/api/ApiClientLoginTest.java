/*
 * Logs in through ApiClient against a fresh StubServer for each test and checks how replies reach
 * the ResultCallback. A right password gives a token and the seed user, and a wrong one arrives as
 * an error carrying the server's code and message. An HTTP 200 reply with a failed status is also
 * routed to onError. The rule sets the server URL before setUp builds the ApiClient, because JUnit
 * runs rule setup around @Before methods.
 */
package com.ixvoro.android.laiqu.api;

import static com.ixvoro.android.laiqu.StandIn.PASSWORD;
import static com.ixvoro.android.laiqu.StandIn.USER_NAME;
import static com.ixvoro.android.laiqu.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ixvoro.android.crypto.RsaUtils;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.StandIn.Result;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.model.request.LoginReqModel;
import com.ixvoro.android.laiqu.model.response.LoginResModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Login through ApiClient against the backend stand-in, started on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientLoginTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private ApiClient apiClient;

    @Before
    public void setUp() throws Exception {
        apiClient = new ApiClient();
    }

    @Test
    public void rightPasswordGivesTokenAndUser() throws Exception {
        Result<LoginResModel> login = login(PASSWORD);
        assertNull(login.error);
        assertFalse(login.data.token.isEmpty());
        // The StubServer's seed user has two service sites.
        assertEquals(2, login.data.serviceSites.size());

        // getUserInfo answers for the user only once the token is stored.
        AccountUtil.getInstance().setToken("Bearer " + login.data.token);
        Result<UserInfo> user = await(apiClient::getUserInfo);
        assertNull(user.error);
        assertEquals(login.data.userId, user.data.userId);
        assertEquals(USER_NAME, user.data.mobile);
    }

    @Test
    public void wrongPasswordBringsServerErrorToErrorCallback() throws Exception {
        Result<LoginResModel> login = login("wrong" + PASSWORD);
        assertNull(login.data);
        assertNotNull(login.error);
        // The server's error is carried over: getCode gives its code and toString gives its
        // message.
        assertEquals(2002, login.error.getCode());
        assertEquals("用户名或密码错误", login.error.toString());
    }

    @Test
    public void replyWithFailedStatusIsNotSuccess() throws Exception {
        // The stand-in answers HTTP 200 with status 0 for a token it never issued.
        AccountUtil.getInstance().setToken("Bearer 0123456789abcdef");
        Result<UserInfo> user = await(apiClient::getUserInfo);
        assertFalse(user.succeeded);
        assertNotNull(user.error);
        // The failed status in the reply body, not the HTTP status, decides which callback runs,
        // and its code is passed through unchanged.
        assertEquals(1001, user.error.getCode());
    }

    /**
     * Unlike {@link StandIn#login()}, waits only for the callbacks: the reply may be an error.
     */
    private Result<LoginResModel> login(String password) throws Exception {
        // The key fetch uses await and reads data directly, so it assumes the StubServer always
        // answers it; only the login reply may be an error.
        String publicKey = await(apiClient::getPublicKey).data.publicKey;
        String encrypted = RsaUtils.encrypt(password, publicKey).replace("\r", "").replace("\n", "");
        return await(r -> apiClient.login(new LoginReqModel(USER_NAME, encrypted), r));
    }
}
