package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.manage.WaybillManageActivity;
import com.ixvoro.android.laiqu.ui.manage.detail.WaybillDetailActivity;
import com.ixvoro.android.laiqu.ui.manage.detail.edit.WaybillDetailEditActivity;
import com.ixvoro.android.laiqu.ui.manage.logisticsdetails.LogisticsDetailsActivity;
import com.ixvoro.android.laiqu.ui.manage.problem.ProblemHistoryActivity;
import com.ixvoro.android.laiqu.ui.manage.problem.detail.ProblemHistoryDetailActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "manage" with six routes for waybill and problem screens.
 */
public class BestRoute$$Group$$manage implements RouteGroup {
  public BestRoute$$Group$$manage() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // WaybillDetailActivity and WaybillDetailEditActivity come from manage.detail and
    // manage.detail.edit, yet both keys sit directly under /manage/.
    routes.put("/manage/WaybillDetailActivity", RouteMeta.build("/manage/waybilldetailactivity", "manage", WaybillDetailActivity.class, RouteType.ACTIVITY));
    routes.put("/manage/WaybillDetailEditActivity", RouteMeta.build("/manage/waybilldetaileditactivity", "manage", WaybillDetailEditActivity.class, RouteType.ACTIVITY));
    routes.put("/manage/WaybillManageActivity", RouteMeta.build("/manage/waybillmanageactivity", "manage", WaybillManageActivity.class, RouteType.ACTIVITY));
    routes.put("/manage/problem/ProblemHistoryActivity", RouteMeta.build("/manage/problem/problemhistoryactivity", "manage", ProblemHistoryActivity.class, RouteType.ACTIVITY));
    routes.put("/manage/problem/detail/ProblemHistoryDetailActivity", RouteMeta.build("/manage/problem/detail/problemhistorydetailactivity", "manage", ProblemHistoryDetailActivity.class, RouteType.ACTIVITY));
    // LogisticsDetailsActivity is in the logisticsdetails package, but its key uses the querycode
    // folder.
    routes.put("/manage/querycode/LogisticsDetailsActivity", RouteMeta.build("/manage/querycode/logisticsdetailsactivity", "manage", LogisticsDetailsActivity.class, RouteType.ACTIVITY));
  }
}
