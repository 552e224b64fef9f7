/*
 * Registers MainActivity under "/main/MainActivity"; its RouteMeta gets "/main/mainactivity",
 * which is that key lower-cased, and group "main", the name the root table maps to this class.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.main.MainActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

public class BestRoute$$Group$$main implements RouteGroup {
  public BestRoute$$Group$$main() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/main/MainActivity", RouteMeta.build("/main/mainactivity", "main", MainActivity.class, RouteType.ACTIVITY));
  }
}
