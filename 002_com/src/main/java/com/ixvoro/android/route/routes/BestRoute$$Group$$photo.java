package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.photo.FullWidthPhotoActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "photo" with the single route /photo/FullWidthPhotoActivity.
 */
public class BestRoute$$Group$$photo implements RouteGroup {
  public BestRoute$$Group$$photo() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/photo/FullWidthPhotoActivity", RouteMeta.build("/photo/fullwidthphotoactivity", "photo", FullWidthPhotoActivity.class, RouteType.ACTIVITY));
  }
}
