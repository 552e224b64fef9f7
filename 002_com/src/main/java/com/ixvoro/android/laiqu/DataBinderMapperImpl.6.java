package com.ixvoro.android.laiqu;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.laiqu.databinding.InterceptTagManageBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemBannerBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemBannerPromotionBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemBatchProblemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemBindOthersBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemCallBeforeHistoryBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemCommunHistoryDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemDialogInventoryMultipleChoiceBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemExpressSelectBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemExpressSelectedBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemExpressSiteInfoBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemGroupInteceptSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemInteceptSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemInventoryBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemLogisticsDetailsBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemNeedDispatchExpressBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemOperateRecordDetailsBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemOrderQrcodeListBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemOtherExpSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemPhoneCallHistoryBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemPhoneCheckedBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemPushGuoguoBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemPushTaobaoMoreBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemRelatedAllianceBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemSaveDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemServiceSiteChangeBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemSiteRechargeShareBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemTemplateRecordBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemTransferRecordListBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemWalletTraceBindingImpl;
import com.ixvoro.android.laiqu.databinding.KdjlBindBindingImpl;
import com.ixvoro.android.laiqu.databinding.KdjlListBindingImpl;
import com.ixvoro.android.laiqu.databinding.KdjlListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.LaiQuMaCustomInfoBindingImpl;
import com.ixvoro.android.laiqu.databinding.LaiQuMaPrintSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.LaiQuMaSelectBindingImpl;
import com.ixvoro.android.laiqu.databinding.LaiQuMaTemplateBindingImpl;
import com.ixvoro.android.laiqu.databinding.LaiQuMaTemplateListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.LaiquMallBindingImpl;
import com.ixvoro.android.laiqu.databinding.LayoutPackageItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.LifeBindBindingImpl;
import com.ixvoro.android.laiqu.databinding.LifeInfoBindingImpl;
import com.ixvoro.android.laiqu.databinding.LifePromoteBindingImpl;
import com.ixvoro.android.laiqu.databinding.ListPopItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.LoginBindingImpl;
import com.ixvoro.android.laiqu.databinding.LoginDeviceBindingImpl;
import com.ixvoro.android.laiqu.databinding.LoginDeviceListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.MainBindingImpl;
import com.ixvoro.android.laiqu.databinding.MapBindingImpl;
import com.ixvoro.android.laiqu.databinding.MessageTemplatePreviewBindingImpl;

/**
 * Maps each internal layout id from 201 to 250 to its binding class, checking the root view tag
 * before constructing it. The id constants exist only for the switch in createBinding2.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The ids run 201 to 250 with no gaps, 50 layouts in all. They follow the alphabetical order of
   * the layout names, from intercept_tag_manage to message_template_preview. Putting a layout
   * between two existing ones means renumbering every later constant. Each value must stay unique,
   * or two cases in the switch would clash and fail to compile.
   */
  private static final int LAYOUT_INTERCEPTTAGMANAGE = 201;

  private static final int LAYOUT_ITEMBANNER = 202;

  private static final int LAYOUT_ITEMBANNERPROMOTION = 203;

  private static final int LAYOUT_ITEMBATCHPROBLEM = 204;

  private static final int LAYOUT_ITEMBINDOTHERS = 205;

  private static final int LAYOUT_ITEMCALLBEFOREHISTORY = 206;

  private static final int LAYOUT_ITEMCOMMUNHISTORYDETAIL = 207;

  private static final int LAYOUT_ITEMDIALOGINVENTORYMULTIPLECHOICE = 208;

  private static final int LAYOUT_ITEMEXPRESSSELECT = 209;

  private static final int LAYOUT_ITEMEXPRESSSELECTED = 210;

  private static final int LAYOUT_ITEMEXPRESSSITEINFO = 211;

  private static final int LAYOUT_ITEMGROUPINTECEPTSETTING = 212;

  private static final int LAYOUT_ITEMINTECEPTSETTING = 213;

  private static final int LAYOUT_ITEMINVENTORY = 214;

  private static final int LAYOUT_ITEMLOGISTICSDETAILS = 215;

  private static final int LAYOUT_ITEMNEEDDISPATCHEXPRESS = 216;

  private static final int LAYOUT_ITEMOPERATERECORDDETAILS = 217;

  private static final int LAYOUT_ITEMORDERQRCODELIST = 218;

  private static final int LAYOUT_ITEMOTHEREXPSETTING = 219;

  private static final int LAYOUT_ITEMPHONECALLHISTORY = 220;

  private static final int LAYOUT_ITEMPHONECHECKED = 221;

  private static final int LAYOUT_ITEMPUSHGUOGUO = 222;

  private static final int LAYOUT_ITEMPUSHTAOBAOMORE = 223;

  private static final int LAYOUT_ITEMRELATEDALLIANCE = 224;

  private static final int LAYOUT_ITEMSAVEDETAIL = 225;

  private static final int LAYOUT_ITEMSERVICESITECHANGE = 226;

  private static final int LAYOUT_ITEMSITERECHARGESHARE = 227;

  private static final int LAYOUT_ITEMTEMPLATERECORD = 228;

  private static final int LAYOUT_ITEMTRANSFERRECORDLIST = 229;

  private static final int LAYOUT_ITEMWALLETTRACE = 230;

  private static final int LAYOUT_KDJLBIND = 231;

  private static final int LAYOUT_KDJLLIST = 232;

  private static final int LAYOUT_KDJLLISTITEM = 233;

  private static final int LAYOUT_LAIQUMACUSTOMINFO = 234;

  private static final int LAYOUT_LAIQUMAPRINTSETTING = 235;

  private static final int LAYOUT_LAIQUMASELECT = 236;

  private static final int LAYOUT_LAIQUMATEMPLATE = 237;

  private static final int LAYOUT_LAIQUMATEMPLATELISTITEM = 238;

  private static final int LAYOUT_LAIQUMALL = 239;

  private static final int LAYOUT_LAYOUTPACKAGEITEM = 240;

  private static final int LAYOUT_LIFEBIND = 241;

  private static final int LAYOUT_LIFEINFO = 242;

  private static final int LAYOUT_LIFEPROMOTE = 243;

  private static final int LAYOUT_LISTPOPITEM = 244;

  private static final int LAYOUT_LOGIN = 245;

  private static final int LAYOUT_LOGINDEVICE = 246;

  private static final int LAYOUT_LOGINDEVICELISTITEM = 247;

  private static final int LAYOUT_MAIN = 248;

  private static final int LAYOUT_MAP = 249;

  /**
   * This is the highest id handled here. A constant added above 250 also needs a case in the
   * switch below. Without one, its id silently returns null.
   */
  private static final int LAYOUT_MESSAGETEMPLATEPREVIEW = 250;

  /*
   * Builds the binding for a layout id in the range 201 to 250, checking the
   * layout tag of the view first; other ids yield null.
   */
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    // Each case has its own block, so its tag check and constructor stay separate from the other
    // cases. A case either returns a binding or throws, so control never falls through to the next
    // case.
    switch(internalId) {
      case  LAYOUT_INTERCEPTTAGMANAGE: {
        // The literal comes first, so a null or non-String tag just fails equals() and never
        // throws a NullPointerException. Such a view reaches the exception below, and a missing
        // tag shows up in the message as "Received: null".
        if ("layout/intercept_tag_manage_0".equals(tag)) {
          // Only the tag parameter is checked, not the view itself. The component and view are
          // passed to the constructor unchanged.
          return new InterceptTagManageBindingImpl(component, view);
        }
        // A known id with the wrong tag throws instead of returning null. Null is kept for ids
        // this method does not handle, so a caller can tell an id outside this range from a view
        // that does not match its layout. Every case below follows the same check-then-throw
        // pattern.
        throw new IllegalArgumentException("The tag for intercept_tag_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNER: {
        // Only the "_0" form of the tag is accepted. A view of the same layout whose tag carries
        // any other suffix fails here and throws.
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNERPROMOTION: {
        if ("layout/item_banner_promotion_0".equals(tag)) {
          return new ItemBannerPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBATCHPROBLEM: {
        if ("layout/item_batch_problem_0".equals(tag)) {
          return new ItemBatchProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_batch_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBINDOTHERS: {
        if ("layout/item_bind_others_0".equals(tag)) {
          return new ItemBindOthersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bind_others is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALLBEFOREHISTORY: {
        if ("layout/item_call_before_history_0".equals(tag)) {
          return new ItemCallBeforeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_before_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMUNHISTORYDETAIL: {
        if ("layout/item_commun_history_detail_0".equals(tag)) {
          return new ItemCommunHistoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commun_history_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGINVENTORYMULTIPLECHOICE: {
        // The tag text must match the layout name character for character, including its full
        // length. The error message repeats the name without the "layout/" prefix and "_0" suffix.
        if ("layout/item_dialog_inventory_multiple_choice_0".equals(tag)) {
          return new ItemDialogInventoryMultipleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_inventory_multiple_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPRESSSELECT: {
        if ("layout/item_express_select_0".equals(tag)) {
          return new ItemExpressSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_express_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPRESSSELECTED: {
        if ("layout/item_express_selected_0".equals(tag)) {
          return new ItemExpressSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_express_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPRESSSITEINFO: {
        if ("layout/item_express_site_info_0".equals(tag)) {
          return new ItemExpressSiteInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_express_site_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPINTECEPTSETTING: {
        // "intecept" is spelled the same way in the tag, the constant and the class name. Changing
        // the spelling in only one of them breaks the match for this layout.
        if ("layout/item_group_intecept_setting_0".equals(tag)) {
          return new ItemGroupInteceptSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_intecept_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTECEPTSETTING: {
        // This tag differs from the one above only by the "group_" part. The two checks stay
        // distinct because the comparison is exact.
        if ("layout/item_intecept_setting_0".equals(tag)) {
          return new ItemInteceptSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intecept_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVENTORY: {
        if ("layout/item_inventory_0".equals(tag)) {
          return new ItemInventoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inventory is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGISTICSDETAILS: {
        // The constant, the tag and the binding class in each case must all name the same layout.
        // Pairing a constant with another layout's tag would make every valid view of that layout
        // throw.
        if ("layout/item_logistics_details_0".equals(tag)) {
          return new ItemLogisticsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_logistics_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEEDDISPATCHEXPRESS: {
        if ("layout/item_need_dispatch_express_0".equals(tag)) {
          return new ItemNeedDispatchExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_need_dispatch_express is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPERATERECORDDETAILS: {
        if ("layout/item_operate_record_details_0".equals(tag)) {
          return new ItemOperateRecordDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_operate_record_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERQRCODELIST: {
        if ("layout/item_order_qrcode_list_0".equals(tag)) {
          return new ItemOrderQrcodeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_qrcode_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHEREXPSETTING: {
        if ("layout/item_other_exp_setting_0".equals(tag)) {
          return new ItemOtherExpSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_exp_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHONECALLHISTORY: {
        if ("layout/item_phone_call_history_0".equals(tag)) {
          return new ItemPhoneCallHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_call_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHONECHECKED: {
        if ("layout/item_phone_checked_0".equals(tag)) {
          return new ItemPhoneCheckedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_checked is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHGUOGUO: {
        if ("layout/item_push_guoguo_0".equals(tag)) {
          return new ItemPushGuoguoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_guoguo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHTAOBAOMORE: {
        if ("layout/item_push_taobao_more_0".equals(tag)) {
          return new ItemPushTaobaoMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_taobao_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDALLIANCE: {
        if ("layout/item_related_alliance_0".equals(tag)) {
          return new ItemRelatedAllianceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_related_alliance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSAVEDETAIL: {
        if ("layout/item_save_detail_0".equals(tag)) {
          return new ItemSaveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_save_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICESITECHANGE: {
        if ("layout/item_service_site_change_0".equals(tag)) {
          return new ItemServiceSiteChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_site_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSITERECHARGESHARE: {
        if ("layout/item_site_recharge_share_0".equals(tag)) {
          return new ItemSiteRechargeShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_site_recharge_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEMPLATERECORD: {
        if ("layout/item_template_record_0".equals(tag)) {
          return new ItemTemplateRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_template_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSFERRECORDLIST: {
        if ("layout/item_transfer_record_list_0".equals(tag)) {
          return new ItemTransferRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transfer_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWALLETTRACE: {
        if ("layout/item_wallet_trace_0".equals(tag)) {
          return new ItemWalletTraceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_trace is invalid. Received: " + tag);
      }
      case  LAYOUT_KDJLBIND: {
        if ("layout/kdjl_bind_0".equals(tag)) {
          return new KdjlBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kdjl_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_KDJLLIST: {
        if ("layout/kdjl_list_0".equals(tag)) {
          return new KdjlListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kdjl_list is invalid. Received: " + tag);
      }
      case  LAYOUT_KDJLLISTITEM: {
        // "kdjl_list_item_0" begins with the text of "kdjl_list". The exact comparison keeps the
        // two layouts apart even though one name begins with the other.
        if ("layout/kdjl_list_item_0".equals(tag)) {
          return new KdjlListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kdjl_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAIQUMACUSTOMINFO: {
        if ("layout/lai_qu_ma_custom_info_0".equals(tag)) {
          return new LaiQuMaCustomInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lai_qu_ma_custom_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAIQUMAPRINTSETTING: {
        if ("layout/lai_qu_ma_print_setting_0".equals(tag)) {
          return new LaiQuMaPrintSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lai_qu_ma_print_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAIQUMASELECT: {
        if ("layout/lai_qu_ma_select_0".equals(tag)) {
          return new LaiQuMaSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lai_qu_ma_select is invalid. Received: " + tag);
      }
      case  LAYOUT_LAIQUMATEMPLATE: {
        if ("layout/lai_qu_ma_template_0".equals(tag)) {
          return new LaiQuMaTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lai_qu_ma_template is invalid. Received: " + tag);
      }
      case  LAYOUT_LAIQUMATEMPLATELISTITEM: {
        if ("layout/lai_qu_ma_template_list_item_0".equals(tag)) {
          return new LaiQuMaTemplateListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lai_qu_ma_template_list_item is invalid. Received: " + tag);
      }
      // Constant names drop the underscores of the layout name. "laiqu_mall" becomes LAIQUMALL,
      // and the lai_qu_ma_* layouts become LAIQUMA.... So a layout named "lai_qu_mall" would need
      // the same constant name as this one, and one of the two would have to be renamed.
      case  LAYOUT_LAIQUMALL: {
        if ("layout/laiqu_mall_0".equals(tag)) {
          return new LaiquMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for laiqu_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPACKAGEITEM: {
        if ("layout/layout_package_item_0".equals(tag)) {
          return new LayoutPackageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_package_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIFEBIND: {
        if ("layout/life_bind_0".equals(tag)) {
          return new LifeBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for life_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_LIFEINFO: {
        if ("layout/life_info_0".equals(tag)) {
          return new LifeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for life_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LIFEPROMOTE: {
        if ("layout/life_promote_0".equals(tag)) {
          return new LifePromoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for life_promote is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTPOPITEM: {
        if ("layout/list_pop_item_0".equals(tag)) {
          return new ListPopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_pop_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGIN: {
        // Matching is exact, not by prefix. A view tagged "layout/login_device_0" fails this check
        // and throws here. It is not passed on to the LAYOUT_LOGINDEVICE case.
        if ("layout/login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINDEVICE: {
        if ("layout/login_device_0".equals(tag)) {
          return new LoginDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_device is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINDEVICELISTITEM: {
        if ("layout/login_device_list_item_0".equals(tag)) {
          return new LoginDeviceListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_device_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MAIN: {
        // "layout/main_0" and "layout/map_0" differ by one letter. A view of one layout given the
        // other's id throws rather than being bound to the wrong class.
        if ("layout/main_0".equals(tag)) {
          return new MainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
      }
      case  LAYOUT_MAP: {
        if ("layout/map_0".equals(tag)) {
          return new MapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGETEMPLATEPREVIEW: {
        // This is the last case in the switch. Its id, 250, is the end of the range stated in the
        // method comment.
        if ("layout/message_template_preview_0".equals(tag)) {
          return new MessageTemplatePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_template_preview is invalid. Received: " + tag);
      }
    }
    // Reached for every id outside 201 to 250, such as 200, 251 or a negative id. Nothing is
    // thrown here, so the caller decides what an unmatched id means.
    return null;
  }

}
