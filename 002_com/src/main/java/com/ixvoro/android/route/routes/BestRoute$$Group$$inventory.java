/*
 * Adds the single inventory route to a caller's path-to-RouteMeta table. The key keeps the class's
 * casing, while the path given to RouteMeta.build is the same string lower-cased, with group
 * "inventory" as its first segment.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.inventory.list.InventoryBoundListActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "inventory". Its key uses the list folder.
 */
public class BestRoute$$Group$$inventory implements RouteGroup {
  public BestRoute$$Group$$inventory() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/inventory/list/InventoryBoundListActivity", RouteMeta.build("/inventory/list/inventoryboundlistactivity", "inventory", InventoryBoundListActivity.class, RouteType.ACTIVITY));
  }
}
