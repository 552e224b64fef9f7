package com.ixvoro.android.laiqu;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.laiqu.databinding.SettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.SettingSpecialDispatchBindingImpl;
import com.ixvoro.android.laiqu.databinding.ShakeControlBindingImpl;
import com.ixvoro.android.laiqu.databinding.ShelfEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.ShelfListBindingImpl;
import com.ixvoro.android.laiqu.databinding.ShelfListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.SingleChoiceDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.SingleChoiceDialogItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.SiteEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.SiteInfoBindingImpl;
import com.ixvoro.android.laiqu.databinding.SiteRegisterSuccessBindingImpl;
import com.ixvoro.android.laiqu.databinding.SmsHistoryActivityBindingImpl;
import com.ixvoro.android.laiqu.databinding.SmsSearchActivityBindingImpl;
import com.ixvoro.android.laiqu.databinding.SmsVerifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.SplashBindingImpl;
import com.ixvoro.android.laiqu.databinding.StatisticListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.StatisticsBindingImpl;
import com.ixvoro.android.laiqu.databinding.StatisticsDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.StatisticsDetailListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.TagListBindingImpl;
import com.ixvoro.android.laiqu.databinding.TagListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.TagManageBindingImpl;
import com.ixvoro.android.laiqu.databinding.TagSortBindingImpl;
import com.ixvoro.android.laiqu.databinding.TagSortListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.TagUpdateBindingImpl;
import com.ixvoro.android.laiqu.databinding.TempRejectItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.TemplateActivityBindingImpl;
import com.ixvoro.android.laiqu.databinding.TemplateFragmentBindingImpl;
import com.ixvoro.android.laiqu.databinding.TemplateItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.TemplatePreviewItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ToolbarBindingImpl;
import com.ixvoro.android.laiqu.databinding.UpdateBindingImpl;
import com.ixvoro.android.laiqu.databinding.UpdateDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.UpdateExplainBindingImpl;
import com.ixvoro.android.laiqu.databinding.UpdateExplainListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserAddBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserAddStep1BindingImpl;
import com.ixvoro.android.laiqu.databinding.UserAddStep2BindingImpl;
import com.ixvoro.android.laiqu.databinding.UserAddSuccessBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserAuthBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserAuthListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserCodeSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserCodeVerifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserInfoBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserManageBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserManageListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserNameSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.VicunaPopupBindingImpl;
import com.ixvoro.android.laiqu.databinding.VicunaPopupListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewAddBillBindingImpl;

/**
 * Maps a layout id, together with the tag found on the view, to the binding class for that layout.
 * Only ids 301 to 350 are handled here, and each id accepts exactly one tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 301 to 350; returns null for any other id.
  private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next
    // one. The return after the switch is therefore reached only when no case label matches.
    switch(layoutId) {
      // Ids run consecutively and follow the alphabetical order of the layout names, from setting
      // at 301 to view_add_bill at 350. An id and its tag string must name the same layout, or the
      // lookup throws for every view of that layout.
      case 301: {
        // Calling equals on the literal keeps a null tag from throwing NullPointerException here.
        // A null tag simply fails the test and ends in the IllegalArgumentException below, whose
        // message then reads "Received: null". The "_0" suffix is part of the compared string, so
        // the same layout name with any other suffix does not match.
        if ("layout/setting_0".equals(tag)) {
          // The component and view are handed to the binding constructor as received; this method
          // does not check either of them.
          return new SettingBindingImpl(component, view);
        }
        // A known id with the wrong tag is an error rather than a null result, so the caller
        // learns that the view does not belong to the layout the id names. The message carries the
        // received tag to show what was found instead.
        throw new IllegalArgumentException("The tag for setting is invalid. Received: " + tag);
      }
      case 302: {
        // The match is exact. "layout/setting_0" is not accepted here, and
        // "layout/setting_special_dispatch_0" is not accepted under 301, even though one name
        // begins with the other.
        if ("layout/setting_special_dispatch_0".equals(tag)) {
          return new SettingSpecialDispatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_special_dispatch is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/shake_control_0".equals(tag)) {
          return new ShakeControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shake_control is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/shelf_edit_0".equals(tag)) {
          return new ShelfEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_edit is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/shelf_list_0".equals(tag)) {
          return new ShelfListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_list is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/shelf_list_item_0".equals(tag)) {
          return new ShelfListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_list_item is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/single_choice_dialog_0".equals(tag)) {
          return new SingleChoiceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_choice_dialog is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/single_choice_dialog_item_0".equals(tag)) {
          return new SingleChoiceDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_choice_dialog_item is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/site_edit_0".equals(tag)) {
          return new SiteEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for site_edit is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/site_info_0".equals(tag)) {
          return new SiteInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for site_info is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/site_register_success_0".equals(tag)) {
          return new SiteRegisterSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for site_register_success is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/sms_history_activity_0".equals(tag)) {
          return new SmsHistoryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_history_activity is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/sms_search_activity_0".equals(tag)) {
          return new SmsSearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_search_activity is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/sms_verify_0".equals(tag)) {
          return new SmsVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_verify is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/splash_0".equals(tag)) {
          return new SplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/statistic_list_item_0".equals(tag)) {
          return new StatisticListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for statistic_list_item is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/statistics_0".equals(tag)) {
          return new StatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for statistics is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/statistics_detail_0".equals(tag)) {
          return new StatisticsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for statistics_detail is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/statistics_detail_list_item_0".equals(tag)) {
          return new StatisticsDetailListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for statistics_detail_list_item is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/tag_list_0".equals(tag)) {
          return new TagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_list is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/tag_list_item_0".equals(tag)) {
          return new TagListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_list_item is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/tag_manage_0".equals(tag)) {
          return new TagManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_manage is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/tag_sort_0".equals(tag)) {
          return new TagSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_sort is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/tag_sort_list_item_0".equals(tag)) {
          return new TagSortListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_sort_list_item is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/tag_update_0".equals(tag)) {
          return new TagUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_update is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/temp_reject_item_0".equals(tag)) {
          return new TempRejectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for temp_reject_item is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/template_activity_0".equals(tag)) {
          return new TemplateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_activity is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/template_fragment_0".equals(tag)) {
          return new TemplateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_fragment is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/template_item_0".equals(tag)) {
          return new TemplateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/template_preview_item_0".equals(tag)) {
          return new TemplatePreviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_preview_item is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/update_0".equals(tag)) {
          return new UpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/update_dialog_0".equals(tag)) {
          return new UpdateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_dialog is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/update_explain_0".equals(tag)) {
          return new UpdateExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_explain is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/update_explain_list_item_0".equals(tag)) {
          return new UpdateExplainListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_explain_list_item is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/user_add_0".equals(tag)) {
          return new UserAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_add is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/user_add_step1_0".equals(tag)) {
          // The step number is part of the tag, so a view tagged for user_add_step2 is rejected
          // under 337 and must arrive with 338.
          return new UserAddStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_add_step1 is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/user_add_step2_0".equals(tag)) {
          return new UserAddStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_add_step2 is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/user_add_success_0".equals(tag)) {
          return new UserAddSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_add_success is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/user_auth_0".equals(tag)) {
          return new UserAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_auth is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/user_auth_list_item_0".equals(tag)) {
          return new UserAuthListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_auth_list_item is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/user_code_setting_0".equals(tag)) {
          return new UserCodeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_code_setting is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/user_code_verify_0".equals(tag)) {
          return new UserCodeVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_code_verify is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/user_info_0".equals(tag)) {
          return new UserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/user_manage_0".equals(tag)) {
          return new UserManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_manage is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/user_manage_list_item_0".equals(tag)) {
          return new UserManageListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_manage_list_item is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/user_name_setting_0".equals(tag)) {
          return new UserNameSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_name_setting is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/vicuna_popup_0".equals(tag)) {
          return new VicunaPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vicuna_popup is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/vicuna_popup_list_item_0".equals(tag)) {
          return new VicunaPopupListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vicuna_popup_list_item is invalid. Received: " + tag);
      }
      case 350: {
        // Last id in this range. Any id from 351 upward passes the switch without a match and goes
        // to the return below.
        if ("layout/view_add_bill_0".equals(tag)) {
          return new ViewAddBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_add_bill is invalid. Received: " + tag);
      }
    }
    // Reached for any id below 301 or above 350, including 0 and negative ids. No tag check
    // happens on this path, so even a tag that matches none of the layouts yields null rather than
    // an exception.
    return null;
  }

}
