package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.outbound.OutBoundNewActivity;
import com.ixvoro.android.laiqu.ui.outbound.batch.BatchPickupActivity;
import com.ixvoro.android.laiqu.ui.outbound.list.OutBoundListActivity;
import com.ixvoro.android.laiqu.ui.outbound.photo.detail.OutBoundPhotoDetailActivity;
import com.ixvoro.android.laiqu.ui.outbound.photo.fail.OutboundPhotoFailActivity;
import com.ixvoro.android.laiqu.ui.outbound.photo.fail.OutboundPhotoFailDetailActivity;
import com.ixvoro.android.laiqu.ui.outbound.photo.list.OutBoundPhotoListActivity;
import com.ixvoro.android.laiqu.ui.outbound.photo.single.OutBoundPhotoSingleActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "outbound" with eight routes, all directly under /outbound/ whatever their photo,
 * batch or list subpackage.
 */
public class BestRoute$$Group$$outbound implements RouteGroup {
  public BestRoute$$Group$$outbound() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // The puts follow case-sensitive key order, so OutBound keys come before Outbound keys. The
    // order has no effect unless a key repeats.
    routes.put("/outbound/BatchPickupActivity", RouteMeta.build("/outbound/batchpickupactivity", "outbound", BatchPickupActivity.class, RouteType.ACTIVITY));
    routes.put("/outbound/OutBoundListActivity", RouteMeta.build("/outbound/outboundlistactivity", "outbound", OutBoundListActivity.class, RouteType.ACTIVITY));
    routes.put("/outbound/OutBoundNewActivity", RouteMeta.build("/outbound/outboundnewactivity", "outbound", OutBoundNewActivity.class, RouteType.ACTIVITY));
    routes.put("/outbound/OutBoundPhotoDetailActivity", RouteMeta.build("/outbound/outboundphotodetailactivity", "outbound", OutBoundPhotoDetailActivity.class, RouteType.ACTIVITY));
    routes.put("/outbound/OutBoundPhotoListActivity", RouteMeta.build("/outbound/outboundphotolistactivity", "outbound", OutBoundPhotoListActivity.class, RouteType.ACTIVITY));
    routes.put("/outbound/OutBoundPhotoSingleActivity", RouteMeta.build("/outbound/outboundphotosingleactivity", "outbound", OutBoundPhotoSingleActivity.class, RouteType.ACTIVITY));
    // OutboundPhotoFailActivity and its detail screen use a lowercase b in both key and class.
    // They are not found under the OutBound spelling used above.
    routes.put("/outbound/OutboundPhotoFailActivity", RouteMeta.build("/outbound/outboundphotofailactivity", "outbound", OutboundPhotoFailActivity.class, RouteType.ACTIVITY));
    routes.put("/outbound/OutboundPhotoFailDetailActivity", RouteMeta.build("/outbound/outboundphotofaildetailactivity", "outbound", OutboundPhotoFailDetailActivity.class, RouteType.ACTIVITY));
  }
}
