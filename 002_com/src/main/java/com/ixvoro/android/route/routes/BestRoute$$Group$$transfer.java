package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.transfer.TransferDetailActivity;
import com.ixvoro.android.laiqu.ui.transfer.TransferRecordActivity;
import com.ixvoro.android.laiqu.ui.transfer.scan.TransferScanActivity;
import com.ixvoro.android.laiqu.ui.transfer.selectshelf.TransferShelfActivity;
import com.ixvoro.android.laiqu.ui.transfer.transferlist.TransferListActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "transfer" with five routes.
 */
public class BestRoute$$Group$$transfer implements RouteGroup {
  public BestRoute$$Group$$transfer() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // The detail and record screens sit at the root of the transfer package and directly under
    // /transfer/.
    routes.put("/transfer/TransferDetailActivity", RouteMeta.build("/transfer/transferdetailactivity", "transfer", TransferDetailActivity.class, RouteType.ACTIVITY));
    routes.put("/transfer/TransferRecordActivity", RouteMeta.build("/transfer/transferrecordactivity", "transfer", TransferRecordActivity.class, RouteType.ACTIVITY));
    // The other three keep their subpackage as a folder; for example, transfer.selectshelf gives
    // /transfer/selectshelf/TransferShelfActivity.
    routes.put("/transfer/scan/TransferScanActivity", RouteMeta.build("/transfer/scan/transferscanactivity", "transfer", TransferScanActivity.class, RouteType.ACTIVITY));
    routes.put("/transfer/selectshelf/TransferShelfActivity", RouteMeta.build("/transfer/selectshelf/transfershelfactivity", "transfer", TransferShelfActivity.class, RouteType.ACTIVITY));
    routes.put("/transfer/transferlist/TransferListActivity", RouteMeta.build("/transfer/transferlist/transferlistactivity", "transfer", TransferListActivity.class, RouteType.ACTIVITY));
  }
}
