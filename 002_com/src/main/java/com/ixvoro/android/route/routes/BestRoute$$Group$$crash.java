package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.crash.CrashActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "crash" with one activity route. The group name, path prefix and root key are the
 * same word.
 */
public class BestRoute$$Group$$crash implements RouteGroup {
  public BestRoute$$Group$$crash() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/crash/CrashActivity", RouteMeta.build("/crash/crashactivity", "crash", CrashActivity.class, RouteType.ACTIVITY));
  }
}
