package com.ixvoro.android.laiqu;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.laiqu.databinding.EmptyViewDeviceBindingImpl;
import com.ixvoro.android.laiqu.databinding.EmptyViewNoStaffBindingImpl;
import com.ixvoro.android.laiqu.databinding.EmptyViewRechargeBindingImpl;
import com.ixvoro.android.laiqu.databinding.EmptyViewSadBindingImpl;
import com.ixvoro.android.laiqu.databinding.EmptyViewSearchBindingImpl;
import com.ixvoro.android.laiqu.databinding.ErrorViewBindingImpl;
import com.ixvoro.android.laiqu.databinding.ErrorViewLogisticsDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ErrorViewSearchBindingImpl;
import com.ixvoro.android.laiqu.databinding.ExoCustomPlaybackControlViewBindingImpl;
import com.ixvoro.android.laiqu.databinding.ExpressCenterBindingImpl;
import com.ixvoro.android.laiqu.databinding.ExpressManageBindingImpl;
import com.ixvoro.android.laiqu.databinding.FooterViewBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentBindAllianceSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentContainerBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentInventoryNotOutBoundBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentMessageTemplateBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentPackageBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentPendingHandleBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentProblemPhotoBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentProblemScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentQrcodeEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentRealNameBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentSplashBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentWaybillDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentWaybillLogisticsBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentWaybillOperateBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentYhcustomRecordBindingImpl;
import com.ixvoro.android.laiqu.databinding.FullWidthPhotoBindingImpl;
import com.ixvoro.android.laiqu.databinding.HistoryDetailFragmentBindingImpl;
import com.ixvoro.android.laiqu.databinding.HistoryIndexLayoutBindingImpl;
import com.ixvoro.android.laiqu.databinding.HistoryResendDialogLayoutBindingImpl;
import com.ixvoro.android.laiqu.databinding.HistorySearchResultActivityBindingImpl;
import com.ixvoro.android.laiqu.databinding.HomeBindingImpl;
import com.ixvoro.android.laiqu.databinding.HomeFunctionEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundFailListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundListBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundRecordBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundRecordDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundScanV2BindingImpl;
import com.ixvoro.android.laiqu.databinding.InboundListFooterBindingImpl;
import com.ixvoro.android.laiqu.databinding.InboundSendSmsDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.InterceptDetailDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.InterceptDetailListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.InterceptListBindingImpl;
import com.ixvoro.android.laiqu.databinding.InterceptListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.InterceptManualAddBindingImpl;

/**
 * Turns a numeric layout id plus the tag found on a view into the matching binding class. Each
 * binding is built from the component and view passed in. Nothing is cached, so every successful
 * call creates a new instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for internal layout ids 151..200 after checking the view's tag.
  private final ViewDataBinding createBindingForTag(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case either returns a new binding or throws, so no case ever falls through to the next
    // and none needs a break. A wrong tag for an id inside 151..200 is an error. An id outside
    // that range is not an error and ends at the null return below.
    switch(internalId) {
        case  151: {
          // The literal is the receiver of equals, so a null tag fails the comparison and reaches
          // the throw below instead of raising a NullPointerException. The match is exact, not a
          // prefix test. "layout/empty_view_device_1", or the same name under any other folder
          // prefix, is rejected. Only a String equal to the literal passes; a tag of any other
          // type always throws.
          if ("layout/empty_view_device_0".equals(tag)) {
            return new EmptyViewDeviceBindingImpl(component, view);
          }
          // String concatenation renders a null tag as "null", so the message then ends in
          // "Received: null". A non-String tag is printed through its toString.
          throw new IllegalArgumentException("The tag for empty_view_device is invalid. Received: " + tag);
        }
        case  152: {
          // The tag check also catches a mismatched id. For example, id 152 with tag
          // "layout/empty_view_device_0" throws here instead of building
          // EmptyViewNoStaffBindingImpl for the wrong view. That tag is accepted only by case 151.
          if ("layout/empty_view_no_staff_0".equals(tag)) {
            return new EmptyViewNoStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_no_staff is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/empty_view_recharge_0".equals(tag)) {
            return new EmptyViewRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_recharge is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/empty_view_sad_0".equals(tag)) {
            return new EmptyViewSadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_sad is invalid. Received: " + tag);
        }
        case  155: {
          if ("layout/empty_view_search_0".equals(tag)) {
            return new EmptyViewSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_search is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/error_view_0".equals(tag)) {
            return new ErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_view is invalid. Received: " + tag);
        }
        case  157: {
          if ("layout/error_view_logistics_detail_0".equals(tag)) {
            return new ErrorViewLogisticsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_view_logistics_detail is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/error_view_search_0".equals(tag)) {
            return new ErrorViewSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_view_search is invalid. Received: " + tag);
        }
        case  159: {
          if ("layout/exo_custom_playback_control_view_0".equals(tag)) {
            return new ExoCustomPlaybackControlViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exo_custom_playback_control_view is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/express_center_0".equals(tag)) {
            return new ExpressCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for express_center is invalid. Received: " + tag);
        }
        case  161: {
          if ("layout/express_manage_0".equals(tag)) {
            return new ExpressManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for express_manage is invalid. Received: " + tag);
        }
        case  162: {
          if ("layout/footer_view_0".equals(tag)) {
            return new FooterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_view is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/fragment_bind_alliance_setting_0".equals(tag)) {
            return new FragmentBindAllianceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_alliance_setting is invalid. Received: " + tag);
        }
        case  164: {
          if ("layout/fragment_container_0".equals(tag)) {
            return new FragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
        }
        case  165: {
          if ("layout/fragment_inventory_not_out_bound_0".equals(tag)) {
            return new FragmentInventoryNotOutBoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inventory_not_out_bound is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/fragment_message_template_0".equals(tag)) {
            return new FragmentMessageTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_template is invalid. Received: " + tag);
        }
        case  167: {
          if ("layout/fragment_package_0".equals(tag)) {
            return new FragmentPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package is invalid. Received: " + tag);
        }
        case  168: {
          if ("layout/fragment_pending_handle_0".equals(tag)) {
            return new FragmentPendingHandleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_handle is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/fragment_problem_photo_0".equals(tag)) {
            return new FragmentProblemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_problem_photo is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/fragment_problem_scan_0".equals(tag)) {
            return new FragmentProblemScanBindingImpl(component, view);
          }
          // Because equality is exact, this short name cannot swallow longer ones. A tag of
          // "layout/home_function_edit_0" fails here, and only case 184 accepts it.
          throw new IllegalArgumentException("The tag for fragment_problem_scan is invalid. Received: " + tag);
        }
        case  171: {
          if ("layout/fragment_qrcode_edit_0".equals(tag)) {
            return new FragmentQrcodeEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qrcode_edit is invalid. Received: " + tag);
        }
        case  172: {
          // in_bound_scan and in_bound_scan_v2 are separate layouts with separate ids and binding
          // classes. A view tagged "layout/in_bound_scan_v2_0" but passed with id 192 throws
          // rather than getting InBoundScanBindingImpl.
          if ("layout/fragment_real_name_0".equals(tag)) {
            return new FragmentRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_real_name is invalid. Received: " + tag);
        }
        case  173: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  174: {
          if ("layout/fragment_waybill_detail_0".equals(tag)) {
            return new FragmentWaybillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waybill_detail is invalid. Received: " + tag);
        }
        case  175: {
          if ("layout/fragment_waybill_logistics_0".equals(tag)) {
            return new FragmentWaybillLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waybill_logistics is invalid. Received: " + tag);
        }
        case  176: {
          if ("layout/fragment_waybill_operate_0".equals(tag)) {
            return new FragmentWaybillOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waybill_operate is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/fragment_yhcustom_record_0".equals(tag)) {
            return new FragmentYhcustomRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_yhcustom_record is invalid. Received: " + tag);
        }
        case  178: {
          if ("layout/full_width_photo_0".equals(tag)) {
            return new FullWidthPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for full_width_photo is invalid. Received: " + tag);
        }
        case  179: {
          if ("layout/history_detail_fragment_0".equals(tag)) {
            return new HistoryDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_detail_fragment is invalid. Received: " + tag);
        }
        case  180: {
          if ("layout/history_index_layout_0".equals(tag)) {
            return new HistoryIndexLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_index_layout is invalid. Received: " + tag);
        }
        case  181: {
          if ("layout/history_resend_dialog_layout_0".equals(tag)) {
            return new HistoryResendDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_resend_dialog_layout is invalid. Received: " + tag);
        }
        case  182: {
          if ("layout/history_search_result_activity_0".equals(tag)) {
            return new HistorySearchResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_search_result_activity is invalid. Received: " + tag);
        }
        case  183: {
          if ("layout/home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home is invalid. Received: " + tag);
        }
        case  184: {
          if ("layout/home_function_edit_0".equals(tag)) {
            return new HomeFunctionEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_function_edit is invalid. Received: " + tag);
        }
        case  185: {
          if ("layout/in_bound_0".equals(tag)) {
            return new InBoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound is invalid. Received: " + tag);
        }
        case  186: {
          if ("layout/in_bound_edit_0".equals(tag)) {
            return new InBoundEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound_edit is invalid. Received: " + tag);
        }
        case  187: {
          if ("layout/in_bound_fail_list_item_0".equals(tag)) {
            return new InBoundFailListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound_fail_list_item is invalid. Received: " + tag);
        }
        case  188: {
          if ("layout/in_bound_list_0".equals(tag)) {
            return new InBoundListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound_list is invalid. Received: " + tag);
        }
        case  189: {
          if ("layout/in_bound_list_item_0".equals(tag)) {
            return new InBoundListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound_list_item is invalid. Received: " + tag);
        }
        case  190: {
          if ("layout/in_bound_record_0".equals(tag)) {
            return new InBoundRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound_record is invalid. Received: " + tag);
        }
        case  191: {
          if ("layout/in_bound_record_detail_0".equals(tag)) {
            return new InBoundRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound_record_detail is invalid. Received: " + tag);
        }
        case  192: {
          if ("layout/in_bound_scan_0".equals(tag)) {
            return new InBoundScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound_scan is invalid. Received: " + tag);
        }
        case  193: {
          if ("layout/in_bound_scan_v2_0".equals(tag)) {
            return new InBoundScanV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound_scan_v2 is invalid. Received: " + tag);
        }
        case  194: {
          if ("layout/inbound_list_footer_0".equals(tag)) {
            return new InboundListFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inbound_list_footer is invalid. Received: " + tag);
        }
        case  195: {
          if ("layout/inbound_send_sms_dialog_0".equals(tag)) {
            return new InboundSendSmsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inbound_send_sms_dialog is invalid. Received: " + tag);
        }
        case  196: {
          if ("layout/intercept_detail_dialog_0".equals(tag)) {
            return new InterceptDetailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercept_detail_dialog is invalid. Received: " + tag);
        }
        case  197: {
          if ("layout/intercept_detail_list_item_0".equals(tag)) {
            return new InterceptDetailListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercept_detail_list_item is invalid. Received: " + tag);
        }
        case  198: {
          if ("layout/intercept_list_0".equals(tag)) {
            return new InterceptListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercept_list is invalid. Received: " + tag);
        }
        case  199: {
          if ("layout/intercept_list_item_0".equals(tag)) {
            return new InterceptListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercept_list_item is invalid. Received: " + tag);
        }
        case  200: {
          if ("layout/intercept_manual_add_0".equals(tag)) {
            return new InterceptManualAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercept_manual_add is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId is none of 151..200. The tag is never examined on this path,
    // and nothing is thrown. A caller passing any other id gets null and must check for it before
    // using the result.
    return null;
  }

}
