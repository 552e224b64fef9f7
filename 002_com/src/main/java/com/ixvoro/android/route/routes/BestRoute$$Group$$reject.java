package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.manage.reject.TemplateActivity;
import com.ixvoro.android.laiqu.ui.manage.reject.edit.TemplateEditActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "reject". Both classes come from manage.reject.
 */
public class BestRoute$$Group$$reject implements RouteGroup {
  public BestRoute$$Group$$reject() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/reject/TemplateActivity", RouteMeta.build("/reject/templateactivity", "reject", TemplateActivity.class, RouteType.ACTIVITY));
    // This key also ends in TemplateActivity but registers TemplateEditActivity. Only the /edit/
    // folder tells it apart from the entry above.
    routes.put("/reject/edit/TemplateActivity", RouteMeta.build("/reject/edit/templateactivity", "reject", TemplateEditActivity.class, RouteType.ACTIVITY));
  }
}
