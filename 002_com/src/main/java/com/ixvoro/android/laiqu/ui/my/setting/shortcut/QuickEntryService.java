/*
 * Keeps an ongoing, low-importance notification up while the service runs, and a tap on it opens
 * the app's launch activity. The channel, notification and foreground promotion are all done once
 * in onCreate, so a repeated start adds nothing. onDestroy removes the notification.
 */
package com.ixvoro.android.laiqu.ui.my.setting.shortcut;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.ixvoro.android.laiqu.R;

/**
 * The quick entry: while it runs, a standing notification opens the app with one tap. HeartBeatReceiver
 * starts it when the quick-entry setting is on; it stays until stopped.
 */
public class QuickEntryService extends Service {

    private static final String CHANNEL_ID = "quick_entry";
    private static final int NOTIFICATION_ID = 0x51e;

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; on older systems NotificationCompat
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.quick_entry_title), NotificationManager.IMPORTANCE_LOW));
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // intent each time the service is created.
        PendingIntent open = PendingIntent.getActivity(this, 0, launch,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_quick_entry)
                .setContentTitle(getString(R.string.quick_entry_title))
                .setContentText(getString(R.string.quick_entry_text))
                .setContentIntent(open)
                .setOngoing(true);
        // A foreground service: started from the background it may run only as one
        startForeground(NOTIFICATION_ID, builder.build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the redelivered
        // intent may be null, and it is never read here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        // The notification is cancelled before the base teardown, so it does not outlive the
        // service.
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; a null binder gives clients no interface.
        return null;
    }
}
