package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.inbound.InBoundActivity;
import com.ixvoro.android.laiqu.ui.inbound.edit.InBoundEditActivity;
import com.ixvoro.android.laiqu.ui.inbound.list.InBoundListActivity;
import com.ixvoro.android.laiqu.ui.inbound.record.InBoundRecordActivity;
import com.ixvoro.android.laiqu.ui.inbound.record.detail.InBoundRecordDetailActivity;
import com.ixvoro.android.laiqu.ui.scan.inbound.ImportDispatchActivity;
import com.ixvoro.android.laiqu.ui.scan.inbound.InBoundScanActivity;
import com.ixvoro.android.laiqu.ui.scan.inbound.InBoundScanNewActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "inbound" with eight routes, all placed directly under /inbound/ regardless of
 * subpackage.
 */
public class BestRoute$$Group$$inbound implements RouteGroup {
  public BestRoute$$Group$$inbound() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // ImportDispatchActivity, InBoundScanActivity and InBoundScanNewActivity come from
    // scan.inbound, yet they are registered here. They belong to group "inbound", not "scan".
    routes.put("/inbound/ImportDispatchActivity", RouteMeta.build("/inbound/importdispatchactivity", "inbound", ImportDispatchActivity.class, RouteType.ACTIVITY));
    routes.put("/inbound/InBoundActivity", RouteMeta.build("/inbound/inboundactivity", "inbound", InBoundActivity.class, RouteType.ACTIVITY));
    // The edit, list, record and record-detail screens live in subpackages, but their keys drop
    // those folders.
    routes.put("/inbound/InBoundEditActivity", RouteMeta.build("/inbound/inboundeditactivity", "inbound", InBoundEditActivity.class, RouteType.ACTIVITY));
    routes.put("/inbound/InBoundListActivity", RouteMeta.build("/inbound/inboundlistactivity", "inbound", InBoundListActivity.class, RouteType.ACTIVITY));
    routes.put("/inbound/InBoundRecordActivity", RouteMeta.build("/inbound/inboundrecordactivity", "inbound", InBoundRecordActivity.class, RouteType.ACTIVITY));
    routes.put("/inbound/InBoundRecordDetailActivity", RouteMeta.build("/inbound/inboundrecorddetailactivity", "inbound", InBoundRecordDetailActivity.class, RouteType.ACTIVITY));
    routes.put("/inbound/InBoundScanActivity", RouteMeta.build("/inbound/inboundscanactivity", "inbound", InBoundScanActivity.class, RouteType.ACTIVITY));
    routes.put("/inbound/InBoundScanNewActivity", RouteMeta.build("/inbound/inboundscannewactivity", "inbound", InBoundScanNewActivity.class, RouteType.ACTIVITY));
  }
}
