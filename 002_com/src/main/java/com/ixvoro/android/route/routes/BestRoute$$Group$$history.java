package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.manage.history.WaybillHistoryActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "history". Its only class sits in manage.history, but the route starts with
 * /history/ rather than /manage/.
 */
public class BestRoute$$Group$$history implements RouteGroup {
  public BestRoute$$Group$$history() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/history/WaybillHistoryActivity", RouteMeta.build("/history/waybillhistoryactivity", "history", WaybillHistoryActivity.class, RouteType.ACTIVITY));
  }
}
