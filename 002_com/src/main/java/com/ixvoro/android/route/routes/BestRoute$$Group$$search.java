package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.manage.search.WaybillSearchActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "search". Its class lives in manage.search, but the route starts with /search/, not
 * /manage/.
 */
public class BestRoute$$Group$$search implements RouteGroup {
  public BestRoute$$Group$$search() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/search/WaybillSearchActivity", RouteMeta.build("/search/waybillsearchactivity", "search", WaybillSearchActivity.class, RouteType.ACTIVITY));
  }
}
