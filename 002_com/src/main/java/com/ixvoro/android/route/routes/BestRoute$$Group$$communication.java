package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.communication.activity.recharge.ReChargeActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.recharge.detail.RechargeHistoryDetailActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.resend.wait.edit.WaitNotifyEditActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "communication" with four activity routes. Every key starts with
 * /communication/activity/, and every entry uses group "communication", the name the root table
 * maps to this class.
 */
public class BestRoute$$Group$$communication implements RouteGroup {
  public BestRoute$$Group$$communication() {
  }

  /**
   * Each put stores the mixed-case path as the key and passes the same text in lower case to
   * RouteMeta.build. Editing only one of the two leaves them out of step.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // The four keys are all distinct, so no put overwrites another. A repeated key would replace
    // the earlier entry.
    // ReChargeActivity and RechargeHistoryDetailActivity differ in the case of C. Their
    // lower-cased paths stay distinct because the words that follow differ.
    routes.put("/communication/activity/recharge/ReChargeActivity", RouteMeta.build("/communication/activity/recharge/rechargeactivity", "communication", ReChargeActivity.class, RouteType.ACTIVITY));
    routes.put("/communication/activity/recharge/detail/RechargeHistoryDetailActivity", RouteMeta.build("/communication/activity/recharge/detail/rechargehistorydetailactivity", "communication", RechargeHistoryDetailActivity.class, RouteType.ACTIVITY));
    routes.put("/communication/activity/resend/wait/edit/WaitNotifyEditActivity", RouteMeta.build("/communication/activity/resend/wait/edit/waitnotifyeditactivity", "communication", WaitNotifyEditActivity.class, RouteType.ACTIVITY));
  }
}
