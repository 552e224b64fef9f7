package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.arrange.notify.ArrangeNotifyActivity;
import com.ixvoro.android.laiqu.ui.arrange.scan.ArrangeScanActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "arrange". Its paths use list and scan folders, but both entries carry the same
 * group name.
 */
public class BestRoute$$Group$$arrange implements RouteGroup {
  public BestRoute$$Group$$arrange() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // The /list/ folder holds ArrangeNotifyActivity, whose package is arrange.notify.
    routes.put("/arrange/list/ArrangeNotifyActivity", RouteMeta.build("/arrange/list/arrangenotifyactivity", "arrange", ArrangeNotifyActivity.class, RouteType.ACTIVITY));
    routes.put("/arrange/scan/ArrangeScanActivity", RouteMeta.build("/arrange/scan/arrangescanactivity", "arrange", ArrangeScanActivity.class, RouteType.ACTIVITY));
  }
}
