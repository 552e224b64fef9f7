/*
 * Runs a StubServer on a free loopback port and points the app's two base URLs at it through
 * system properties. It works either as a JUnit rule (before and after around each test) or
 * through the static start and stop. Tests then log in through ApiClient and wait for replies with
 * the await family, each of which polls the Robolectric main looper against a wall-clock deadline.
 * The main looper is where callbacks and started screens are delivered, and the helpers sleep
 * between rounds so the network threads can answer. texts flattens a view tree into one string for
 * assertions, and imLogin sets who is known to the in-process IM library and who is viewing.
 */
package com.ixvoro.android.laiqu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.android.crypto.RsaUtils;
import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.UrlConfig;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.model.request.LoginReqModel;
import com.ixvoro.android.laiqu.model.request.SiteLoginReqModel;
import com.ixvoro.android.laiqu.model.response.LoginResModel;
import com.ixvoro.android.laiqu.model.response.PublickeyResModel;
import com.ixvoro.android.laiqu.model.response.SiteLoginResModel;
import com.ixvoro.stub.server.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Consumer;

/**
 * The backend stand-in on a free loopback port (as a rule: one per test), and what the tests against
 * it share: the seed user's login through ApiClient, waiting for replies and started screens, and
 * the texts of a view tree.
 */
public class StandIn extends ExternalResource {

    /**
     * The account every login helper sends. login() asserts that the reply has data, so these must
     * be credentials the StubServer accepts.
     */
    public static final String USER_NAME = "13900000001";
    public static final String PASSWORD = "Laiqu@123";
    /** Where the shipping module finds its server (NetConfig): the stand-in's sydelix/ path. */
    public static final String SHIPPING_SERVER_URL_PROPERTY = "sydelix.server.url";

    /**
     * Set in before and stopped in after, so it is null outside a rule-wrapped test.
     */
    private StubServer server;

    @Override
    protected void before() throws Exception {
        server = start();
    }

    @Override
    protected void after() {
        stop(server);
    }

    /** The running stand-in, for a test to look at the state it keeps. */
    public StubServer server() {
        return server;
    }

    public static StubServer start() throws Exception {
        StubServer server = new StubServer();
        int port = server.start(0);
        // Must be set before an ApiClient is created, as ApiClientLoginTest does by building its
        // client in setUp after the rule has run.
        System.setProperty(UrlConfig.SERVER_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        System.setProperty(SHIPPING_SERVER_URL_PROPERTY, "http://127.0.0.1:" + port + "/sydelix/");
        return server;
    }

    public static void stop(StubServer server) {
        // Clearing the properties keeps a later test from reaching a port that is no longer
        // served.
        System.clearProperty(UrlConfig.SERVER_URL_PROPERTY);
        System.clearProperty(SHIPPING_SERVER_URL_PROPERTY);
        server.stop();
    }

    /**
     * Logs the seed user in through ApiClient and keeps the token, as the app does.
     */
    public static ApiClient login() throws Exception {
        ApiClient apiClient = new ApiClient();
        Result<PublickeyResModel> key = awaitData(apiClient::getPublicKey);
        // Any carriage returns and line feeds in the encrypted text are removed so it goes out as
        // one unbroken string.
        String encrypted = RsaUtils.encrypt(PASSWORD, key.data.publicKey).replace("\r", "").replace("\n", "");
        Result<LoginResModel> login = awaitData(r -> apiClient.login(new LoginReqModel(USER_NAME, encrypted), r));
        // The token is stored with the "Bearer " prefix. Calls made after this, such as
        // getUserInfo, need it set.
        AccountUtil.getInstance().setToken("Bearer " + login.data.token);
        return apiClient;
    }

    /**
     * {@link #login()}, then at the seed user's site.
     */
    public static void loginAtSite() throws Exception {
        ApiClient apiClient = login();
        // The site reply is only checked for data and then dropped; the fixed codes pick the seed
        // user's site.
        StandIn.<SiteLoginResModel>awaitData(r -> apiClient.siteLogin(new SiteLoginReqModel("SP01", "SS0001"), r));
    }

    /**
     * Makes the call, then runs the main looper, where NetUtil delivers the replies, until the
     * callback was called.
     */
    public static <T> Result<T> await(Consumer<Result<T>> call) throws InterruptedException {
        Result<T> result = new Result<>();
        // The call starts before the deadline is taken. done turns true on either callback, so an
        // error reply also ends the wait.
        call.accept(result);
        long end = System.currentTimeMillis() + 10_000;
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // The sleep gives the network thread real time to answer before the next drain.
            Thread.sleep(10);
        }
        // Fails the test when neither callback ran within 10 s.
        assertTrue("no callback within 10 s", result.done);
        return result;
    }

    /**
     * {@link #await}, where the reply must carry data.
     */
    public static <T> Result<T> awaitData(Consumer<Result<T>> call) throws InterruptedException {
        Result<T> result = await(call);
        // An error reply leaves data null, so it fails here too, with the same kind of message as
        // a timeout.
        assertTrue("no reply within 10 s", result.data != null);
        return result;
    }

    /**
     * Runs the main looper, where replies and screen starts are delivered, until a screen of the
     * app is started (the permission request is not one) or 20 s have passed.
     */
    public static Intent awaitStartedActivity() throws InterruptedException {
        // Each round is one idle(1), meaning a drain plus 20 ms. Started intents with no
        // component, such as an implicit permission request, are skipped. Returns null rather than
        // failing once 20 s have passed.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            idle(1);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    /**
     * Runs the main looper, 20 ms of its clock at a time (animations and delayed posts go on), until
     * the probe gives a value (not null, not false), for 10 s at most.
     */
    public static <T> T awaitValue(java.util.function.Supplier<T> probe) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // idleMainLooper with a duration advances the looper clock by 20 ms and runs whatever
            // falls due in that window, so delayed posts fire. The sleep lets other threads
            // progress.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            T value = probe.get();
            // Boolean.FALSE counts as no value, so a probe returning a Boolean works as a
            // condition, while any other non-null object ends the wait.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
        }
        throw new AssertionError("no value within 10 s");
    }

    /**
     * Runs the main looper until the condition holds or 10 s have passed.
     *
     * @return whether it holds
     */
    public static boolean until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before each round, so the method returns at once when it
        // already holds.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(1);
        }
        // The condition is evaluated once more so the result reflects the state at timeout. The
        // method returns false then instead of throwing.
        return condition.getAsBoolean();
    }

    public static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            ShadowLooper.idleMainLooper();
            // 20 ms of real time per round lets background threads post their results.
            Thread.sleep(20);
        }
    }

    /**
     * Walks depth-first, parent before children, with no visibility check. Every TextView, buttons
     * and edit fields included, adds its text and a newline, so a group holding TextViews "a" and
     * "b" yields "a\nb\n".
     */
    public static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        if (view instanceof TextView) {
            builder.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return builder.toString();
    }

    /**
     * People of the chat service: each of others logs in to the IM stand-in once (as from their own
     * phone), so the service knows them; then self logs in through the chat library's session, as
     * the app does, and stays logged in.
     */
    public static void imLogin(String self, String... others) {
        // Each other user logs in once with the fixed signature, and an error fails the test from
        // inside the callback.
        for (String other : others) {
            com.tencent.TIMUser user = new com.tencent.TIMUser();
            user.setIdentifier(other);
            com.tencent.TIMManager.getInstance().login(0, user, "sig", new com.tencent.TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    throw new AssertionError("IM login of " + other + " failed: " + desc);
                }

                @Override
                public void onSuccess() {
                }
            });
        }
        // Self logs in last, through SessionManager rather than TIMManager directly. Calling
        // imLogin again, as GroupProfileActivityTest does, makes the new self the viewer.
        com.ixvoro.android.discovery.core.SessionManager session = com.ixvoro.android.discovery.core.SessionManager.getInstance();
        session.init(RuntimeEnvironment.getApplication(), android.R.drawable.stat_notify_chat, false);
        session.saveUser(self, self, "S1");
        session.login("sig", new com.ixvoro.android.discovery.core.LoginCallback() {
            @Override
            public void onFailure(int code, String reason) {
                throw new AssertionError("IM login failed: " + code + " " + reason);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Callback that records the outcome for the await helpers. onSuccess sets data, succeeded and
     * done. onError sets error and done, leaving succeeded false and data null.
     */
    public static class Result<T> implements ApiClient.ResultCallback<T> {
        public T data;
        public NetException error;
        public boolean succeeded;
        public boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            succeeded = true;
            done = true;
        }

        @Override
        public void onError(NetException e) {
            error = e;
            done = true;
        }
    }
}
