/*
 * Unlike the other tests, starts one StubServer for the whole class through StandIn.start and
 * stops it afterwards. The account and the agreement setting are reset before each test. Each
 * login test fills account and password through the private binding, clicks login, and uses
 * awaitStartedActivity to see whether a next screen opened. A right password must reach
 * MainActivity, show the formatted user name and site code, and register the push token with the
 * server's push backend. An empty password must end at a toast, and a wrong one at the server's
 * message with a failure count.
 */
package com.ixvoro.android.laiqu.ui.login;

import static com.ixvoro.android.laiqu.StandIn.PASSWORD;
import static com.ixvoro.android.laiqu.StandIn.USER_NAME;
import static com.ixvoro.android.laiqu.StandIn.awaitStartedActivity;
import static com.ixvoro.android.laiqu.StandIn.idle;
import static com.ixvoro.android.laiqu.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.MoneyFormatter;
import com.ixvoro.android.laiqu.databinding.LoginBinding;
import com.ixvoro.stub.server.StubServer;
import com.umeng.message.PushAgent;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The start: launcher, login screen and main screen, against the backend stand-in on a loopback
 * port.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static StubServer server;

    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before each test, so the screens under test find these permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Cleared each time so a login from an earlier test does not carry over.
        AccountUtil.getInstance().clearAccount();
        SPConfig2.getInstance().setAgreementAccepted(true);
    }

    @Test
    public void launcherOpensLogin() throws Exception {
        // The launcher activity is looked up through the package manager, so the test follows
        // whatever the manifest marks as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName with asSubclass turns the component name into an Activity class that
        // Robolectric can build.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Intent next = awaitStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rightPasswordReachesMainWithMyTab() throws Exception {
        LoginActivity login = login(PASSWORD);
        Intent next = awaitStartedActivity();
        // The failure message shows the login screen's tvMessage text, which tells why login
        // stopped.
        assertNotNull("no screen after login: " + binding(login).tvMessage.getText(), next);
        assertEquals("com.ixvoro.android.laiqu.ui.main.MainActivity", next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Idles before reading, so the main screen's startup requests have had a chance to fill
        // its views.
        idle(20);
        String texts = texts(main.getWindow().getDecorView());
        // The user name is searched for as formatted by MoneyFormatter.formatMobile, not as it was
        // typed.
        assertTrue(texts, texts.contains(MoneyFormatter.formatMobile(USER_NAME)));
        assertTrue(texts, texts.contains("SS0001"));
        // The main screen's start registered the device for pushes.
        String pushToken = PushAgent.getInstance(app).getRegistrationId();
        // Registration can lag behind the screen's start, so the push backend is polled for up to
        // 5 seconds.
        long end = System.currentTimeMillis() + 5_000;
        while (!server.getPushBackend().isRegistered(pushToken) && System.currentTimeMillis() < end) {
            idle(1);
        }
        assertTrue(server.getPushBackend().isRegistered(pushToken));
    }

    @Test
    public void emptyPasswordGetsOwnMessage() throws Exception {
        login("");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A null from awaitStartedActivity means no screen was started after the toast.
        assertNull(awaitStartedActivity());
    }

    @Test
    public void wrongPasswordShowsServerErrorAndStays() throws Exception {
        LoginActivity login = login("wrong" + PASSWORD);
        assertNull(awaitStartedActivity());
        // The text includes the server's count: 1 of 5 for this single wrong try.
        assertEquals("用户名或密码错误 (失败次数：1 / 5)", binding(login).tvMessage.getText().toString());
        assertTrue(!login.isFinishing());
    }

    /**
     * Returns right after the click without waiting; callers await the outcome themselves.
     */
    private LoginActivity login(String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding binding = binding(login);
        binding.etAccount.setText(USER_NAME);
        binding.etPassword.setText(password);
        binding.btnAccountLogin.performClick();
        return login;
    }

    private static LoginBinding binding(LoginActivity login) throws Exception {
        // The binding field is private, so reflection reads it; renaming the field breaks every
        // test that calls this.
        Field field = LoginActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (LoginBinding) field.get(login);
    }
}
