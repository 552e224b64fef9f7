package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.home.function.HomeFunctionEditActivity;
import com.ixvoro.android.laiqu.ui.home.needdispatch.NeedDispatchActivity;
import com.ixvoro.android.laiqu.ui.home.orderqr.OrderCustomTitleActivity;
import com.ixvoro.android.laiqu.ui.home.orderqr.OrderQrCodeActivity;
import com.ixvoro.android.laiqu.ui.home.orderqr.OrderQrCodeListActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "home" with five activity routes. Three of them share the /home/orderqr/ folder, as
 * they share that package.
 */
public class BestRoute$$Group$$home implements RouteGroup {
  public BestRoute$$Group$$home() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // HomeFunctionEditActivity sits in home.function, but its key has no function folder.
    routes.put("/home/HomeFunctionEditActivity", RouteMeta.build("/home/homefunctioneditactivity", "home", HomeFunctionEditActivity.class, RouteType.ACTIVITY));
    routes.put("/home/needdispatch/NeedDispatchActivity", RouteMeta.build("/home/needdispatch/needdispatchactivity", "home", NeedDispatchActivity.class, RouteType.ACTIVITY));
    // Like its package, OrderCustomTitleActivity shares the orderqr folder with the two QR code
    // screens.
    routes.put("/home/orderqr/OrderCustomTitleActivity", RouteMeta.build("/home/orderqr/ordercustomtitleactivity", "home", OrderCustomTitleActivity.class, RouteType.ACTIVITY));
    routes.put("/home/orderqr/OrderQrCodeActivity", RouteMeta.build("/home/orderqr/orderqrcodeactivity", "home", OrderQrCodeActivity.class, RouteType.ACTIVITY));
    routes.put("/home/orderqr/OrderQrCodeListActivity", RouteMeta.build("/home/orderqr/orderqrcodelistactivity", "home", OrderQrCodeListActivity.class, RouteType.ACTIVITY));
  }
}
