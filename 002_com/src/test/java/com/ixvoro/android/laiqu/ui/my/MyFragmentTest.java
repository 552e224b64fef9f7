/*
 * Drives the app from its login screen to the main screen against a StubServer started fresh for
 * each test, then follows the my tab's rows into the screens they open. Each test calls
 * logInToMain first, which leaves the logged-in MainActivity in the main field. A screen that gets
 * started comes back as an Intent through awaitScreen, and the test builds it with Robolectric,
 * because nothing launches it on its own. Account state lives in singletons that outlast a test,
 * so logInToMain resets it before every login.
 */
package com.ixvoro.android.laiqu.ui.my;

import static com.ixvoro.android.laiqu.StandIn.PASSWORD;
import static com.ixvoro.android.laiqu.StandIn.USER_NAME;
import static com.ixvoro.android.laiqu.StandIn.awaitStartedActivity;
import static com.ixvoro.android.laiqu.StandIn.idle;
import static com.ixvoro.android.laiqu.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.base.util.MoneyFormatter;
import com.ixvoro.android.laiqu.ui.certificate.real.RealNameActivity;
import com.ixvoro.android.laiqu.ui.login.LoginActivity;
import com.ixvoro.android.laiqu.ui.main.MainActivity;
import com.ixvoro.android.laiqu.ui.my.about.AboutActivity;
import com.ixvoro.android.laiqu.ui.my.info.user.UserInfoActivity;
import com.ixvoro.android.route.ActivityManager2;
import com.ixvoro.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The my tab of the main screen, reached by logging in, and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * Started in startServer and stopped in stopServer; mainScreenUploadsThePosition reads the
     * locations its backend has received.
     */
    private StubServer server;

    /**
     * Set by logInToMain. A test replaces it when it builds a new main screen from a later Intent,
     * as after switching site.
     */
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        StandIn.stop(server);
    }

    /**
     * Returns the login screen's controller so a caller can check that it finished and destroy it;
     * the main screen itself is kept in main.
     */
    private ActivityController<LoginActivity> logInToMain() throws Exception {
        // Activities of earlier tests in this JVM are still tracked by the router.
        ActivityManager2.getInstance().getActivities().clear();
        // Granting on the shadow application makes the app's permission checks pass, so no request
        // dialog stands in the login path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The account is cleared and the agreement flag set before the login screen is built, so
        // every run starts logged out from the same state.
        AccountUtil.getInstance().clearAccount();
        SPConfig2.getInstance().setAgreementAccepted(true);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((TextView) login.get().findViewById(R.id.etAccount)).setText(USER_NAME);
        ((TextView) login.get().findViewById(R.id.etPassword)).setText(PASSWORD);
        // The click sends the credentials to the stub server; the screen it leads to comes back as
        // an Intent rather than as a running activity.
        login.get().findViewById(R.id.btnAccountLogin).performClick();
        Intent next = awaitScreen();
        assertNotNull(next);
        // The main screen is built from the Intent the login screen started, so it gets whatever
        // extras login put there.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(10);
        return login;
    }

    @Test
    public void aboutOpensWithShareImageTwoThirdsWide() throws Exception {
        logInToMain();
        // 关于 is the last row of the tab, below the screen until the tab is scrolled.
        View aboutRow = main.findViewById(R.id.a);
        // With immediate set to true, the enclosing scroll containers jump to show the whole row
        // instead of animating.
        aboutRow.requestRectangleOnScreen(new Rect(0, 0, aboutRow.getWidth(), aboutRow.getHeight()), true);
        idle(1);
        // A row still off screen has no visible rect, and a click on it would prove nothing about
        // what the user can reach.
        assertTrue(aboutRow.getGlobalVisibleRect(new Rect()));
        aboutRow.performClick();
        Intent next = awaitScreen();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        idle(1);

        View shareImage = about.findViewById(R.id.shareImage);
        assertTrue(shareImage.getLayoutParams() instanceof RelativeLayout.LayoutParams);
        // Example: on a screen 1080 pixels wide the image must be 1080 * 2 / 3 = 720 wide and, by
        // integer division, 720 * 100 / 78 = 923 high.
        int width = KeyboardUtil.getScreenWidth(about) * 2 / 3;
        assertEquals(width, shareImage.getWidth());
        assertEquals(width * 100 / 78, shareImage.getHeight());
    }

    @Test
    public void userSettingsShowCodeNameAndPhone() throws Exception {
        logInToMain();
        main.findViewById(R.id.i).performClick();
        Intent next = awaitScreen();
        UserInfoActivity userInfo = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        idle(10);

        // assertShown checks both the text and a laid-out size, so a right value bound into a
        // hidden or collapsed view still fails.
        assertShown(userInfo.findViewById(R.id.k), "A01");
        assertShown(userInfo.findViewById(R.id.i), "演示站长");
        assertShown(userInfo.findViewById(R.id.g), MoneyFormatter.formatMobile(USER_NAME));
        assertTrue(userInfo.findViewById(R.id.a).getHeight() > 0);
    }

    @Test
    public void switchingSiteReachesNewLoginWithTheSwitch() throws Exception {
        ActivityController<LoginActivity> login = logInToMain();
        // At SS0001 预约保管 is the sum of 省钱明细's records (12 + 7 + 9 notices saved at 0.05 yuan);
        // the site lies in no certificate area, so no real-name row.
        assertEquals("1.40元", ((TextView) main.findViewById(R.id.F)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.b).getVisibility());
        // The login screen gave way to the main screen; the system then destroys it.
        assertTrue(login.get().isFinishing());
        login.destroy();
        View changeSite = main.findViewById(R.id.E);
        assertEquals(View.VISIBLE, changeSite.getVisibility());
        changeSite.performClick();
        idle(1);
        ListView sites = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the row at list position 1, the second site offered, in the dialog that the click
        // above opened last.
        sites.performItemClick(sites.getChildAt(1), 1, 1);
        Intent next = awaitScreen();

        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The extra tells the new login screen that it follows a site switch, and main finishing
        // shows that the old session's screen is left behind.
        assertTrue(next.getBooleanExtra("change_service_site", false));
        assertTrue(main.isFinishing());

        // The new login screen logs in at the chosen site by itself.
        Robolectric.buildActivity(LoginActivity.class, next).setup();
        Intent home = awaitScreen();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The account singleton now holds the chosen site, which confirms that the second row was
        // SS0002.
        assertEquals("SS0002", AccountUtil.getInstance().getSiteInfo().serviceSiteCode);

        // SS0002 lies in a certificate area: its my tab offers the real-name row, which opens the form.
        main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        TextView status = main.findViewById(R.id.D);
        // until polls because the row turns visible only some time after setup; the status text is
        // read only once it has.
        assertTrue(until(() -> main.findViewById(R.id.b).getVisibility() == View.VISIBLE));
        assertEquals("未完成", status.getText().toString());
        main.findViewById(R.id.b).performClick();
        assertEquals(RealNameActivity.class.getName(), awaitScreen().getComponent().getClassName());
    }

    /** The main screen uploads the device's position (locate) for its user and site. */
    @Test
    public void mainScreenUploadsThePosition() throws Exception {
        // The fix is placed on the shadow LocationManager before login, so it is already the
        // device's position when the main screen starts.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setAltitude(12);
        fix.setAccuracy(5);
        fix.setSpeed(1.5f);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        logInToMain();
        // awaitValue polls until the backend has recorded at least one location and then hands
        // back the first record.
        JsonNode record = StandIn.awaitValue(() -> server.getBackend().locations.isEmpty() ? null : server.getBackend().locations.get(0));
        // Doubles set as whole numbers read back with one decimal, so an altitude of 12 gives
        // 12.0; the site is SS0001, the one that login lands on.
        assertEquals("SS0001 31.2304 121.4737 12.0 5.0 1.5", String.join(" ", record.path("siteCode").asText(),
                record.path("latitude").asText(), record.path("longitude").asText(), record.path("altitude").asText(),
                record.path("accuracy").asText(), record.path("speed").asText()));
    }

    /**
     * The login chain's first run in a JVM can take longer than one wait.
     */
    private static Intent awaitScreen() throws InterruptedException {
        // Makes up to six calls to awaitStartedActivity and stops at the first non-null Intent;
        // after six empty waits it returns null, and the callers' assertions then fail.
        Intent next = null;
        for (int i = 0; i < 6 && next == null; i++) {
            next = awaitStartedActivity();
        }
        return next;
    }

    private static void assertShown(TextView view, String text) {
        assertEquals(text, view.getText().toString());
        // A zero width or height means the view was never given room, even when its text is right.
        assertTrue(text + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
    }
}
