package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.statistics.horizontal.BarChartHorizontalActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "chart" holding one route. The class lives in the statistics package, yet its path
 * starts with /chart/.
 */
public class BestRoute$$Group$$chart implements RouteGroup {
  public BestRoute$$Group$$chart() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/chart/BarChartHorizontalActivity", RouteMeta.build("/chart/barcharthorizontalactivity", "chart", BarChartHorizontalActivity.class, RouteType.ACTIVITY));
  }
}
