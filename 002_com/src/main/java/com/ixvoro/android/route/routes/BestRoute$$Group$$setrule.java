package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.setrule.SettingRulesActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "setrule" with one route, /setrule/SettingRulesActivity, under root key "setrule".
 */
public class BestRoute$$Group$$setrule implements RouteGroup {
  public BestRoute$$Group$$setrule() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/setrule/SettingRulesActivity", RouteMeta.build("/setrule/settingrulesactivity", "setrule", SettingRulesActivity.class, RouteType.ACTIVITY));
  }
}
