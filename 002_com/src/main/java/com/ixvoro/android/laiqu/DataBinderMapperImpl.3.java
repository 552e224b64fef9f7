package com.ixvoro.android.laiqu;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.laiqu.databinding.ActivityTempRejectEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityTransferDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityTransferListBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityTransferRecordBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityTransferScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityTransferShelfBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityWaitNotifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityWaitNotifyEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityWalletMainBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityWithdrawBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityWithdrawResultBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityWxNotifySettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityYhCustomAddBindingImpl;
import com.ixvoro.android.laiqu.databinding.AdFailDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.AdMainDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.AdSuccessDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.AddCooExpressBindingImpl;
import com.ixvoro.android.laiqu.databinding.AddTemplateActivityBindingImpl;
import com.ixvoro.android.laiqu.databinding.AllianceUserListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.AppointmentFullPhoneBindingImpl;
import com.ixvoro.android.laiqu.databinding.AppointmentListBindingImpl;
import com.ixvoro.android.laiqu.databinding.AppointmentListItemBillInfoBindingImpl;
import com.ixvoro.android.laiqu.databinding.AppointmentListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.AppointmentPickupBindingImpl;
import com.ixvoro.android.laiqu.databinding.AppointmentPickupListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.AppointmentScanRateBindingImpl;
import com.ixvoro.android.laiqu.databinding.AppointmentScanRateListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ArrangeNotifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.ArrangeScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.ArrangeScanListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ArrowFooterViewBindingImpl;
import com.ixvoro.android.laiqu.databinding.BarChartHorizonalBindingImpl;
import com.ixvoro.android.laiqu.databinding.BatchPickupBindingImpl;
import com.ixvoro.android.laiqu.databinding.BindAllianceBindingImpl;
import com.ixvoro.android.laiqu.databinding.BindTwinkleBindingImpl;
import com.ixvoro.android.laiqu.databinding.BindWxAccountBindingImpl;
import com.ixvoro.android.laiqu.databinding.BluetoothDeviceItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.BscanBindingImpl;
import com.ixvoro.android.laiqu.databinding.BtDeviceListBindingImpl;
import com.ixvoro.android.laiqu.databinding.BtEofDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.BtEofDialogItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.BtSettingsBindingImpl;
import com.ixvoro.android.laiqu.databinding.CameraCertificateBindingImpl;
import com.ixvoro.android.laiqu.databinding.ChangeMyPhoneNumberBindingImpl;
import com.ixvoro.android.laiqu.databinding.ChargeActivityBindingImpl;
import com.ixvoro.android.laiqu.databinding.ChargeHistoryItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ChargeResultLayoutBindingImpl;
import com.ixvoro.android.laiqu.databinding.ChatPoilistItemLayoutBindingImpl;
import com.ixvoro.android.laiqu.databinding.CodeRuleDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.CodeRuleDialogItemBindingImpl;

/**
 * Maps a layout id plus the tag on the layout's root view to the binding class for that layout.
 * Each case pairs one id with exactly one binding class and one tag string, so changing a case's
 * number, tag or class independently of the others breaks that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Returns a new binding for the given view, or null when layoutId matches no case. For a known
   * id, it throws rather than returning null when the tag does not match, so callers see an
   * unknown layout and a bad tag differently.
   */
  private final ViewDataBinding createBindingForLayoutId(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // The case numbers rise in the same order as the layout names sort alphabetically, from 51 for
    // activity_temp_reject_edit to 100 for code_rule_dialog_item. Each number must match the id
    // the caller passes for that layout, so a change in the ordering changes which class a given
    // id produces.
    switch(layoutId) {
      case 51: {
        // The tag must equal the full string, including the "layout/" prefix and the "_0" suffix.
        // Calling equals on the literal means a null tag is handled: it fails this test and
        // reaches the throw below instead of causing a NullPointerException.
        if ("layout/activity_temp_reject_edit_0".equals(tag)) {
          return new ActivityTempRejectEditBindingImpl(bindingComponent, view);
        }
        // A null or mismatched tag ends up here, and the message shows the received value, for
        // example "Received: null". No binding is built, so the view gets no binding object.
        throw new IllegalArgumentException("The tag for activity_temp_reject_edit is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/activity_transfer_detail_0".equals(tag)) {
          return new ActivityTransferDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_detail is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/activity_transfer_list_0".equals(tag)) {
          return new ActivityTransferListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_list is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/activity_transfer_record_0".equals(tag)) {
          return new ActivityTransferRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_record is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/activity_transfer_scan_0".equals(tag)) {
          return new ActivityTransferScanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_scan is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/activity_transfer_shelf_0".equals(tag)) {
          return new ActivityTransferShelfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_shelf is invalid. Received: " + tag);
      }
      case 57: {
        // This check is exact, so the tag for activity_wait_notify_edit in the next case never
        // matches this one, even though the names share a prefix.
        if ("layout/activity_wait_notify_0".equals(tag)) {
          return new ActivityWaitNotifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wait_notify is invalid. Received: " + tag);
      }
      case 58: {
        // Only this exact tag gets the edit binding. A view tagged for activity_wait_notify under
        // id 58 throws instead of falling back to case 57.
        if ("layout/activity_wait_notify_edit_0".equals(tag)) {
          return new ActivityWaitNotifyEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wait_notify_edit is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/activity_wallet_main_0".equals(tag)) {
          return new ActivityWalletMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_main is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/activity_withdraw_0".equals(tag)) {
          return new ActivityWithdrawBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/activity_withdraw_result_0".equals(tag)) {
          return new ActivityWithdrawResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_result is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/activity_wx_notify_setting_0".equals(tag)) {
          return new ActivityWxNotifySettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wx_notify_setting is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/activity_yh_custom_add_0".equals(tag)) {
          return new ActivityYhCustomAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_yh_custom_add is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/ad_fail_dialog_0".equals(tag)) {
          return new AdFailDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ad_fail_dialog is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/ad_main_dialog_0".equals(tag)) {
          return new AdMainDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ad_main_dialog is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/ad_success_dialog_0".equals(tag)) {
          return new AdSuccessDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ad_success_dialog is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/add_coo_express_0".equals(tag)) {
          return new AddCooExpressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for add_coo_express is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/add_template_activity_0".equals(tag)) {
          return new AddTemplateActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for add_template_activity is invalid. Received: " + tag);
      }
      case 69: {
        // Same rule as every case: a tag from a different layout, even a valid one, throws here,
        // because the id and the tag must name the same layout.
        if ("layout/alliance_user_list_item_0".equals(tag)) {
          return new AllianceUserListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alliance_user_list_item is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/appointment_full_phone_0".equals(tag)) {
          return new AppointmentFullPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_full_phone is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/appointment_list_0".equals(tag)) {
          return new AppointmentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_list is invalid. Received: " + tag);
      }
      case 72: {
        // Exact match keeps appointment_list_item apart from appointment_list_item_bill_info (case
        // 73) and from appointment_list (case 71), even though all three share a prefix.
        if ("layout/appointment_list_item_0".equals(tag)) {
          return new AppointmentListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_list_item is invalid. Received: " + tag);
      }
      case 73: {
        // Exact match keeps this case apart from appointment_list_item in case 72, which shares
        // its prefix.
        if ("layout/appointment_list_item_bill_info_0".equals(tag)) {
          return new AppointmentListItemBillInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_list_item_bill_info is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/appointment_pickup_0".equals(tag)) {
          return new AppointmentPickupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_pickup is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/appointment_pickup_list_item_0".equals(tag)) {
          return new AppointmentPickupListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_pickup_list_item is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/appointment_scan_rate_0".equals(tag)) {
          return new AppointmentScanRateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_scan_rate is invalid. Received: " + tag);
      }
      case 77: {
        // Exact match keeps this tag apart from appointment_scan_rate in case 76, which is a
        // prefix of it.
        if ("layout/appointment_scan_rate_list_item_0".equals(tag)) {
          return new AppointmentScanRateListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_scan_rate_list_item is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/arrange_notify_0".equals(tag)) {
          return new ArrangeNotifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for arrange_notify is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/arrange_scan_0".equals(tag)) {
          return new ArrangeScanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for arrange_scan is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/arrange_scan_list_item_0".equals(tag)) {
          return new ArrangeScanListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for arrange_scan_list_item is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/arrow_footer_view_0".equals(tag)) {
          return new ArrowFooterViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for arrow_footer_view is invalid. Received: " + tag);
      }
      case 82: {
        // The layout name is spelled bar_chart_horizonal. The tag literal, the class name and the
        // message all use that spelling, and all three must stay the same for this case to match.
        if ("layout/bar_chart_horizonal_0".equals(tag)) {
          return new BarChartHorizonalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bar_chart_horizonal is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/batch_pickup_0".equals(tag)) {
          return new BatchPickupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for batch_pickup is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/bind_alliance_0".equals(tag)) {
          return new BindAllianceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bind_alliance is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/bind_twinkle_0".equals(tag)) {
          return new BindTwinkleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bind_twinkle is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/bind_wx_account_0".equals(tag)) {
          return new BindWxAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bind_wx_account is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/bluetooth_device_item_0".equals(tag)) {
          return new BluetoothDeviceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bluetooth_device_item is invalid. Received: " + tag);
      }
      case 88: {
        // The binding class name comes from the layout name, so bscan gives BscanBindingImpl.
        // Renaming the layout means changing the tag literal and the class together.
        if ("layout/bscan_0".equals(tag)) {
          return new BscanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bscan is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/bt_device_list_0".equals(tag)) {
          return new BtDeviceListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bt_device_list is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/bt_eof_dialog_0".equals(tag)) {
          return new BtEofDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bt_eof_dialog is invalid. Received: " + tag);
      }
      case 91: {
        // Exact match keeps bt_eof_dialog_item apart from bt_eof_dialog in case 90.
        if ("layout/bt_eof_dialog_item_0".equals(tag)) {
          return new BtEofDialogItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bt_eof_dialog_item is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/bt_settings_0".equals(tag)) {
          return new BtSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bt_settings is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/camera_certificate_0".equals(tag)) {
          return new CameraCertificateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for camera_certificate is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/change_my_phone_number_0".equals(tag)) {
          return new ChangeMyPhoneNumberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for change_my_phone_number is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/charge_activity_0".equals(tag)) {
          return new ChargeActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for charge_activity is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/charge_history_item_0".equals(tag)) {
          return new ChargeHistoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for charge_history_item is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/charge_result_layout_0".equals(tag)) {
          return new ChargeResultLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for charge_result_layout is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/chat_poilist_item_layout_0".equals(tag)) {
          return new ChatPoilistItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_poilist_item_layout is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/code_rule_dialog_0".equals(tag)) {
          return new CodeRuleDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for code_rule_dialog is invalid. Received: " + tag);
      }
      case 100: {
        // Exact match keeps code_rule_dialog_item apart from code_rule_dialog in case 99, which is
        // its prefix.
        if ("layout/code_rule_dialog_item_0".equals(tag)) {
          return new CodeRuleDialogItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for code_rule_dialog_item is invalid. Received: " + tag);
      }
    }
    // Any layoutId outside the case labels reaches here, including zero and negative values. The
    // result is null, not an exception, so callers must check for null before using it.
    return null;
  }
}
