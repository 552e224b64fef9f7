package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.bluetooth.BTSettingsActivity;
import com.ixvoro.android.laiqu.ui.bluetooth.detail.MyBTDeviceActivity;
import com.ixvoro.android.laiqu.ui.bluetooth.list.BTDeviceListActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "bluetooth" with three activity routes. All sit directly under /bluetooth/, though
 * the classes come from different subpackages.
 */
public class BestRoute$$Group$$bluetooth implements RouteGroup {
  public BestRoute$$Group$$bluetooth() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // If two puts used the same key, the later one would replace the earlier. All keys here are
    // distinct.
    routes.put("/bluetooth/BTDeviceListActivity", RouteMeta.build("/bluetooth/btdevicelistactivity", "bluetooth", BTDeviceListActivity.class, RouteType.ACTIVITY));
    routes.put("/bluetooth/BTSettingsActivity", RouteMeta.build("/bluetooth/btsettingsactivity", "bluetooth", BTSettingsActivity.class, RouteType.ACTIVITY));
    routes.put("/bluetooth/MyBTDeviceActivity", RouteMeta.build("/bluetooth/mybtdeviceactivity", "bluetooth", MyBTDeviceActivity.class, RouteType.ACTIVITY));
  }
}
