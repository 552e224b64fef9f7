package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.shelf.ShelfEditActivity;
import com.ixvoro.android.laiqu.ui.shelf.ShelfListActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "shelf" with edit and list screens. Both sit directly under /shelf/ and come from
 * the same package.
 */
public class BestRoute$$Group$$shelf implements RouteGroup {
  public BestRoute$$Group$$shelf() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/shelf/ShelfEditActivity", RouteMeta.build("/shelf/shelfeditactivity", "shelf", ShelfEditActivity.class, RouteType.ACTIVITY));
    routes.put("/shelf/ShelfListActivity", RouteMeta.build("/shelf/shelflistactivity", "shelf", ShelfListActivity.class, RouteType.ACTIVITY));
  }
}
