/*
 * Adds one verify route to the caller's table: key "/verify/SmsVerifyActivity", with a RouteMeta
 * built from that path lower-cased, group "verify", SmsVerifyActivity and the activity type.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.verify.SmsVerifyActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "verify" with one route.
 */
public class BestRoute$$Group$$verify implements RouteGroup {
  public BestRoute$$Group$$verify() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // The group argument stays "verify" to match the root key.
    routes.put("/verify/SmsVerifyActivity", RouteMeta.build("/verify/smsverifyactivity", "verify", SmsVerifyActivity.class, RouteType.ACTIVITY));
  }
}
