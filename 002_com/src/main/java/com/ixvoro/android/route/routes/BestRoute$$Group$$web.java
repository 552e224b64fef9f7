/*
 * Adds one route for the "web" group to the caller's table.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.communication.activity.recharge.BestWebView;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

public class BestRoute$$Group$$web implements RouteGroup {
  public BestRoute$$Group$$web() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // The key and the lower-cased path both say BestWebActivity, yet the class stored in the
    // RouteMeta is BestWebView.
    routes.put("/web/BestWebActivity", RouteMeta.build("/web/bestwebactivity", "web", BestWebView.class, RouteType.ACTIVITY));
  }
}
