/*
 * Logs in through StandIn so that at least the login request goes out, then opens
 * NetMonitorHomeActivity. It searches all text under the content view for the server URL and the
 * login path. It then checks the action bar title and that the home item finishes the screen.
 */
package com.ixvoro.android.netmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.netmonitor.view.NetMonitorHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's HTTP requests are recorded, and the monitor screen lists them under its title.
 */
@RunWith(RobolectricTestRunner.class)
public class NetMonitorHomeActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void loginRequestShowsOnMonitorScreen() throws Exception {
        StandIn.login();

        ActivityController<NetMonitorHomeActivity> monitor = Robolectric.buildActivity(NetMonitorHomeActivity.class).setup();
        String texts = StandIn.texts(monitor.get().findViewById(android.R.id.content));
        // The server URL comes from the laiqu.server.url system property, which must be set for
        // the run; a null here would make contains throw.
        assertTrue(texts, texts.contains(System.getProperty("laiqu.server.url")));
        assertTrue(texts, texts.contains("Security/UserLogin"));
        // Titled in the action bar, whose up arrow goes back
        assertEquals("网络监控", monitor.get().getSupportActionBar().getTitle());
        // The up arrow in the action bar is delivered as the android.R.id.home menu item.
        shadowOf(monitor.get()).clickMenuItem(android.R.id.home);
        assertTrue(monitor.get().isFinishing());
    }
}
