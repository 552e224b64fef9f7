/*
 * Adds SplashActivity to the caller's route table under "/splash/SplashActivity". Its RouteMeta is
 * built from the lower-cased path "/splash/splashactivity", group "splash" and RouteType.ACTIVITY,
 * and it replaces any entry already stored under that key.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.splash.SplashActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

public class BestRoute$$Group$$splash implements RouteGroup {
  public BestRoute$$Group$$splash() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/splash/SplashActivity", RouteMeta.build("/splash/splashactivity", "splash", SplashActivity.class, RouteType.ACTIVITY));
  }
}
