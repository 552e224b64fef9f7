package com.ixvoro.android.laiqu;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.laiqu.databinding.AboutBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityAccountBindBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityAccountBindOthersBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityAccountBindResultBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityAccountBindScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityAppointmentSaveDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityBatchProblemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityCallBeforeHisBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityChangePwdBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityChargeHistoryBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityEditTransactionPwdBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityExpDredgeSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityExpressSiteInquiryBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityGuoguoStatusBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityHasAccountBindBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityHelpFunctionBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityImportDispatchBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityInboundTipsBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityInventoryBoundBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityInventoryBoundListBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityLogisticsDetailsBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityMyOrderCodeBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityNeedDispatchExpressBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityNotifyDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityOpenWalletBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityOrderQrcodeListBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityOtherExpPhoneBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityOverTimeBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityPhoneCallHistoryBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityProblemEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityProblemHistoryBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityProblemListBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityProblemMainBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityProblemTemplateBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityQrcodeBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityRealNameBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityRealNameDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityRealNameNextBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityRechargeHistoryDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityRejectTemplateBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityRemindScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivitySelectExpressBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivitySendSmsBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivitySetRulesBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityShortcutSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivitySigninRecodeBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivitySiteDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivitySiteSortBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivitySmssignSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityTempProblemEditBindingImpl;

/**
 * Maps each of the internal layout ids below to its binding class. The ids are private and only
 * createBinding reads them, so their numbers mean something only inside that switch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ids run from 1 to 50 with no gaps, one per layout, in alphabetical order of the layout name.
   * Each value must stay distinct. They are compile-time ints used as case labels, so two equal
   * values stop the switch from compiling. No layout has id 0, so an id of 0 reaches the null
   * return.
   */
  private static final int LAYOUT_ABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTBIND = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTBINDOTHERS = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTBINDRESULT = 4;

  private static final int LAYOUT_ACTIVITYACCOUNTBINDSCAN = 5;

  private static final int LAYOUT_ACTIVITYAPPOINTMENTSAVEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYBATCHPROBLEM = 7;

  private static final int LAYOUT_ACTIVITYCALLBEFOREHIS = 8;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 9;

  private static final int LAYOUT_ACTIVITYCHARGEHISTORY = 10;

  private static final int LAYOUT_ACTIVITYEDITTRANSACTIONPWD = 11;

  private static final int LAYOUT_ACTIVITYEXPDREDGESETTING = 12;

  private static final int LAYOUT_ACTIVITYEXPRESSSITEINQUIRY = 13;

  private static final int LAYOUT_ACTIVITYGUOGUOSTATUS = 14;

  private static final int LAYOUT_ACTIVITYHASACCOUNTBIND = 15;

  private static final int LAYOUT_ACTIVITYHELPFUNCTION = 16;

  private static final int LAYOUT_ACTIVITYIMPORTDISPATCH = 17;

  private static final int LAYOUT_ACTIVITYINBOUNDTIPS = 18;

  private static final int LAYOUT_ACTIVITYINVENTORYBOUND = 19;

  private static final int LAYOUT_ACTIVITYINVENTORYBOUNDLIST = 20;

  private static final int LAYOUT_ACTIVITYLOGISTICSDETAILS = 21;

  private static final int LAYOUT_ACTIVITYMYORDERCODE = 22;

  private static final int LAYOUT_ACTIVITYNEEDDISPATCHEXPRESS = 23;

  private static final int LAYOUT_ACTIVITYNOTIFYDETAIL = 24;

  private static final int LAYOUT_ACTIVITYOPENWALLET = 25;

  private static final int LAYOUT_ACTIVITYORDERQRCODELIST = 26;

  private static final int LAYOUT_ACTIVITYOTHEREXPPHONE = 27;

  private static final int LAYOUT_ACTIVITYOVERTIME = 28;

  private static final int LAYOUT_ACTIVITYPHONECALLHISTORY = 29;

  private static final int LAYOUT_ACTIVITYPROBLEMEDIT = 30;

  private static final int LAYOUT_ACTIVITYPROBLEMHISTORY = 31;

  private static final int LAYOUT_ACTIVITYPROBLEMLIST = 32;

  private static final int LAYOUT_ACTIVITYPROBLEMMAIN = 33;

  private static final int LAYOUT_ACTIVITYPROBLEMTEMPLATE = 34;

  private static final int LAYOUT_ACTIVITYQRCODE = 35;

  private static final int LAYOUT_ACTIVITYREALNAME = 36;

  private static final int LAYOUT_ACTIVITYREALNAMEDETAIL = 37;

  private static final int LAYOUT_ACTIVITYREALNAMENEXT = 38;

  private static final int LAYOUT_ACTIVITYRECHARGEHISTORYDETAIL = 39;

  private static final int LAYOUT_ACTIVITYREJECTTEMPLATE = 40;

  private static final int LAYOUT_ACTIVITYREMINDSCAN = 41;

  private static final int LAYOUT_ACTIVITYSELECTEXPRESS = 42;

  private static final int LAYOUT_ACTIVITYSENDSMS = 43;

  private static final int LAYOUT_ACTIVITYSETRULES = 44;

  private static final int LAYOUT_ACTIVITYSHORTCUTSETTING = 45;

  private static final int LAYOUT_ACTIVITYSIGNINRECODE = 46;

  private static final int LAYOUT_ACTIVITYSITEDETAIL = 47;

  private static final int LAYOUT_ACTIVITYSITESORT = 48;

  private static final int LAYOUT_ACTIVITYSMSSIGNSETTING = 49;

  /**
   * This is the highest id, 50. A layout given 51 also needs its own case below. Without that
   * case, the id returns null instead of a binding.
   */
  private static final int LAYOUT_ACTIVITYTEMPPROBLEMEDIT = 50;

  // Picks the binding implementation for an internal layout id after checking the root view's tag;
  // returns null for ids this block does not cover.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    // For each layout, three things must agree: the constant in the case label, the tag string
    // checked, and the binding class built. If a constant is paired with another layout's tag,
    // every correctly tagged view of that layout throws. Every case returns or throws, so none
    // falls through into the next.
    switch(internalId) {
      // Example: LAYOUT_ABOUT (1) with a view tagged "layout/about_0" yields a new
      // AboutBindingImpl. Any other tag for id 1, null included, throws IllegalArgumentException.
      case  LAYOUT_ABOUT: {
        // The literal is on the left, so a null tag gives false rather than a NullPointerException
        // and goes on to the throw below. The match is exact and case-sensitive with no trimming.
        // "layout/About_0" or "layout/about_1" is rejected.
        if ("layout/about_0".equals(tag)) {
          // A new binding is built on every call and nothing is cached here. Two calls for the
          // same view return two distinct objects.
          return new AboutBindingImpl(component, view);
        }
        // A known id with the wrong tag throws instead of returning null. The view and the layout
        // id disagree, which differs from an id this method does not cover. String concatenation
        // prints a null tag as "null", so building the message cannot itself fail.
        throw new IllegalArgumentException("The tag for about is invalid. Received: " + tag);
      }
      // Every tag follows the same rule, "layout/" + layout name + "_0". For example,
      // activity_account_bind gives "layout/activity_account_bind_0". A renamed layout needs the
      // tag string and the message changed together.
      case  LAYOUT_ACTIVITYACCOUNTBIND: {
        if ("layout/activity_account_bind_0".equals(tag)) {
          return new ActivityAccountBindBindingImpl(component, view);
        }
        // The message names the layout the id belongs to, not the one the tag came from. The
        // received tag is appended, so both sides of the mismatch show up in the error.
        throw new IllegalArgumentException("The tag for activity_account_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTBINDOTHERS: {
        if ("layout/activity_account_bind_others_0".equals(tag)) {
          return new ActivityAccountBindOthersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_bind_others is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTBINDRESULT: {
        if ("layout/activity_account_bind_result_0".equals(tag)) {
          return new ActivityAccountBindResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_bind_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTBINDSCAN: {
        if ("layout/activity_account_bind_scan_0".equals(tag)) {
          return new ActivityAccountBindScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_bind_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPOINTMENTSAVEDETAIL: {
        if ("layout/activity_appointment_save_detail_0".equals(tag)) {
          return new ActivityAppointmentSaveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appointment_save_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATCHPROBLEM: {
        if ("layout/activity_batch_problem_0".equals(tag)) {
          return new ActivityBatchProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_batch_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLBEFOREHIS: {
        if ("layout/activity_call_before_his_0".equals(tag)) {
          return new ActivityCallBeforeHisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_before_his is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPWD: {
        if ("layout/activity_change_pwd_0".equals(tag)) {
          return new ActivityChangePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHARGEHISTORY: {
        if ("layout/activity_charge_history_0".equals(tag)) {
          return new ActivityChargeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charge_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITTRANSACTIONPWD: {
        if ("layout/activity_edit_transaction_pwd_0".equals(tag)) {
          return new ActivityEditTransactionPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_transaction_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPDREDGESETTING: {
        if ("layout/activity_exp_dredge_setting_0".equals(tag)) {
          return new ActivityExpDredgeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exp_dredge_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPRESSSITEINQUIRY: {
        if ("layout/activity_express_site_inquiry_0".equals(tag)) {
          return new ActivityExpressSiteInquiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_express_site_inquiry is invalid. Received: " + tag);
      }
      // The tag must match the layout name exactly as spelled here. Changing only the binding
      // class or only the string breaks the match for this id.
      case  LAYOUT_ACTIVITYGUOGUOSTATUS: {
        if ("layout/activity_guoguo_status_0".equals(tag)) {
          return new ActivityGuoguoStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guoguo_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHASACCOUNTBIND: {
        if ("layout/activity_has_account_bind_0".equals(tag)) {
          return new ActivityHasAccountBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_has_account_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPFUNCTION: {
        if ("layout/activity_help_function_0".equals(tag)) {
          return new ActivityHelpFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_function is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMPORTDISPATCH: {
        if ("layout/activity_import_dispatch_0".equals(tag)) {
          return new ActivityImportDispatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_import_dispatch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINBOUNDTIPS: {
        if ("layout/activity_inbound_tips_0".equals(tag)) {
          return new ActivityInboundTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inbound_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVENTORYBOUND: {
        if ("layout/activity_inventory_bound_0".equals(tag)) {
          return new ActivityInventoryBoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_bound is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVENTORYBOUNDLIST: {
        if ("layout/activity_inventory_bound_list_0".equals(tag)) {
          return new ActivityInventoryBoundListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_bound_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGISTICSDETAILS: {
        if ("layout/activity_logistics_details_0".equals(tag)) {
          return new ActivityLogisticsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logistics_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYORDERCODE: {
        if ("layout/activity_my_order_code_0".equals(tag)) {
          return new ActivityMyOrderCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEEDDISPATCHEXPRESS: {
        if ("layout/activity_need_dispatch_express_0".equals(tag)) {
          return new ActivityNeedDispatchExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_need_dispatch_express is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFYDETAIL: {
        if ("layout/activity_notify_detail_0".equals(tag)) {
          return new ActivityNotifyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notify_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENWALLET: {
        if ("layout/activity_open_wallet_0".equals(tag)) {
          return new ActivityOpenWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERQRCODELIST: {
        if ("layout/activity_order_qrcode_list_0".equals(tag)) {
          return new ActivityOrderQrcodeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_qrcode_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHEREXPPHONE: {
        if ("layout/activity_other_exp_phone_0".equals(tag)) {
          return new ActivityOtherExpPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_exp_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOVERTIME: {
        if ("layout/activity_over_time_0".equals(tag)) {
          return new ActivityOverTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_over_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONECALLHISTORY: {
        if ("layout/activity_phone_call_history_0".equals(tag)) {
          return new ActivityPhoneCallHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_call_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEMEDIT: {
        if ("layout/activity_problem_edit_0".equals(tag)) {
          return new ActivityProblemEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEMHISTORY: {
        if ("layout/activity_problem_history_0".equals(tag)) {
          return new ActivityProblemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEMLIST: {
        if ("layout/activity_problem_list_0".equals(tag)) {
          return new ActivityProblemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEMMAIN: {
        if ("layout/activity_problem_main_0".equals(tag)) {
          return new ActivityProblemMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEMTEMPLATE: {
        if ("layout/activity_problem_template_0".equals(tag)) {
          return new ActivityProblemTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODE: {
        if ("layout/activity_qrcode_0".equals(tag)) {
          return new ActivityQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAME: {
        if ("layout/activity_real_name_0".equals(tag)) {
          return new ActivityRealNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAMEDETAIL: {
        if ("layout/activity_real_name_detail_0".equals(tag)) {
          return new ActivityRealNameDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAMENEXT: {
        if ("layout/activity_real_name_next_0".equals(tag)) {
          return new ActivityRealNameNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_next is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGEHISTORYDETAIL: {
        if ("layout/activity_recharge_history_detail_0".equals(tag)) {
          return new ActivityRechargeHistoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_history_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREJECTTEMPLATE: {
        if ("layout/activity_reject_template_0".equals(tag)) {
          return new ActivityRejectTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reject_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMINDSCAN: {
        if ("layout/activity_remind_scan_0".equals(tag)) {
          return new ActivityRemindScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remind_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTEXPRESS: {
        if ("layout/activity_select_express_0".equals(tag)) {
          return new ActivitySelectExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_express is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDSMS: {
        if ("layout/activity_send_sms_0".equals(tag)) {
          return new ActivitySendSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETRULES: {
        if ("layout/activity_set_rules_0".equals(tag)) {
          return new ActivitySetRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHORTCUTSETTING: {
        if ("layout/activity_shortcut_setting_0".equals(tag)) {
          return new ActivityShortcutSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shortcut_setting is invalid. Received: " + tag);
      }
      // The name is spelled the same way in the constant, the tag and the binding class. A
      // spelling change in one alone makes this case throw for correctly tagged views.
      case  LAYOUT_ACTIVITYSIGNINRECODE: {
        if ("layout/activity_signin_recode_0".equals(tag)) {
          return new ActivitySigninRecodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signin_recode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSITEDETAIL: {
        if ("layout/activity_site_detail_0".equals(tag)) {
          return new ActivitySiteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_site_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSITESORT: {
        if ("layout/activity_site_sort_0".equals(tag)) {
          return new ActivitySiteSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_site_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMSSIGNSETTING: {
        if ("layout/activity_smssign_setting_0".equals(tag)) {
          return new ActivitySmssignSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smssign_setting is invalid. Received: " + tag);
      }
      // This is the last case, id 50. Ids above 50 match no case and fall to the null return
      // below.
      case  LAYOUT_ACTIVITYTEMPPROBLEMEDIT: {
        if ("layout/activity_temp_problem_edit_0".equals(tag)) {
          return new ActivityTempProblemEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_temp_problem_edit is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases, that is, any value outside 1..50.
    // Returning null here lets the caller tell an id this method does not cover from a covered id
    // with a bad tag, which throws above.
    return null;
  }

}
