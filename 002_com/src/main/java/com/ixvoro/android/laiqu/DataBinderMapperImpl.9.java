package com.ixvoro.android.laiqu;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.laiqu.databinding.ViewAddCustomerBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewAddReceiverBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewAppointmentSaveBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewArrangeModifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewBatchModifyPhoneBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewBillCodeSelectBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewBillCodeSelectItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewBillProblemSelectBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewCancelSignBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewChangeShelfBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewCloseCollectBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewDecodeBitmapFailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewExpressErrorBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewFilterBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewFilterConsumeBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewFilterInterceptBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewHomeFunctionEditItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewHomeFunctionItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewInBoundSelectBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewInboundAddResultBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewInterceptInboundRemindBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewModifyProblemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewNotShowBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewOvertimeFilterBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewPhoneModifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewPhotoPickConfirmBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewPickUpBillBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewPossibleReceiverSelectItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewProgressWithCancelBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewScanProblemResultSingleBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewScanResultListBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewScanResultSingleBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewSecondaryInboundRemindBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewShakeAnimateMaskBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewSingleModifyPhoneBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewTemplateBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewTemplateLaiQuMaBarcodeBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewTemplateLaiQuMaCustomInfoBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewTemplateLaiQuMaOnlyBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewTemplateLaiQuMaTagBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewVirtualTagBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewWayBillRelatedHintBindingImpl;
import com.ixvoro.android.laiqu.databinding.VoiceAnnounceManageBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillDetailEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillFilterBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillHistoryBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillManageBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillRemindBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillRemindListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillSearchBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillTransferListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the binding class for each data-bound layout of this module. A layout id is first
 * turned into a localized id through LAYOUT_IDS. The view's tag must then match the string
 * expected for that id, and only then is the binding constructed. Layouts of other modules are
 * handled through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to a localized id from 1 to 403. Each localized id selects one case
   * in the createBindingForIds methods. The initial capacity of 403 equals the number of localized
   * ids, so filling it needs no growth. Adding a layout means adding an entry here, a case in the
   * matching block method, and possibly a new block in getDataBinder.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(403);


    /**
     * Precondition: localizedLayoutId lies in 351..400 and tag is non-null, both ensured by
     * getDataBinder. Each id is bound to exactly one tag string and one binding class. Renumbering
     * a case without moving its tag and class would pair a layout with the wrong binding or throw
     * for every inflation of it.
     */
    private final ViewDataBinding createBindingForIds351To400(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
                case 351: {
                    // Calling equals on the literal means a tag that is not a String, or is the
                    // wrong string, fails the match without an exception here. The view then
                    // reaches the throw below, and the message carries whatever the tag's toString
                    // gives. A mismatch means the view was not inflated from the layout this id
                    // stands for, so no binding is built for it.
                    if ("layout/view_add_customer_0".equals(tag)) {
                        return new ViewAddCustomerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_add_customer is invalid. Received: " + tag);
                }
                case 352: {
                    if ("layout/view_add_receiver_0".equals(tag)) {
                        return new ViewAddReceiverBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_add_receiver is invalid. Received: " + tag);
                }
                case 353: {
                    if ("layout/view_appointment_save_0".equals(tag)) {
                        return new ViewAppointmentSaveBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_appointment_save is invalid. Received: " + tag);
                }
                case 354: {
                    if ("layout/view_arrange_modify_0".equals(tag)) {
                        return new ViewArrangeModifyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_arrange_modify is invalid. Received: " + tag);
                }
                case 355: {
                    if ("layout/view_batch_modify_phone_0".equals(tag)) {
                        return new ViewBatchModifyPhoneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_batch_modify_phone is invalid. Received: " + tag);
                }
                case 356: {
                    if ("layout/view_bill_code_select_0".equals(tag)) {
                        return new ViewBillCodeSelectBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bill_code_select is invalid. Received: " + tag);
                }
                case 357: {
                    if ("layout/view_bill_code_select_item_0".equals(tag)) {
                        return new ViewBillCodeSelectItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bill_code_select_item is invalid. Received: " + tag);
                }
                case 358: {
                    if ("layout/view_bill_problem_select_0".equals(tag)) {
                        return new ViewBillProblemSelectBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bill_problem_select is invalid. Received: " + tag);
                }
                case 359: {
                    if ("layout/view_cancel_sign_0".equals(tag)) {
                        return new ViewCancelSignBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_cancel_sign is invalid. Received: " + tag);
                }
                case 360: {
                    if ("layout/view_change_shelf_0".equals(tag)) {
                        return new ViewChangeShelfBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_change_shelf is invalid. Received: " + tag);
                }
                case 361: {
                    if ("layout/view_close_collect_0".equals(tag)) {
                        return new ViewCloseCollectBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_close_collect is invalid. Received: " + tag);
                }
                case 362: {
                    if ("layout/view_decode_bitmap_fail_0".equals(tag)) {
                        return new ViewDecodeBitmapFailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_decode_bitmap_fail is invalid. Received: " + tag);
                }
                case 363: {
                    if ("layout/view_express_error_0".equals(tag)) {
                        return new ViewExpressErrorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_express_error is invalid. Received: " + tag);
                }
                case 364: {
                    if ("layout/view_filter_0".equals(tag)) {
                        return new ViewFilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_filter is invalid. Received: " + tag);
                }
                case 365: {
                    if ("layout/view_filter_consume_0".equals(tag)) {
                        return new ViewFilterConsumeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_filter_consume is invalid. Received: " + tag);
                }
                case 366: {
                    if ("layout/view_filter_intercept_0".equals(tag)) {
                        return new ViewFilterInterceptBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_filter_intercept is invalid. Received: " + tag);
                }
                case 367: {
                    if ("layout/view_home_function_edit_item_0".equals(tag)) {
                        return new ViewHomeFunctionEditItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_function_edit_item is invalid. Received: " + tag);
                }
                case 368: {
                    if ("layout/view_home_function_item_0".equals(tag)) {
                        return new ViewHomeFunctionItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_function_item is invalid. Received: " + tag);
                }
                case 369: {
                    if ("layout/view_in_bound_select_0".equals(tag)) {
                        return new ViewInBoundSelectBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_in_bound_select is invalid. Received: " + tag);
                }
                case 370: {
                    if ("layout/view_inbound_add_result_0".equals(tag)) {
                        return new ViewInboundAddResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_inbound_add_result is invalid. Received: " + tag);
                }
                case 371: {
                    if ("layout/view_intercept_inbound_remind_0".equals(tag)) {
                        return new ViewInterceptInboundRemindBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_intercept_inbound_remind is invalid. Received: " + tag);
                }
                case 372: {
                    if ("layout/view_modify_problem_0".equals(tag)) {
                        return new ViewModifyProblemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_modify_problem is invalid. Received: " + tag);
                }
                case 373: {
                    if ("layout/view_not_show_0".equals(tag)) {
                        return new ViewNotShowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_not_show is invalid. Received: " + tag);
                }
                case 374: {
                    if ("layout/view_overtime_filter_0".equals(tag)) {
                        return new ViewOvertimeFilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_overtime_filter is invalid. Received: " + tag);
                }
                case 375: {
                    if ("layout/view_phone_modify_0".equals(tag)) {
                        return new ViewPhoneModifyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_phone_modify is invalid. Received: " + tag);
                }
                case 376: {
                    if ("layout/view_photo_pick_confirm_0".equals(tag)) {
                        return new ViewPhotoPickConfirmBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_photo_pick_confirm is invalid. Received: " + tag);
                }
                case 377: {
                    if ("layout/view_pick_up_bill_0".equals(tag)) {
                        return new ViewPickUpBillBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_pick_up_bill is invalid. Received: " + tag);
                }
                case 378: {
                    if ("layout/view_possible_receiver_select_item_0".equals(tag)) {
                        return new ViewPossibleReceiverSelectItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_possible_receiver_select_item is invalid. Received: " + tag);
                }
                case 379: {
                    if ("layout/view_progress_with_cancel_0".equals(tag)) {
                        return new ViewProgressWithCancelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_progress_with_cancel is invalid. Received: " + tag);
                }
                case 380: {
                    if ("layout/view_scan_problem_result_single_0".equals(tag)) {
                        return new ViewScanProblemResultSingleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_scan_problem_result_single is invalid. Received: " + tag);
                }
                case 381: {
                    if ("layout/view_scan_result_list_0".equals(tag)) {
                        return new ViewScanResultListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_scan_result_list is invalid. Received: " + tag);
                }
                case 382: {
                    if ("layout/view_scan_result_single_0".equals(tag)) {
                        return new ViewScanResultSingleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_scan_result_single is invalid. Received: " + tag);
                }
                case 383: {
                    if ("layout/view_secondary_inbound_remind_0".equals(tag)) {
                        return new ViewSecondaryInboundRemindBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_secondary_inbound_remind is invalid. Received: " + tag);
                }
                case 384: {
                    if ("layout/view_shake_animate_mask_0".equals(tag)) {
                        return new ViewShakeAnimateMaskBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_shake_animate_mask is invalid. Received: " + tag);
                }
                case 385: {
                    if ("layout/view_single_modify_phone_0".equals(tag)) {
                        return new ViewSingleModifyPhoneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_single_modify_phone is invalid. Received: " + tag);
                }
                case 386: {
                    if ("layout/view_template_0".equals(tag)) {
                        return new ViewTemplateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_template is invalid. Received: " + tag);
                }
                case 387: {
                    if ("layout/view_template_lai_qu_ma_barcode_0".equals(tag)) {
                        return new ViewTemplateLaiQuMaBarcodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_template_lai_qu_ma_barcode is invalid. Received: " + tag);
                }
                case 388: {
                    if ("layout/view_template_lai_qu_ma_custom_info_0".equals(tag)) {
                        return new ViewTemplateLaiQuMaCustomInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_template_lai_qu_ma_custom_info is invalid. Received: " + tag);
                }
                case 389: {
                    if ("layout/view_template_lai_qu_ma_only_0".equals(tag)) {
                        return new ViewTemplateLaiQuMaOnlyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_template_lai_qu_ma_only is invalid. Received: " + tag);
                }
                case 390: {
                    if ("layout/view_template_lai_qu_ma_tag_0".equals(tag)) {
                        return new ViewTemplateLaiQuMaTagBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_template_lai_qu_ma_tag is invalid. Received: " + tag);
                }
                case 391: {
                    if ("layout/view_virtual_tag_0".equals(tag)) {
                        return new ViewVirtualTagBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_virtual_tag is invalid. Received: " + tag);
                }
                case 392: {
                    if ("layout/view_way_bill_related_hint_0".equals(tag)) {
                        return new ViewWayBillRelatedHintBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_way_bill_related_hint is invalid. Received: " + tag);
                }
                case 393: {
                    if ("layout/voice_announce_manage_0".equals(tag)) {
                        return new VoiceAnnounceManageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for voice_announce_manage is invalid. Received: " + tag);
                }
                case 394: {
                    if ("layout/waybill_detail_0".equals(tag)) {
                        return new WaybillDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_detail is invalid. Received: " + tag);
                }
                case 395: {
                    if ("layout/waybill_detail_edit_0".equals(tag)) {
                        return new WaybillDetailEditBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_detail_edit is invalid. Received: " + tag);
                }
                case 396: {
                    if ("layout/waybill_filter_0".equals(tag)) {
                        return new WaybillFilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_filter is invalid. Received: " + tag);
                }
                case 397: {
                    if ("layout/waybill_history_0".equals(tag)) {
                        return new WaybillHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_history is invalid. Received: " + tag);
                }
                case 398: {
                    if ("layout/waybill_list_item_0".equals(tag)) {
                        return new WaybillListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_list_item is invalid. Received: " + tag);
                }
                case 399: {
                    if ("layout/waybill_manage_0".equals(tag)) {
                        return new WaybillManageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_manage is invalid. Received: " + tag);
                }
                case 400: {
                    if ("layout/waybill_remind_0".equals(tag)) {
                        return new WaybillRemindBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_remind is invalid. Received: " + tag);
                }
        }
        // Only reached when an id outside 351..400 is passed in. Every id inside the range either
        // returns a binding or throws.
        return null;
    }

    /**
     * Last block, holding only ids 401..403, since the total of 403 is not a multiple of 50. Any
     * other id returns null.
     */
    private final ViewDataBinding createBindingForIds401To403(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
                case 401: {
                    if ("layout/waybill_remind_list_item_0".equals(tag)) {
                        return new WaybillRemindListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_remind_list_item is invalid. Received: " + tag);
                }
                case 402: {
                    if ("layout/waybill_search_0".equals(tag)) {
                        return new WaybillSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_search is invalid. Received: " + tag);
                }
                case 403: {
                    if ("layout/waybill_transfer_list_item_0".equals(tag)) {
                        return new WaybillTransferListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_transfer_list_item is invalid. Received: " + tag);
                }
        }
        return null;
    }

    /**
     * Returns null for a layout id this module does not know. It throws when the view has no tag,
     * and throws IllegalArgumentException when the tag does not match the layout. On success it
     * returns a new binding for the given view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      // SparseIntArray.get returns 0 for a key it does not hold. Localized ids therefore start at
      // 1, so 0 can mean "not a layout of this module". Any layout from another module is rejected
      // by the check below and gets null.
      int localizedLayoutId = LAYOUT_IDS.get(layoutId);
      if(localizedLayoutId > 0) {
        // The tag is checked once here rather than in each case. A view with no tag stops with a
        // RuntimeException before any dispatch, even though the layout id itself is known.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Layout ids are split into blocks of 50, each handled by its own method
        switch((localizedLayoutId - 1) / 50) {
          // Subtracting 1 before dividing keeps each block's upper bound in that block. Id 50
          // gives 49 / 50 = 0, so case 0. Id 351 gives 350 / 50 = 7 and id 400 gives 399 / 50 = 7,
          // so both go to case 7. Id 401 gives 400 / 50 = 8 and goes to the three-entry block.
          // Without the subtraction, 50, 100, … 400 would each land one block too high and fall
          // through to null.
          case 0: {
            return  createBindingForIds1To50(bindingComponent, view, localizedLayoutId, tag);
          }
          case 1: {
            return  createBindingForIds51To100(bindingComponent, view, localizedLayoutId, tag);
          }
          case 2: {
            return  createBindingForIds101To150(bindingComponent, view, localizedLayoutId, tag);
          }
          case 3: {
            return  createBindingForIds151To200(bindingComponent, view, localizedLayoutId, tag);
          }
          case 4: {
            return  createBindingForIds201To250(bindingComponent, view, localizedLayoutId, tag);
          }
          case 5: {
            return  createBindingForIds251To300(bindingComponent, view, localizedLayoutId, tag);
          }
          case 6: {
            return  createBindingForIds301To350(bindingComponent, view, localizedLayoutId, tag);
          }
          case 7: {
            return  createBindingForIds351To400(bindingComponent, view, localizedLayoutId, tag);
          }
          case 8: {
            return  createBindingForIds401To403(bindingComponent, view, localizedLayoutId, tag);
          }
        }
      }
      return null;
    }

    /**
     * A null or empty array returns null before any lookup. Only the first view's tag is read. For
     * a known layout, an untagged first view throws; every other path returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
      if(views == null || views.length == 0) {
        return null;
      }
      int localizedLayoutId = LAYOUT_IDS.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
        return null;
    }

    /**
     * Reverse lookup from a layout tag string to a layout id. Both a null tag and a tag with no
     * entry give 0, the same value LAYOUT_IDS uses for "no layout". Checking tmpVal for null
     * avoids the NullPointerException that unboxing a missing entry would cause.
     */
    @Override
    public int getLayoutId(String tag) {
      if (tag == null) {
        return 0;
      }
      Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
      return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * No fallback is applied. An id with no entry comes back to the caller as null.
     */
    @Override
    public String convertBrIdToString(int localId) {
      String tmpVal = InnerBrLookup.sKeys.get(localId);
      return tmpVal;
    }

    /**
     * Lists the mappers of the base adapters library and the kit module, so layouts defined there
     * can be resolved by their own mappers. The capacity of 2 matches the two entries added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.ixvoro.android.kit.DataBinderMapperImpl());
      return result;
    }

    /**
     * A nested static holder: Java initializes it, and so builds the map, only when sKeys is first
     * read. That first read happens in getLayoutId, not when DataBinderMapperImpl is loaded. The
     * capacity of 403 matches the number of layouts in LAYOUT_IDS.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(403);

    }
}
