package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.manage.WaybillManageActivity;
import com.ixvoro.android.laiqu.ui.manage.detail.edit.WaybillDetailEditActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "manage" with two routes for waybill screens.
 */
public class BestRoute$$Group$$manage implements RouteGroup {
  public BestRoute$$Group$$manage() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // WaybillDetailEditActivity comes from manage.detail.edit, yet its key sits directly under
    // /manage/.
    routes.put("/manage/WaybillDetailEditActivity", RouteMeta.build("/manage/waybilldetaileditactivity", "manage", WaybillDetailEditActivity.class, RouteType.ACTIVITY));
    routes.put("/manage/WaybillManageActivity", RouteMeta.build("/manage/waybillmanageactivity", "manage", WaybillManageActivity.class, RouteType.ACTIVITY));
  }
}
