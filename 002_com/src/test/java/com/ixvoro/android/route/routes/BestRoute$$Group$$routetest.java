/*
 * Route group "routetest": its loadInto puts one entry into the map passed in, mapping
 * "/routetest/RouteTestActivity" to an ACTIVITY RouteMeta for RouteTestActivity.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.route.RouteTestActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/** Route group "routetest" of the tests. */
public class BestRoute$$Group$$routetest implements RouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // The map key keeps the path's mixed case, which RouterTest uses, while the meta's own path is
    // lowercase.
    routes.put("/routetest/RouteTestActivity", RouteMeta.build("/routetest/routetestactivity", "routetest", RouteTestActivity.class, RouteType.ACTIVITY));
  }
}
