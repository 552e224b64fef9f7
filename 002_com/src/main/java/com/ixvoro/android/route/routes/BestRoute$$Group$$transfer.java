package com.ixvoro.android.route.routes;

import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "transfer". It holds no route now: the screens its routes named are not in the project
 * (the README lists them).
 */
public class BestRoute$$Group$$transfer implements RouteGroup {
  public BestRoute$$Group$$transfer() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
  }
}
