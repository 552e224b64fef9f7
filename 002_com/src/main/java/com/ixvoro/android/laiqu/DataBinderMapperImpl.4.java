package com.ixvoro.android.laiqu;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.laiqu.databinding.CodeRuleManageBindingImpl;
import com.ixvoro.android.laiqu.databinding.CodeRuleManageListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.CommHistoryItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ConsumeDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ConsumeDetailListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.CooperateExpressListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.CrashPageBindingImpl;
import com.ixvoro.android.laiqu.databinding.CustomerDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.CustomerEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.CustomerListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.CustomerSearchBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogAgreementBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogArriveSitecodeBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogBindYtoBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogBluetoothTypeBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogCertificateStatusBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogChangeSiteBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogChooseNotifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogCommStyleBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogCommunicationSiteShareBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogCustomTimeBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogDispatchAreaBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogEditPhonenumBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogFragmentInputBillCodeBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogGuoguoPushRuleBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogHomePopupBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogInboundNotifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogInventoryMultipleChoiceBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogMessageTypeBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogNewVersionBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogNotifyFailRemoveBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogOtherExpDredgeBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogPossibleReceiverBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogProblemAddBillBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogRecordYunhuBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogRejectAddBillBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogScanRateNotPassBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogSecretPhoneConfirmBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogSelectTimeBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogSendTransferMsgBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogSiteLimitWarnBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogSiteLockedBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogSiteReviewResultBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogSyncSiteInfoBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogTransactionPwdBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogVideoBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogWebTipBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogYunhuPhoneCallTipsBindingImpl;
import com.ixvoro.android.laiqu.databinding.DiscoveryBindingImpl;
import com.ixvoro.android.laiqu.databinding.EmptyViewBindingImpl;

/**
 * Maps a layout id, together with the tag on the inflated root view, to the binding class for that
 * layout. The method shown covers the contiguous ids 101 through 150, one layout per id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Makes the binding for a view whose layout id falls in 101..150. There are two outcomes besides
   * success. An id outside that range returns null, so callers must check for null rather than
   * expect an exception. An id inside the range whose tag does not match throws
   * IllegalArgumentException. For example, id 107 with tag "layout/crash_page_0" yields a
   * CrashPageBindingImpl, while id 107 with any other tag throws, and id 151 returns null.
   */
  private final ViewDataBinding createBindingForLayoutId2(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Each case returns or throws, so no case falls through to the next. The order of the cases
    // has no effect. An id may appear only once, because Java rejects duplicate case labels. When
    // adding a layout, add its case, its tag literal and its import together. The literal, the
    // class name and the layout name in the message must all name the same layout, or valid views
    // will be rejected.
    switch (localizedLayoutId) {
      // Braces give each case its own scope, so a case can be moved or removed without touching
      // its neighbours.
      case 101: {
        // The comparison is written literal-first, so a null tag does not cause a
        // NullPointerException. It is reported through the exception below instead, with
        // "Received: null". String.equals matches only a String with identical characters, so any
        // other tag object is rejected as well. Only the "_0" form is accepted for each layout. A
        // root view tagged with any other suffix for the same layout name falls through to the
        // throw.
        if ("layout/code_rule_manage_0".equals(tag)) {
          return new CodeRuleManageBindingImpl(bindingComponent, view);
        }
        // The id is known, but the view's tag does not match it. Throwing here, instead of
        // returning null, keeps a mismatched view from being bound with a binding class built for
        // a different layout. The message includes the received tag so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for code_rule_manage is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/code_rule_manage_list_item_0".equals(tag)) {
          return new CodeRuleManageListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for code_rule_manage_list_item is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/comm_history_item_0".equals(tag)) {
          return new CommHistoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comm_history_item is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/consume_detail_0".equals(tag)) {
          return new ConsumeDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for consume_detail is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/consume_detail_list_item_0".equals(tag)) {
          return new ConsumeDetailListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for consume_detail_list_item is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/cooperate_express_list_item_0".equals(tag)) {
          return new CooperateExpressListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cooperate_express_list_item is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/crash_page_0".equals(tag)) {
          return new CrashPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for crash_page is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/customer_detail_0".equals(tag)) {
          return new CustomerDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for customer_detail is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/customer_edit_0".equals(tag)) {
          return new CustomerEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for customer_edit is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/customer_list_item_0".equals(tag)) {
          return new CustomerListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for customer_list_item is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/customer_search_0".equals(tag)) {
          return new CustomerSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for customer_search is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          return new DialogAgreementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/dialog_arrive_sitecode_0".equals(tag)) {
          return new DialogArriveSitecodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_arrive_sitecode is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/dialog_bind_yto_0".equals(tag)) {
          return new DialogBindYtoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_yto is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/dialog_bluetooth_type_0".equals(tag)) {
          return new DialogBluetoothTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bluetooth_type is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/dialog_certificate_status_0".equals(tag)) {
          return new DialogCertificateStatusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_certificate_status is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/dialog_change_site_0".equals(tag)) {
          return new DialogChangeSiteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_site is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/dialog_choose_notify_0".equals(tag)) {
          return new DialogChooseNotifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_notify is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/dialog_comm_style_0".equals(tag)) {
          return new DialogCommStyleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comm_style is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/dialog_communication_site_share_0".equals(tag)) {
          return new DialogCommunicationSiteShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_communication_site_share is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/dialog_custom_time_0".equals(tag)) {
          return new DialogCustomTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_time is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/dialog_dispatch_area_0".equals(tag)) {
          return new DialogDispatchAreaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dispatch_area is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/dialog_edit_phonenum_0".equals(tag)) {
          return new DialogEditPhonenumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_phonenum is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/dialog_fragment_input_bill_code_0".equals(tag)) {
          return new DialogFragmentInputBillCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_input_bill_code is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/dialog_guoguo_push_rule_0".equals(tag)) {
          return new DialogGuoguoPushRuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guoguo_push_rule is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/dialog_home_popup_0".equals(tag)) {
          return new DialogHomePopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_popup is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/dialog_inbound_notify_0".equals(tag)) {
          return new DialogInboundNotifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_inbound_notify is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/dialog_inventory_multiple_choice_0".equals(tag)) {
          return new DialogInventoryMultipleChoiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_inventory_multiple_choice is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/dialog_message_type_0".equals(tag)) {
          return new DialogMessageTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message_type is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/dialog_new_version_0".equals(tag)) {
          return new DialogNewVersionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/dialog_notify_fail_remove_0".equals(tag)) {
          return new DialogNotifyFailRemoveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notify_fail_remove is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/dialog_other_exp_dredge_0".equals(tag)) {
          return new DialogOtherExpDredgeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_other_exp_dredge is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/dialog_possible_receiver_0".equals(tag)) {
          return new DialogPossibleReceiverBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_possible_receiver is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/dialog_problem_add_bill_0".equals(tag)) {
          return new DialogProblemAddBillBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_problem_add_bill is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/dialog_record_yunhu_0".equals(tag)) {
          return new DialogRecordYunhuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_record_yunhu is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/dialog_reject_add_bill_0".equals(tag)) {
          return new DialogRejectAddBillBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reject_add_bill is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/dialog_scan_rate_not_pass_0".equals(tag)) {
          return new DialogScanRateNotPassBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scan_rate_not_pass is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/dialog_secret_phone_confirm_0".equals(tag)) {
          return new DialogSecretPhoneConfirmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_secret_phone_confirm is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/dialog_select_time_0".equals(tag)) {
          return new DialogSelectTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_time is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/dialog_send_transfer_msg_0".equals(tag)) {
          return new DialogSendTransferMsgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_send_transfer_msg is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/dialog_site_limit_warn_0".equals(tag)) {
          return new DialogSiteLimitWarnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_site_limit_warn is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/dialog_site_locked_0".equals(tag)) {
          return new DialogSiteLockedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_site_locked is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/dialog_site_review_result_0".equals(tag)) {
          return new DialogSiteReviewResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_site_review_result is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/dialog_sync_site_info_0".equals(tag)) {
          return new DialogSyncSiteInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sync_site_info is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/dialog_transaction_pwd_0".equals(tag)) {
          return new DialogTransactionPwdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transaction_pwd is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/dialog_video_0".equals(tag)) {
          return new DialogVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/dialog_web_tip_0".equals(tag)) {
          return new DialogWebTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_web_tip is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/dialog_yunhu_phone_call_tips_0".equals(tag)) {
          return new DialogYunhuPhoneCallTipsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_yunhu_phone_call_tips is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/discovery_0".equals(tag)) {
          return new DiscoveryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discovery is invalid. Received: " + tag);
      }
      // 150 is the last id handled in this method. Ids above it, and ids below 101, never match a
      // case and reach the null return.
      case 150: {
        if ("layout/empty_view_0".equals(tag)) {
          return new EmptyViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matched, that is, when the id is outside 101..150. A known id
    // never gets here, since every case either returns a binding or throws.
    return null;
  }
}
