/*
 * Starts the quick-entry foreground service each time this broadcast arrives, but only when the
 * quick-entry setting is on and the service is not already running.
 */
package com.ixvoro.android.laiqu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.ixvoro.android.laiqu.base.config.SPConfig
import com.ixvoro.android.laiqu.ui.my.setting.shortcut.QuickEntryService
import com.ixvoro.android.laiqu.util.ServiceUtils

class HeartBeatReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        SPConfig.getInstance().apply {
            if (isQuickEntryEnabled()) {
                val serviceIntent = Intent(context, QuickEntryService::class.java)
                // Checking the running services first means a service that is already up is not
                // started again.
                if (ServiceUtils.isServiceRunning(context, QuickEntryService::class.java.name).not()) {
                    ContextCompat.startForegroundService(context, serviceIntent)
                }
            }
        }
    }
}
