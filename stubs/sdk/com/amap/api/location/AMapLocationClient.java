// Stand-in for the AMap location SDK (com.amap.api:location), built in its place: the real client needs a device and
// AMap's network location service. Only the members the app calls.
// Each startLocation answers once on the main thread, as the SDK's listener does: the newest last known fix of
// Android's LocationManager providers (Robolectric's shadow holds one when a test or a driver sets it) as error code 0,
// else error code 13 (12 without the location permission).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable answer = () -> {
        if (listener != null) listener.onLocationChanged(lastKnown());
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The option is dropped: the SDK applies mode, interval and once-only settings, while here
     * every startLocation answers exactly once.
     */
    public void setLocationOption(AMapLocationClientOption option) {}

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.post(answer);
    }

    public void stopLocation() {
        main.removeCallbacks(answer);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) best = fix;
            }
        } catch (SecurityException e) {
            return new AMapLocation(12, null);
        }
        return new AMapLocation(best == null ? 13 : 0, best);
    }
}
