package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.life.bind.LifeBindActivity;
import com.ixvoro.android.laiqu.ui.life.info.LifeInfoActivity;
import com.ixvoro.android.laiqu.ui.life.promotion.LifePromoteActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "lqlife". Its classes live under the life package, but the group name, path prefix
 * and root key all use lqlife. All three must change together.
 */
public class BestRoute$$Group$$lqlife implements RouteGroup {
  public BestRoute$$Group$$lqlife() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/lqlife/LifeBindActivity", RouteMeta.build("/lqlife/lifebindactivity", "lqlife", LifeBindActivity.class, RouteType.ACTIVITY));
    routes.put("/lqlife/LifeInfoActivity", RouteMeta.build("/lqlife/lifeinfoactivity", "lqlife", LifeInfoActivity.class, RouteType.ACTIVITY));
    routes.put("/lqlife/LifePromoteActivity", RouteMeta.build("/lqlife/lifepromoteactivity", "lqlife", LifePromoteActivity.class, RouteType.ACTIVITY));
  }
}
