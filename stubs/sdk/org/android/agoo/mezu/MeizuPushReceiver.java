// Stand-in for the Meizu channel of the Umeng/agoo push SDK (org.android.agoo.mezu), which the registry does
// not serve: a receiver that takes the vendor's broadcasts and does nothing with them (no push service here).
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
