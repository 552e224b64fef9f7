package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.register.PhoneRegisterActivity;
import com.ixvoro.android.laiqu.ui.register.password.PwdSettingActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "register" with two routes.
 */
public class BestRoute$$Group$$register implements RouteGroup {
  public BestRoute$$Group$$register() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/register/PhoneRegisterActivity", RouteMeta.build("/register/phoneregisteractivity", "register", PhoneRegisterActivity.class, RouteType.ACTIVITY));
    // The key names PassWordSettingActivity, while the class is PwdSettingActivity. Callers must
    // use the key text.
    routes.put("/register/password/PassWordSettingActivity", RouteMeta.build("/register/password/passwordsettingactivity", "register", PwdSettingActivity.class, RouteType.ACTIVITY));
  }
}
