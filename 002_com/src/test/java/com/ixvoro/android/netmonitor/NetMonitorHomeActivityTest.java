package com.ixvoro.android.netmonitor;

import static org.junit.Assert.assertTrue;

import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.netmonitor.view.NetMonitorHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's HTTP requests are recorded, and the monitor screen lists them.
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
        assertTrue(texts, texts.contains(System.getProperty("laiqu.server.url")));
        assertTrue(texts, texts.contains("Security/UserLogin"));
    }
}
