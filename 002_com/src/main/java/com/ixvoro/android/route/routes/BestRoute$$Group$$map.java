package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.map.MapActivity;
import com.ixvoro.android.laiqu.ui.map.SearchLocationActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "map" with two routes directly under /map/. Both classes come from the same package.
 */
public class BestRoute$$Group$$map implements RouteGroup {
  public BestRoute$$Group$$map() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/map/MapActivity", RouteMeta.build("/map/mapactivity", "map", MapActivity.class, RouteType.ACTIVITY));
    routes.put("/map/SearchLocationActivity", RouteMeta.build("/map/searchlocationactivity", "map", SearchLocationActivity.class, RouteType.ACTIVITY));
  }
}
