package com.ixvoro.android.laiqu.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvoro.android.crypto.RsaUtils;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.UrlConfig;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.model.request.LoginReqModel;
import com.ixvoro.android.laiqu.model.response.LoginResModel;
import com.ixvoro.android.laiqu.model.response.PublickeyResModel;
import com.ixvoro.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Login through ApiClient against the backend stand-in, started on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientLoginTest {

    private static final String USER_NAME = "13900000001";
    private static final String PASSWORD = "Laiqu@123";

    private StubServer server;
    private ApiClient apiClient;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        int port = server.start(0);
        System.setProperty(UrlConfig.SERVER_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        apiClient = new ApiClient();
    }

    @After
    public void tearDown() {
        System.clearProperty(UrlConfig.SERVER_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void rightPasswordGivesTokenAndUser() throws Exception {
        Result<LoginResModel> login = login(PASSWORD);
        assertNull(login.error);
        assertFalse(login.data.token.isEmpty());
        assertEquals(1, login.data.serviceSites.size());

        AccountUtil.getInstance().setToken("Bearer " + login.data.token);
        Result<UserInfo> user = new Result<>();
        apiClient.getUserInfo(user);
        await(user);
        assertNull(user.error);
        assertEquals(login.data.userId, user.data.userId);
        assertEquals(USER_NAME, user.data.mobile);
    }

    @Test
    public void wrongPasswordBringsServerErrorToErrorCallback() throws Exception {
        Result<LoginResModel> login = login("wrong" + PASSWORD);
        assertNull(login.data);
        assertNotNull(login.error);
        assertEquals(2002, login.error.getCode());
        assertEquals("用户名或密码错误", login.error.toString());
    }

    @Test
    public void replyWithFailedStatusIsNotSuccess() throws Exception {
        // The stand-in answers HTTP 200 with status 0 for a token it never issued.
        AccountUtil.getInstance().setToken("Bearer 0123456789abcdef");
        Result<UserInfo> user = new Result<>();
        apiClient.getUserInfo(user);
        await(user);
        assertFalse(user.succeeded);
        assertNotNull(user.error);
        assertEquals(1001, user.error.getCode());
    }

    private Result<LoginResModel> login(String password) throws Exception {
        Result<PublickeyResModel> key = new Result<>();
        apiClient.getPublicKey(key);
        await(key);
        String encrypted = RsaUtils.encrypt(password, key.data.publicKey).replace("\r", "").replace("\n", "");

        Result<LoginResModel> login = new Result<>();
        apiClient.login(new LoginReqModel(USER_NAME, encrypted), login);
        return await(login);
    }

    /**
     * Runs the main looper, where NetUtil delivers the replies, until the callback was called.
     */
    private static <T> Result<T> await(Result<T> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no callback within 10 s", result.done);
        return result;
    }

    private static class Result<T> implements ApiClient.ResultCallback<T> {
        T data;
        NetException error;
        boolean succeeded;
        boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            succeeded = true;
            done = true;
        }

        @Override
        public void onError2(NetException e) {
            error = e;
            done = true;
        }
    }
}
