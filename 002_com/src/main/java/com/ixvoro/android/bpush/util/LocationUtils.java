/*
 * Reads the device's last known position without requesting a fresh one.
 */
package com.ixvoro.android.bpush.util;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationUtils {

  /**
   * 获取定位的经纬度
   *
   * @param context context
   * @return [latitude, longitude]
   */
  public static double[] getLocation(Context context) {

    // Both slots default to 0.0, which is what callers get when the service is missing, permission
    // is absent or no fix is cached.
    double[] locations = new double[2];
    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

    if (locationManager != null) {

      final String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

      Location location;
      // Fine permission selects the GPS provider's last fix and coarse permission the network
      // provider's. With fine granted, a null GPS fix is not retried through the network provider.
      if (PermissionUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
        // 获取GPS最后位置
        location = locationManager.getLastKnownLocation(providers[0]);
      } else if (PermissionUtils.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
        // 获取网络最后位置
        location = locationManager.getLastKnownLocation(providers[1]);
      } else {
        location = null;
      }

      if (location != null) {
        locations[0] = location.getLatitude();
        locations[1] = location.getLongitude();
      }
    }

    return locations;
  }
}
