package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.filter.WaybillFilterActivity;
import com.ixvoro.android.laiqu.ui.remind.WaybillRemindActivity;
import com.ixvoro.android.laiqu.ui.remind.rule.NeedRemindActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "remind" with three routes.
 */
public class BestRoute$$Group$$remind implements RouteGroup {
  public BestRoute$$Group$$remind() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/remind/NeedRemindActivity", RouteMeta.build("/remind/needremindactivity", "remind", NeedRemindActivity.class, RouteType.ACTIVITY));
    // WaybillFilterActivity comes from the filter package but is registered in this group, so its
    // path starts with /remind/.
    routes.put("/remind/WaybillFilterActivity", RouteMeta.build("/remind/waybillfilteractivity", "remind", WaybillFilterActivity.class, RouteType.ACTIVITY));
    routes.put("/remind/WaybillRemindActivity", RouteMeta.build("/remind/waybillremindactivity", "remind", WaybillRemindActivity.class, RouteType.ACTIVITY));
  }
}
