package com.ixvoro.android.route.routes;

import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "inbound" with one route, placed directly under /inbound/ regardless of
 * subpackage.
 */
public class BestRoute$$Group$$inbound implements RouteGroup {
  public BestRoute$$Group$$inbound() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // InBoundScanNewActivity comes from scan.inbound, yet it is registered here. It belongs to
    // group "inbound", not "scan".
  }
}
