package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.laiquma.info.LaiQuMaCustomInfoActivity;
import com.ixvoro.android.laiqu.ui.laiquma.print.LaiQuMaPrintSettingActivity;
import com.ixvoro.android.laiqu.ui.laiquma.select.LaiQuMaSelectActivity;
import com.ixvoro.android.laiqu.ui.laiquma.template.LaiQuMaTemplateActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "laiquma" with four routes, one per subpackage, each keeping its subpackage as a
 * folder.
 */
public class BestRoute$$Group$$laiquma implements RouteGroup {
  public BestRoute$$Group$$laiquma() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // The key names LaiQuMaInfoActivity, while the class registered is LaiQuMaCustomInfoActivity.
    // Callers must use the key as written; renaming the class leaves the key unchanged.
    routes.put("/laiquma/info/LaiQuMaInfoActivity", RouteMeta.build("/laiquma/info/laiqumainfoactivity", "laiquma", LaiQuMaCustomInfoActivity.class, RouteType.ACTIVITY));
    routes.put("/laiquma/print/LaiQuMaPrintSettingActivity", RouteMeta.build("/laiquma/print/laiqumaprintsettingactivity", "laiquma", LaiQuMaPrintSettingActivity.class, RouteType.ACTIVITY));
    routes.put("/laiquma/select/LaiQuMaSelectActivity", RouteMeta.build("/laiquma/select/laiqumaselectactivity", "laiquma", LaiQuMaSelectActivity.class, RouteType.ACTIVITY));
    routes.put("/laiquma/template/LaiQuMaTemplateActivity", RouteMeta.build("/laiquma/template/laiqumatemplateactivity", "laiquma", LaiQuMaTemplateActivity.class, RouteType.ACTIVITY));
  }
}
