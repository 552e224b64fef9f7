package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.intercept.InterceptListActivity;
import com.ixvoro.android.laiqu.ui.intercept.manage.InterceptTagManageActivity;
import com.ixvoro.android.laiqu.ui.intercept.manual.InterceptManualAddActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "intercept" with three routes, all directly under /intercept/.
 */
public class BestRoute$$Group$$intercept implements RouteGroup {
  public BestRoute$$Group$$intercept() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/intercept/InterceptListActivity", RouteMeta.build("/intercept/interceptlistactivity", "intercept", InterceptListActivity.class, RouteType.ACTIVITY));
    // The manual and manage subpackages do not appear in the keys; only the class name follows
    // /intercept/.
    routes.put("/intercept/InterceptManualAddActivity", RouteMeta.build("/intercept/interceptmanualaddactivity", "intercept", InterceptManualAddActivity.class, RouteType.ACTIVITY));
    routes.put("/intercept/InterceptTagManageActivity", RouteMeta.build("/intercept/intercepttagmanageactivity", "intercept", InterceptTagManageActivity.class, RouteType.ACTIVITY));
  }
}
