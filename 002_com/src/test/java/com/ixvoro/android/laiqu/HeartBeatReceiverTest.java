/*
 * Sends the heartbeat broadcast twice, before and after turning on the quick_entry_enabled
 * preference, and checks that only the second one starts QuickEntryService. The captured start
 * intent then builds the service, which must post a foreground notification whose title is the
 * quick-entry string.
 */
package com.ixvoro.android.laiqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ixvoro.android.laiqu.ui.my.setting.shortcut.QuickEntryService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The heartbeat broadcast starts the quick-entry service only while the quick-entry setting is on;
 * the running service stands in the notifications as a way into the app.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartBeatReceiverTest {

    @Test
    public void heartbeatStartsQuickEntryOnlyWhenTheSettingIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        beat(app);
        assertNull(shadowOf(app).getNextStartedService());

        // commit writes at once, so the next beat sees the setting.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("quick_entry_enabled", true).commit();
        beat(app);
        // getNextStartedService takes the intent off the queue, so the earlier null check proves
        // the first beat started nothing.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(QuickEntryService.class.getName(), started.getComponent().getClassName());

        QuickEntryService service = Robolectric.buildService(QuickEntryService.class, started).create().startCommand(0, 1).get();
        assertNotNull("runs as a foreground service", shadowOf(service).getLastForegroundNotification());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the title through the notification's android.title extra.
        assertEquals("快捷入口", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.title"));
    }

    private static void beat(Application app) {
        // setPackage keeps the broadcast inside the app.
        app.sendBroadcast(new Intent("com.ixvoro.android.laiqu.action.HEART_BEAT").setPackage(app.getPackageName()));
        // The receiver runs only when the paused main looper is idled.
        ShadowLooper.idleMainLooper();
    }
}
