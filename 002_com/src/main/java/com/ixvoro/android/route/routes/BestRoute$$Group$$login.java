/*
 * Adds one login route to the caller's table, keyed by the mixed-case path, whose RouteMeta
 * carries the lower-cased path, group "login", LoginActivity and the activity type.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.login.LoginActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

public class BestRoute$$Group$$login implements RouteGroup {
  public BestRoute$$Group$$login() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/login/LoginActivity", RouteMeta.build("/login/loginactivity", "login", LoginActivity.class, RouteType.ACTIVITY));
  }
}
