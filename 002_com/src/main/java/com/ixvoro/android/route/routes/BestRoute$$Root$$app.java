/*
 * Fills a caller's table that maps each group name to a RouteGroup class, with one entry for each
 * group class in this package. Each name is also the group string that its class passes to
 * RouteMeta.build and the first segment of its paths. For example, "/my/about/AboutActivity" leads
 * through key "my" to BestRoute$$Group$$my, whose loadInto then supplies the RouteMeta. The table
 * stores classes, not instances.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.route.template.RouteGroup;
import com.ixvoro.android.route.template.RouteRoot;

import java.util.Map;

public class BestRoute$$Root$$app implements RouteRoot {
  public BestRoute$$Root$$app() {
  }

  @Override
  public void loadInto(Map<String, Class<? extends RouteGroup>> routes) {
    // All 37 keys are distinct, so no put replaces another.
    routes.put("appointment", BestRoute$$Group$$appointment.class);
    // Several groups, arrange among them, map to classes whose loadInto adds nothing, so those
    // names resolve to a class that contributes no routes.
    routes.put("arrange", BestRoute$$Group$$arrange.class);
    routes.put("bluetooth", BestRoute$$Group$$bluetooth.class);
    routes.put("care", BestRoute$$Group$$care.class);
    routes.put("chart", BestRoute$$Group$$chart.class);
    routes.put("communication", BestRoute$$Group$$communication.class);
    routes.put("crash", BestRoute$$Group$$crash.class);
    routes.put("history", BestRoute$$Group$$history.class);
    routes.put("home", BestRoute$$Group$$home.class);
    routes.put("inbound", BestRoute$$Group$$inbound.class);
    routes.put("intercept", BestRoute$$Group$$intercept.class);
    routes.put("inventory", BestRoute$$Group$$inventory.class);
    routes.put("kdjl", BestRoute$$Group$$kdjl.class);
    routes.put("laiquma", BestRoute$$Group$$laiquma.class);
    routes.put("login", BestRoute$$Group$$login.class);
    routes.put("lqlife", BestRoute$$Group$$lqlife.class);
    routes.put("main", BestRoute$$Group$$main.class);
    routes.put("manage", BestRoute$$Group$$manage.class);
    routes.put("map", BestRoute$$Group$$map.class);
    routes.put("my", BestRoute$$Group$$my.class);
    routes.put("outbound", BestRoute$$Group$$outbound.class);
    routes.put("pendindata", BestRoute$$Group$$pendindata.class);
    routes.put("photo", BestRoute$$Group$$photo.class);
    routes.put("problem", BestRoute$$Group$$problem.class);
    routes.put("register", BestRoute$$Group$$register.class);
    routes.put("reject", BestRoute$$Group$$reject.class);
    routes.put("remind", BestRoute$$Group$$remind.class);
    routes.put("scan", BestRoute$$Group$$scan.class);
    routes.put("search", BestRoute$$Group$$search.class);
    routes.put("setrule", BestRoute$$Group$$setrule.class);
    routes.put("shelf", BestRoute$$Group$$shelf.class);
    routes.put("site", BestRoute$$Group$$site.class);
    routes.put("splash", BestRoute$$Group$$splash.class);
    routes.put("statistics", BestRoute$$Group$$statistics.class);
    routes.put("transfer", BestRoute$$Group$$transfer.class);
    routes.put("verify", BestRoute$$Group$$verify.class);
    // A new group needs its own class and a key here, and that same string must be passed as the
    // group argument in each of the group's entries.
    routes.put("web", BestRoute$$Group$$web.class);
  }
}
