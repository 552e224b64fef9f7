/*
 * Root table that maps the group name "routetest", the first segment of the test paths, to the
 * group class whose loadInto fills that group's routes.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.route.template.RouteGroup;
import com.ixvoro.android.route.template.RouteRoot;

import java.util.Map;

/** Root table of the tests' module. */
public class BestRoute$$Root$$routetest implements RouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends RouteGroup>> routes) {
    routes.put("routetest", BestRoute$$Group$$routetest.class);
  }
}
