// Stand-in for the AMap location SDK (com.amap.api:location), built in its place: the real client needs a device and
// AMap's network location service. Only the members the app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
