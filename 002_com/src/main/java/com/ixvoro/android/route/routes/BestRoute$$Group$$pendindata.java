package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.pendingdata.overtime.OverTimeListActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "pendindata". The package is pendingdata, but the group name, path prefix and root
 * key all use pendindata and must stay identical.
 */
public class BestRoute$$Group$$pendindata implements RouteGroup {
  public BestRoute$$Group$$pendindata() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/pendindata/overtime/OverTimeListActivity", RouteMeta.build("/pendindata/overtime/overtimelistactivity", "pendindata", OverTimeListActivity.class, RouteType.ACTIVITY));
  }
}
