package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.statistics.StatisticsActivity;
import com.ixvoro.android.laiqu.ui.statistics.detail.StatisticsDetailActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "statistics". StatisticsDetailActivity sits in a detail subpackage, but its key has
 * no detail folder. The horizontal bar chart screen is in group "chart".
 */
public class BestRoute$$Group$$statistics implements RouteGroup {
  public BestRoute$$Group$$statistics() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/statistics/StatisticsActivity", RouteMeta.build("/statistics/statisticsactivity", "statistics", StatisticsActivity.class, RouteType.ACTIVITY));
    routes.put("/statistics/StatisticsDetailActivity", RouteMeta.build("/statistics/statisticsdetailactivity", "statistics", StatisticsDetailActivity.class, RouteType.ACTIVITY));
  }
}
