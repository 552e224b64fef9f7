package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.servicesite.SiteRegisterSuccessActivity;
import com.ixvoro.android.laiqu.ui.servicesite.laiqu.RegisterLaiquActivity;
import com.ixvoro.android.laiqu.ui.servicesite.scanregister.ScanRegisterActivity;
import com.ixvoro.android.laiqu.ui.servicesite.twinkle.BindTwinkleActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "site" for classes from the servicesite package. The group name, path prefix and
 * root key all use site.
 */
public class BestRoute$$Group$$site implements RouteGroup {
  public BestRoute$$Group$$site() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // Only SiteRegisterSuccessActivity sits at the top level. The other three keep their
    // subpackage name as a folder.
    routes.put("/site/SiteRegisterSuccessActivity", RouteMeta.build("/site/siteregistersuccessactivity", "site", SiteRegisterSuccessActivity.class, RouteType.ACTIVITY));
    routes.put("/site/laiqu/RegisterLaiquActivity", RouteMeta.build("/site/laiqu/registerlaiquactivity", "site", RegisterLaiquActivity.class, RouteType.ACTIVITY));
    routes.put("/site/scanregister/ScanRegisterActivity", RouteMeta.build("/site/scanregister/scanregisteractivity", "site", ScanRegisterActivity.class, RouteType.ACTIVITY));
    routes.put("/site/twinkle/BindTwinkleActivity", RouteMeta.build("/site/twinkle/bindtwinkleactivity", "site", BindTwinkleActivity.class, RouteType.ACTIVITY));
  }
}
