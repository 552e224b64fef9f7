package com.ixvoro.android.laiqu;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.laiqu.databinding.ModifyPwdBindingImpl;
import com.ixvoro.android.laiqu.databinding.MultipleChoiceDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.MultipleChoiceDialogItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.MyBindingImpl;
import com.ixvoro.android.laiqu.databinding.MyBtDeviceBindingImpl;
import com.ixvoro.android.laiqu.databinding.MyPhoneNumberBindingImpl;
import com.ixvoro.android.laiqu.databinding.NeedRemindBindingImpl;
import com.ixvoro.android.laiqu.databinding.NoCooperateExpressListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.NoMoreDataFooterViewBindingImpl;
import com.ixvoro.android.laiqu.databinding.NotMissListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.NotifyFailBindingImpl;
import com.ixvoro.android.laiqu.databinding.NotifyFailWaybillDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.OrderCustomTitleBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundListBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundManualBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundNewBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundPhotoBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundPhotoDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundPhotoListBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundPhotoListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundPhotoSingleBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutboundPhotoFailBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutboundPhotoFailDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.OvertimeListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.PackageLayoutBindingImpl;
import com.ixvoro.android.laiqu.databinding.PhoneBatchModifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.PhoneBatchModifyListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.PhoneRegisterBindingImpl;
import com.ixvoro.android.laiqu.databinding.PhotoFailListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.PopChooseWithdrawTypeBindingImpl;
import com.ixvoro.android.laiqu.databinding.PopChooseWithdrawTypeItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.PopCommFilterBindingImpl;
import com.ixvoro.android.laiqu.databinding.PopItemChildViewBindingImpl;
import com.ixvoro.android.laiqu.databinding.PopItemLayoutBindingImpl;
import com.ixvoro.android.laiqu.databinding.PopupCopyBindingImpl;
import com.ixvoro.android.laiqu.databinding.ProblemHistoryDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ProblemRecordDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ProblemUploadListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ProblemUploadRecordBindingImpl;
import com.ixvoro.android.laiqu.databinding.PwdSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.RechargeIntroductionLayoutBindingImpl;
import com.ixvoro.android.laiqu.databinding.RegisterLaiquBindingImpl;
import com.ixvoro.android.laiqu.databinding.RegisterScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.RejectScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.ScanListItemInBoundBindingImpl;
import com.ixvoro.android.laiqu.databinding.ScanListItemOutBoundBindingImpl;
import com.ixvoro.android.laiqu.databinding.SearchLocationBindingImpl;

/**
 * This mapper turns an internal layout id plus the view's tag into a concrete binding class. This
 * part covers only ids 251 to 300. Each id is tied to exactly one layout name, and that layout has
 * exactly one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 251..300 after checking the view's layout tag.
  @SuppressWarnings("unchecked")
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    // The id alone picks the branch, and the tag only confirms it. A valid tag never redirects to
    // another id. For example, id 264 with tag "layout/out_bound_list_0" throws, even though that
    // tag is the right one for id 265.
    switch(internalId) {
          // Every case either returns or throws, so no branch falls through into the next one. A
          // new case must keep that shape, or a mismatched tag would silently build the wrong
          // binding.
          case  251: {
            // The constant string is the receiver of equals, so a null tag simply fails the check.
            // It reaches the throw below rather than causing a NullPointerException.
            if ("layout/modify_pwd_0".equals(tag)) {
              return new ModifyPwdBindingImpl(component, view);
            }
            // A null tag ends up here with the message "Received: null". A tag with any other
            // suffix than "_0", or another layout's name, throws the same way.
            throw new IllegalArgumentException("The tag for modify_pwd is invalid. Received: " + tag);
          }
          case  252: {
            if ("layout/multiple_choice_dialog_0".equals(tag)) {
              return new MultipleChoiceDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for multiple_choice_dialog is invalid. Received: " + tag);
          }
          case  253: {
            if ("layout/multiple_choice_dialog_item_0".equals(tag)) {
              return new MultipleChoiceDialogItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for multiple_choice_dialog_item is invalid. Received: " + tag);
          }
          case  254: {
            if ("layout/my_0".equals(tag)) {
              return new MyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my is invalid. Received: " + tag);
          }
          case  255: {
            if ("layout/my_bt_device_0".equals(tag)) {
              return new MyBtDeviceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_bt_device is invalid. Received: " + tag);
          }
          case  256: {
            if ("layout/my_phone_number_0".equals(tag)) {
              return new MyPhoneNumberBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_phone_number is invalid. Received: " + tag);
          }
          case  257: {
            if ("layout/need_remind_0".equals(tag)) {
              return new NeedRemindBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for need_remind is invalid. Received: " + tag);
          }
          case  258: {
            if ("layout/no_cooperate_express_list_item_0".equals(tag)) {
              return new NoCooperateExpressListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for no_cooperate_express_list_item is invalid. Received: " + tag);
          }
          case  259: {
            if ("layout/no_more_data_footer_view_0".equals(tag)) {
              return new NoMoreDataFooterViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for no_more_data_footer_view is invalid. Received: " + tag);
          }
          case  260: {
            if ("layout/not_miss_list_item_0".equals(tag)) {
              return new NotMissListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for not_miss_list_item is invalid. Received: " + tag);
          }
          case  261: {
            if ("layout/notify_fail_0".equals(tag)) {
              return new NotifyFailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for notify_fail is invalid. Received: " + tag);
          }
          case  262: {
            if ("layout/notify_fail_waybill_detail_0".equals(tag)) {
              return new NotifyFailWaybillDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for notify_fail_waybill_detail is invalid. Received: " + tag);
          }
          case  263: {
            if ("layout/order_custom_title_0".equals(tag)) {
              return new OrderCustomTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_custom_title is invalid. Received: " + tag);
          }
          // Worked case: id 264 with tag "layout/out_bound_0" returns an OutBoundBindingImpl. The
          // same id with any other tag throws IllegalArgumentException naming out_bound.
          case  264: {
            if ("layout/out_bound_0".equals(tag)) {
              return new OutBoundBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound is invalid. Received: " + tag);
          }
          // From here to id 274, the names share the "out_bound" prefix. The tag strings differ
          // only by their suffix, so one of them must never be copied into a neighbouring case.
          case  265: {
            if ("layout/out_bound_list_0".equals(tag)) {
              return new OutBoundListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_list is invalid. Received: " + tag);
          }
          case  266: {
            if ("layout/out_bound_list_item_0".equals(tag)) {
              return new OutBoundListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_list_item is invalid. Received: " + tag);
          }
          case  267: {
            if ("layout/out_bound_manual_0".equals(tag)) {
              return new OutBoundManualBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_manual is invalid. Received: " + tag);
          }
          case  268: {
            if ("layout/out_bound_new_0".equals(tag)) {
              return new OutBoundNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_new is invalid. Received: " + tag);
          }
          case  269: {
            if ("layout/out_bound_photo_0".equals(tag)) {
              return new OutBoundPhotoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_photo is invalid. Received: " + tag);
          }
          case  270: {
            if ("layout/out_bound_photo_detail_0".equals(tag)) {
              return new OutBoundPhotoDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_photo_detail is invalid. Received: " + tag);
          }
          case  271: {
            if ("layout/out_bound_photo_list_0".equals(tag)) {
              return new OutBoundPhotoListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_photo_list is invalid. Received: " + tag);
          }
          case  272: {
            if ("layout/out_bound_photo_list_item_0".equals(tag)) {
              return new OutBoundPhotoListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_photo_list_item is invalid. Received: " + tag);
          }
          case  273: {
            if ("layout/out_bound_photo_single_0".equals(tag)) {
              return new OutBoundPhotoSingleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_photo_single is invalid. Received: " + tag);
          }
          case  274: {
            if ("layout/out_bound_scan_0".equals(tag)) {
              return new OutBoundScanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_scan is invalid. Received: " + tag);
          }
          // Ids 275 and 276 spell the prefix "outbound" without an underscore. Ids 264 to 274 use
          // "out_bound". The match is exact, so these two spellings are not interchangeable.
          case  275: {
            if ("layout/outbound_photo_fail_0".equals(tag)) {
              return new OutboundPhotoFailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for outbound_photo_fail is invalid. Received: " + tag);
          }
          case  276: {
            if ("layout/outbound_photo_fail_detail_0".equals(tag)) {
              return new OutboundPhotoFailDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for outbound_photo_fail_detail is invalid. Received: " + tag);
          }
          case  277: {
            if ("layout/overtime_list_item_0".equals(tag)) {
              return new OvertimeListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for overtime_list_item is invalid. Received: " + tag);
          }
          case  278: {
            if ("layout/package_layout_0".equals(tag)) {
              return new PackageLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for package_layout is invalid. Received: " + tag);
          }
          case  279: {
            if ("layout/phone_batch_modify_0".equals(tag)) {
              return new PhoneBatchModifyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for phone_batch_modify is invalid. Received: " + tag);
          }
          case  280: {
            if ("layout/phone_batch_modify_list_item_0".equals(tag)) {
              return new PhoneBatchModifyListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for phone_batch_modify_list_item is invalid. Received: " + tag);
          }
          case  281: {
            if ("layout/phone_register_0".equals(tag)) {
              return new PhoneRegisterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for phone_register is invalid. Received: " + tag);
          }
          case  282: {
            if ("layout/photo_fail_list_item_0".equals(tag)) {
              return new PhotoFailListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_fail_list_item is invalid. Received: " + tag);
          }
          case  283: {
            if ("layout/pop_choose_withdraw_type_0".equals(tag)) {
              return new PopChooseWithdrawTypeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pop_choose_withdraw_type is invalid. Received: " + tag);
          }
          case  284: {
            if ("layout/pop_choose_withdraw_type_item_0".equals(tag)) {
              return new PopChooseWithdrawTypeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pop_choose_withdraw_type_item is invalid. Received: " + tag);
          }
          case  285: {
            if ("layout/pop_comm_filter_0".equals(tag)) {
              return new PopCommFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pop_comm_filter is invalid. Received: " + tag);
          }
          case  286: {
            if ("layout/pop_item_child_view_0".equals(tag)) {
              return new PopItemChildViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pop_item_child_view is invalid. Received: " + tag);
          }
          case  287: {
            if ("layout/pop_item_layout_0".equals(tag)) {
              return new PopItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pop_item_layout is invalid. Received: " + tag);
          }
          case  288: {
            if ("layout/popup_copy_0".equals(tag)) {
              return new PopupCopyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_copy is invalid. Received: " + tag);
          }
          case  289: {
            if ("layout/problem_history_detail_0".equals(tag)) {
              // The tag, the name in the error message, and the binding class all come from the
              // same layout name, register_laiqu. Renaming one without the others makes every
              // inflation of this layout throw.
              return new ProblemHistoryDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for problem_history_detail is invalid. Received: " + tag);
          }
          case  290: {
            if ("layout/problem_record_detail_0".equals(tag)) {
              return new ProblemRecordDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for problem_record_detail is invalid. Received: " + tag);
          }
          case  291: {
            if ("layout/problem_upload_list_item_0".equals(tag)) {
              return new ProblemUploadListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for problem_upload_list_item is invalid. Received: " + tag);
          }
          case  292: {
            if ("layout/problem_upload_record_0".equals(tag)) {
              return new ProblemUploadRecordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for problem_upload_record is invalid. Received: " + tag);
          }
          case  293: {
            if ("layout/pwd_setting_0".equals(tag)) {
              return new PwdSettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pwd_setting is invalid. Received: " + tag);
          }
          case  294: {
            if ("layout/recharge_introduction_layout_0".equals(tag)) {
              return new RechargeIntroductionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for recharge_introduction_layout is invalid. Received: " + tag);
          }
          case  295: {
            if ("layout/register_laiqu_0".equals(tag)) {
              return new RegisterLaiquBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for register_laiqu is invalid. Received: " + tag);
          }
          case  296: {
            if ("layout/register_scan_0".equals(tag)) {
              return new RegisterScanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for register_scan is invalid. Received: " + tag);
          }
          case  297: {
            if ("layout/reject_scan_0".equals(tag)) {
              return new RejectScanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reject_scan is invalid. Received: " + tag);
          }
          case  298: {
            if ("layout/scan_list_item_in_bound_0".equals(tag)) {
              return new ScanListItemInBoundBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for scan_list_item_in_bound is invalid. Received: " + tag);
          }
          case  299: {
            if ("layout/scan_list_item_out_bound_0".equals(tag)) {
              return new ScanListItemOutBoundBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for scan_list_item_out_bound is invalid. Received: " + tag);
          }
          // Id 300 is the upper end of the range this method answers for. Any id above it skips
          // the switch and returns null.
          case  300: {
            if ("layout/search_location_0".equals(tag)) {
              return new SearchLocationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_location is invalid. Received: " + tag);
          }
    }
    // An id outside 251 to 300 returns null instead of throwing. A null here means "no layout with
    // this id in this range". A known id with the wrong tag throws instead, which keeps the two
    // failures apart.
    return null;
  }

}
