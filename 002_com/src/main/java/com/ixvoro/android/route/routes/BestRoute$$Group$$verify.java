package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.verify.SmsVerifyActivity;
import com.ixvoro.android.laiqu.ui.verify.user.UserCodeVerifyActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "verify" with two routes.
 */
public class BestRoute$$Group$$verify implements RouteGroup {
  public BestRoute$$Group$$verify() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/verify/SmsVerifyActivity", RouteMeta.build("/verify/smsverifyactivity", "verify", SmsVerifyActivity.class, RouteType.ACTIVITY));
    // The key names VerifyUserCodeActivity, while the class is UserCodeVerifyActivity. Callers
    // must use the key text.
    routes.put("/verify/VerifyUserCodeActivity", RouteMeta.build("/verify/verifyusercodeactivity", "verify", UserCodeVerifyActivity.class, RouteType.ACTIVITY));
  }
}
