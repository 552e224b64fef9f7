package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.communication.activity.consume.ConsumeDetailActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.history.HistoryActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.history.HistorySearchResultActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.history.callbefore.CallBeforeActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.history.detail.NotifyDetailActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.history.main.HistoryMainActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.history.phonecall.PhoneCallHistoryActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.recharge.PackageActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.recharge.ReChargeActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.recharge.ReChargeHistoryActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.recharge.ReChargeIntroductionActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.recharge.ReChargeResultActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.recharge.detail.RechargeHistoryDetailActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.resend.modify.PhoneBatchModifyActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.resend.notify.NotifyFailActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.resend.wait.WaitNotifyActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.resend.wait.edit.WaitNotifyEditActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.template.AddMessageTemplateActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.template.SMSTemplateActivity;
import com.ixvoro.android.laiqu.ui.communication.activity.yunhucustom.YhCustomAddActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "communication" with twenty activity routes. Every key starts with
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
    // The twenty keys are all distinct, so no put overwrites another. A repeated key would replace
    // the earlier entry.
    routes.put("/communication/activity/consume/ConsumeDetailActivity", RouteMeta.build("/communication/activity/consume/consumedetailactivity", "communication", ConsumeDetailActivity.class, RouteType.ACTIVITY));
    // HistoryMainActivity sits in history.main, but its key stops at /history/, one level above
    // its package.
    routes.put("/communication/activity/history/HistoryMainActivity", RouteMeta.build("/communication/activity/history/historymainactivity", "communication", HistoryMainActivity.class, RouteType.ACTIVITY));
    routes.put("/communication/activity/history/callbefore/CallBeforeActivity", RouteMeta.build("/communication/activity/history/callbefore/callbeforeactivity", "communication", CallBeforeActivity.class, RouteType.ACTIVITY));
    routes.put("/communication/activity/history/detail/NotifyDetailActivity", RouteMeta.build("/communication/activity/history/detail/notifydetailactivity", "communication", NotifyDetailActivity.class, RouteType.ACTIVITY));
    routes.put("/communication/activity/history/phonecall/PhoneCallHistoryActivity", RouteMeta.build("/communication/activity/history/phonecall/phonecallhistoryactivity", "communication", PhoneCallHistoryActivity.class, RouteType.ACTIVITY));
    // HistoryActivity and HistorySearchResultActivity come from the history package, yet both keys
    // sit under /recharge/. Callers must use these paths rather than ones built from the package.
    routes.put("/communication/activity/recharge/HistoryActivity", RouteMeta.build("/communication/activity/recharge/historyactivity", "communication", HistoryActivity.class, RouteType.ACTIVITY));
    routes.put("/communication/activity/recharge/HistorySearchResultActivity", RouteMeta.build("/communication/activity/recharge/historysearchresultactivity", "communication", HistorySearchResultActivity.class, RouteType.ACTIVITY));
    routes.put("/communication/activity/recharge/PackageActivity", RouteMeta.build("/communication/activity/recharge/packageactivity", "communication", PackageActivity.class, RouteType.ACTIVITY));
    // ReChargeActivity and RechargeHistoryDetailActivity differ in the case of C. Their
    // lower-cased paths stay distinct because the words that follow differ.
    routes.put("/communication/activity/recharge/ReChargeActivity", RouteMeta.build("/communication/activity/recharge/rechargeactivity", "communication", ReChargeActivity.class, RouteType.ACTIVITY));
    routes.put("/communication/activity/recharge/ReChargeHistoryActivity", RouteMeta.build("/communication/activity/recharge/rechargehistoryactivity", "communication", ReChargeHistoryActivity.class, RouteType.ACTIVITY));
    routes.put("/communication/activity/recharge/ReChargeIntroductionActivity", RouteMeta.build("/communication/activity/recharge/rechargeintroductionactivity", "communication", ReChargeIntroductionActivity.class, RouteType.ACTIVITY));
    routes.put("/communication/activity/recharge/ReChargeResultActivity", RouteMeta.build("/communication/activity/recharge/rechargeresultactivity", "communication", ReChargeResultActivity.class, RouteType.ACTIVITY));
    routes.put("/communication/activity/recharge/detail/RechargeHistoryDetailActivity", RouteMeta.build("/communication/activity/recharge/detail/rechargehistorydetailactivity", "communication", RechargeHistoryDetailActivity.class, RouteType.ACTIVITY));
    // PhoneBatchModifyActivity lives in resend.modify, but its key is
    // /resend/PhoneBatchModifyActivity, with no modify folder.
    routes.put("/communication/activity/resend/PhoneBatchModifyActivity", RouteMeta.build("/communication/activity/resend/phonebatchmodifyactivity", "communication", PhoneBatchModifyActivity.class, RouteType.ACTIVITY));
    routes.put("/communication/activity/resend/notify/NotifyFailActivity", RouteMeta.build("/communication/activity/resend/notify/notifyfailactivity", "communication", NotifyFailActivity.class, RouteType.ACTIVITY));
    routes.put("/communication/activity/resend/wait/WaitNotifyActivity", RouteMeta.build("/communication/activity/resend/wait/waitnotifyactivity", "communication", WaitNotifyActivity.class, RouteType.ACTIVITY));
    routes.put("/communication/activity/resend/wait/edit/WaitNotifyEditActivity", RouteMeta.build("/communication/activity/resend/wait/edit/waitnotifyeditactivity", "communication", WaitNotifyEditActivity.class, RouteType.ACTIVITY));
    routes.put("/communication/activity/template/AddMessageTemplateActivity", RouteMeta.build("/communication/activity/template/addmessagetemplateactivity", "communication", AddMessageTemplateActivity.class, RouteType.ACTIVITY));
    routes.put("/communication/activity/template/SMSTemplateActivity", RouteMeta.build("/communication/activity/template/smstemplateactivity", "communication", SMSTemplateActivity.class, RouteType.ACTIVITY));
    // The key folder is yunhucustom, matching the package, while the class name is
    // YhCustomAddActivity.
    routes.put("/communication/activity/yunhucustom/YhCustomAddActivity", RouteMeta.build("/communication/activity/yunhucustom/yhcustomaddactivity", "communication", YhCustomAddActivity.class, RouteType.ACTIVITY));
  }
}
