/*
 * Fills a caller's path-to-RouteMeta table with the routes for the screens under ui.my. Each key
 * is a mixed-case path, and the first argument to RouteMeta.build is that key lower-cased,
 * followed by the group, the activity class and RouteType.ACTIVITY. The keys are distinct, so an
 * empty map ends up with eight entries.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.my.about.AboutActivity;
import com.ixvoro.android.laiqu.ui.my.accountbind.AccountBindResActivity;
import com.ixvoro.android.laiqu.ui.my.accountbind.AccountBindScanActivity;
import com.ixvoro.android.laiqu.ui.my.accountbind.AccountHasBindActivity;
import com.ixvoro.android.laiqu.ui.my.device.LoginDeviceActivity;
import com.ixvoro.android.laiqu.ui.my.info.site.sort.SiteSortActivity;
import com.ixvoro.android.laiqu.ui.my.info.user.UserInfoActivity;
import com.ixvoro.android.laiqu.ui.my.info.user.manage.UserAddActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "my" with eight activity routes, the largest group. Every entry passes group
 * "my" and starts with /my/. A new screen under this prefix must pass "my" too, or it will not
 * match the root key that points here.
 */
public class BestRoute$$Group$$my implements RouteGroup {
  public BestRoute$$Group$$my() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/my/about/AboutActivity", RouteMeta.build("/my/about/aboutactivity", "my", AboutActivity.class, RouteType.ACTIVITY));
    routes.put("/my/accountbind/AccountBindResActivity", RouteMeta.build("/my/accountbind/accountbindresactivity", "my", AccountBindResActivity.class, RouteType.ACTIVITY));
    routes.put("/my/accountbind/AccountBindScanActivity", RouteMeta.build("/my/accountbind/accountbindscanactivity", "my", AccountBindScanActivity.class, RouteType.ACTIVITY));
    // The key spells "Hasbind" with a lower-case b, while the class is AccountHasBindActivity.
    // String keys compare case-sensitively, so a lookup must use this exact spelling; the
    // lower-cased path is "/my/accountbind/accounthasbindactivity" either way.
    routes.put("/my/accountbind/AccountHasbindActivity", RouteMeta.build("/my/accountbind/accounthasbindactivity", "my", AccountHasBindActivity.class, RouteType.ACTIVITY));
    routes.put("/my/device/LoginDeviceActivity", RouteMeta.build("/my/device/logindeviceactivity", "my", LoginDeviceActivity.class, RouteType.ACTIVITY));
    // Each key mirrors the class's package below ui.my: info.site.sort becomes
    // /my/info/site/sort/, so deeper packages give longer paths.
    routes.put("/my/info/site/sort/SiteSortActivity", RouteMeta.build("/my/info/site/sort/sitesortactivity", "my", SiteSortActivity.class, RouteType.ACTIVITY));
    routes.put("/my/info/user/UserInfoActivity", RouteMeta.build("/my/info/user/userinfoactivity", "my", UserInfoActivity.class, RouteType.ACTIVITY));
    routes.put("/my/info/user/manage/UserAddActivity", RouteMeta.build("/my/info/user/manage/useraddactivity", "my", UserAddActivity.class, RouteType.ACTIVITY));
  }
}
