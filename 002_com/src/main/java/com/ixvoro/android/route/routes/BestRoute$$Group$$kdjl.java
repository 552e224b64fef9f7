package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.kdjl.KDJLBindActivity;
import com.ixvoro.android.laiqu.ui.kdjl.KDJLListActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "kdjl" with two routes. The group name is the same lowercase word used in every path
 * and in the root table.
 */
public class BestRoute$$Group$$kdjl implements RouteGroup {
  public BestRoute$$Group$$kdjl() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/kdjl/KDJLBindActivity", RouteMeta.build("/kdjl/kdjlbindactivity", "kdjl", KDJLBindActivity.class, RouteType.ACTIVITY));
    routes.put("/kdjl/KDJLListActivity", RouteMeta.build("/kdjl/kdjllistactivity", "kdjl", KDJLListActivity.class, RouteType.ACTIVITY));
  }
}
