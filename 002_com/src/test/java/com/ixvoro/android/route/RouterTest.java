/*
 * Initializes Router before each test against a plain Application, so the app's own Application
 * class does not run. The route tables come from the routes package. One case navigates to a known
 * path with three extras and checks the recorded intent: its target is RouteTestActivity and the
 * extras arrive unchanged. The other uses a path whose group has no table: navigate returns null,
 * nothing starts, and a log line under "BestRoute::" names the path in brackets.
 */
package com.ixvoro.android.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Called in @Before because each test needs the router bound to this test's Application.
        Router.init(app);
    }

    @Test
    public void pathOpensItsScreenWithTheExtras() {
        Router.build("/routetest/RouteTestActivity")
                .withString("mobile", "13800000000")
                .withInt("mode", 2)
                .withBoolean("change_service_site", true)
                .navigate();
        // Idling runs any start that navigate posted to the main looper before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RouteTestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("13800000000", intent.getStringExtra("mobile"));
        assertEquals(2, intent.getIntExtra("mode", 0));
        assertTrue(intent.getBooleanExtra("change_service_site", false));
    }

    @Test
    public void pathWithoutRouteIsLoggedAndStartsNothing() {
        Object result = Router.build("/nosuchgroup/NoSuchActivity").withString("url", "x").navigate();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(result);
        // getNextStartedActivity gives null when no activity was started.
        assertNull(shadowOf(app).getNextStartedActivity());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BestRoute::")) {
            // Any one log item that contains the path is enough.
            logged |= item.msg.contains("[/nosuchgroup/NoSuchActivity]");
        }
        assertTrue(logged);
    }
}
