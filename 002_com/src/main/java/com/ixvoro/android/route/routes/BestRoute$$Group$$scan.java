package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.scan.BScanActivity;
import com.ixvoro.android.laiqu.ui.scan.reject.RejectScanActivity;
import com.ixvoro.android.laiqu.ui.scan.remind.RemindScanActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "scan" with three routes. The scan.inbound screens are not here; they are registered
 * in the "inbound" group.
 */
public class BestRoute$$Group$$scan implements RouteGroup {
  public BestRoute$$Group$$scan() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/scan/BScanActivity", RouteMeta.build("/scan/bscanactivity", "scan", BScanActivity.class, RouteType.ACTIVITY));
    routes.put("/scan/reject/RejectScanActivity", RouteMeta.build("/scan/reject/rejectscanactivity", "scan", RejectScanActivity.class, RouteType.ACTIVITY));
    routes.put("/scan/remind/RemindScanActivity", RouteMeta.build("/scan/remind/remindscanactivity", "scan", RemindScanActivity.class, RouteType.ACTIVITY));
  }
}
