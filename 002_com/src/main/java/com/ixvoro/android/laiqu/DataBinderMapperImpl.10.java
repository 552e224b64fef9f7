package com.ixvoro.android.laiqu;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Maps layout resource names to layout IDs and binding variable IDs to variable names.
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The table lives in its own nested class, so the JVM fills it when this class is first used,
     * not when DataBinderMapperImpl loads. The class-initialization lock runs the static block
     * exactly once, and any thread that reads layoutIds afterwards sees every entry.
     */
    private static class LayoutIdMap {
        /**
         * The capacity 403 equals the number of entries, but HashMap rounds it up to 512 buckets
         * and, at the default 0.75 load factor, resizes once the size passes 384. So the table
         * grows once to 1024 while the static block runs. The capacity argument only sets the
         * starting size; it never limits how many entries the map can hold.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<>(403);

        static {
            // Every key has the form "layout/" + resource name + "_0", and the name inside the key
            // must be the same as the R.layout field it maps to. When adding a layout, add both
            // parts together. A typo in the string still compiles, but looking up the correct tag
            // then returns null.
            layoutIds.put("layout/about_0", R.layout.about);
            // Entries are in alphabetical order for readability only. HashMap does not keep
            // insertion order, so moving lines changes neither lookups nor iteration order.
            layoutIds.put("layout/activity_account_bind_0", R.layout.activity_account_bind);
            layoutIds.put("layout/activity_account_bind_others_0", R.layout.activity_account_bind_others);
            layoutIds.put("layout/activity_account_bind_result_0", R.layout.activity_account_bind_result);
            layoutIds.put("layout/activity_account_bind_scan_0", R.layout.activity_account_bind_scan);
            layoutIds.put("layout/activity_appointment_save_detail_0", R.layout.activity_appointment_save_detail);
            layoutIds.put("layout/activity_batch_problem_0", R.layout.activity_batch_problem);
            layoutIds.put("layout/activity_call_before_his_0", R.layout.activity_call_before_his);
            layoutIds.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
            layoutIds.put("layout/activity_charge_history_0", R.layout.activity_charge_history);
            layoutIds.put("layout/activity_edit_transaction_pwd_0", R.layout.activity_edit_transaction_pwd);
            layoutIds.put("layout/activity_exp_dredge_setting_0", R.layout.activity_exp_dredge_setting);
            layoutIds.put("layout/activity_express_site_inquiry_0", R.layout.activity_express_site_inquiry);
            layoutIds.put("layout/activity_guoguo_status_0", R.layout.activity_guoguo_status);
            layoutIds.put("layout/activity_has_account_bind_0", R.layout.activity_has_account_bind);
            layoutIds.put("layout/activity_help_function_0", R.layout.activity_help_function);
            layoutIds.put("layout/activity_import_dispatch_0", R.layout.activity_import_dispatch);
            layoutIds.put("layout/activity_inbound_tips_0", R.layout.activity_inbound_tips);
            layoutIds.put("layout/activity_inventory_bound_0", R.layout.activity_inventory_bound);
            layoutIds.put("layout/activity_inventory_bound_list_0", R.layout.activity_inventory_bound_list);
            layoutIds.put("layout/activity_logistics_details_0", R.layout.activity_logistics_details);
            layoutIds.put("layout/activity_my_order_code_0", R.layout.activity_my_order_code);
            layoutIds.put("layout/activity_need_dispatch_express_0", R.layout.activity_need_dispatch_express);
            layoutIds.put("layout/activity_notify_detail_0", R.layout.activity_notify_detail);
            layoutIds.put("layout/activity_open_wallet_0", R.layout.activity_open_wallet);
            layoutIds.put("layout/activity_order_qrcode_list_0", R.layout.activity_order_qrcode_list);
            layoutIds.put("layout/activity_other_exp_phone_0", R.layout.activity_other_exp_phone);
            layoutIds.put("layout/activity_over_time_0", R.layout.activity_over_time);
            layoutIds.put("layout/activity_phone_call_history_0", R.layout.activity_phone_call_history);
            layoutIds.put("layout/activity_problem_edit_0", R.layout.activity_problem_edit);
            layoutIds.put("layout/activity_problem_history_0", R.layout.activity_problem_history);
            layoutIds.put("layout/activity_problem_list_0", R.layout.activity_problem_list);
            layoutIds.put("layout/activity_problem_main_0", R.layout.activity_problem_main);
            layoutIds.put("layout/activity_problem_template_0", R.layout.activity_problem_template);
            layoutIds.put("layout/activity_qrcode_0", R.layout.activity_qrcode);
            layoutIds.put("layout/activity_real_name_0", R.layout.activity_real_name);
            layoutIds.put("layout/activity_real_name_detail_0", R.layout.activity_real_name_detail);
            layoutIds.put("layout/activity_real_name_next_0", R.layout.activity_real_name_next);
            layoutIds.put("layout/activity_recharge_history_detail_0", R.layout.activity_recharge_history_detail);
            layoutIds.put("layout/activity_reject_template_0", R.layout.activity_reject_template);
            layoutIds.put("layout/activity_remind_scan_0", R.layout.activity_remind_scan);
            layoutIds.put("layout/activity_select_express_0", R.layout.activity_select_express);
            layoutIds.put("layout/activity_send_sms_0", R.layout.activity_send_sms);
            layoutIds.put("layout/activity_set_rules_0", R.layout.activity_set_rules);
            layoutIds.put("layout/activity_shortcut_setting_0", R.layout.activity_shortcut_setting);
            layoutIds.put("layout/activity_signin_recode_0", R.layout.activity_signin_recode);
            layoutIds.put("layout/activity_site_detail_0", R.layout.activity_site_detail);
            layoutIds.put("layout/activity_site_sort_0", R.layout.activity_site_sort);
            layoutIds.put("layout/activity_smssign_setting_0", R.layout.activity_smssign_setting);
            layoutIds.put("layout/activity_temp_problem_edit_0", R.layout.activity_temp_problem_edit);
            layoutIds.put("layout/activity_temp_reject_edit_0", R.layout.activity_temp_reject_edit);
            layoutIds.put("layout/activity_transfer_detail_0", R.layout.activity_transfer_detail);
            layoutIds.put("layout/activity_transfer_list_0", R.layout.activity_transfer_list);
            layoutIds.put("layout/activity_transfer_record_0", R.layout.activity_transfer_record);
            layoutIds.put("layout/activity_transfer_scan_0", R.layout.activity_transfer_scan);
            layoutIds.put("layout/activity_transfer_shelf_0", R.layout.activity_transfer_shelf);
            layoutIds.put("layout/activity_wait_notify_0", R.layout.activity_wait_notify);
            layoutIds.put("layout/activity_wait_notify_edit_0", R.layout.activity_wait_notify_edit);
            layoutIds.put("layout/activity_wallet_main_0", R.layout.activity_wallet_main);
            layoutIds.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
            layoutIds.put("layout/activity_withdraw_result_0", R.layout.activity_withdraw_result);
            layoutIds.put("layout/activity_wx_notify_setting_0", R.layout.activity_wx_notify_setting);
            layoutIds.put("layout/activity_yh_custom_add_0", R.layout.activity_yh_custom_add);
            layoutIds.put("layout/ad_fail_dialog_0", R.layout.ad_fail_dialog);
            layoutIds.put("layout/ad_main_dialog_0", R.layout.ad_main_dialog);
            layoutIds.put("layout/ad_success_dialog_0", R.layout.ad_success_dialog);
            layoutIds.put("layout/add_coo_express_0", R.layout.add_coo_express);
            layoutIds.put("layout/add_template_activity_0", R.layout.add_template_activity);
            layoutIds.put("layout/alliance_user_list_item_0", R.layout.alliance_user_list_item);
            layoutIds.put("layout/appointment_full_phone_0", R.layout.appointment_full_phone);
            layoutIds.put("layout/appointment_list_0", R.layout.appointment_list);
            layoutIds.put("layout/appointment_list_item_0", R.layout.appointment_list_item);
            layoutIds.put("layout/appointment_list_item_bill_info_0", R.layout.appointment_list_item_bill_info);
            layoutIds.put("layout/appointment_pickup_0", R.layout.appointment_pickup);
            layoutIds.put("layout/appointment_pickup_list_item_0", R.layout.appointment_pickup_list_item);
            layoutIds.put("layout/appointment_scan_rate_0", R.layout.appointment_scan_rate);
            layoutIds.put("layout/appointment_scan_rate_list_item_0", R.layout.appointment_scan_rate_list_item);
            layoutIds.put("layout/arrange_notify_0", R.layout.arrange_notify);
            layoutIds.put("layout/arrange_scan_0", R.layout.arrange_scan);
            layoutIds.put("layout/arrange_scan_list_item_0", R.layout.arrange_scan_list_item);
            layoutIds.put("layout/arrow_footer_view_0", R.layout.arrow_footer_view);
            layoutIds.put("layout/bar_chart_horizonal_0", R.layout.bar_chart_horizonal);
            layoutIds.put("layout/batch_pickup_0", R.layout.batch_pickup);
            layoutIds.put("layout/bind_alliance_0", R.layout.bind_alliance);
            layoutIds.put("layout/bind_twinkle_0", R.layout.bind_twinkle);
            layoutIds.put("layout/bind_wx_account_0", R.layout.bind_wx_account);
            layoutIds.put("layout/bluetooth_device_item_0", R.layout.bluetooth_device_item);
            layoutIds.put("layout/bscan_0", R.layout.bscan);
            layoutIds.put("layout/bt_device_list_0", R.layout.bt_device_list);
            layoutIds.put("layout/bt_eof_dialog_0", R.layout.bt_eof_dialog);
            layoutIds.put("layout/bt_eof_dialog_item_0", R.layout.bt_eof_dialog_item);
            layoutIds.put("layout/bt_settings_0", R.layout.bt_settings);
            layoutIds.put("layout/camera_certificate_0", R.layout.camera_certificate);
            layoutIds.put("layout/change_my_phone_number_0", R.layout.change_my_phone_number);
            layoutIds.put("layout/charge_activity_0", R.layout.charge_activity);
            layoutIds.put("layout/charge_history_item_0", R.layout.charge_history_item);
            layoutIds.put("layout/charge_result_layout_0", R.layout.charge_result_layout);
            layoutIds.put("layout/chat_poilist_item_layout_0", R.layout.chat_poilist_item_layout);
            layoutIds.put("layout/code_rule_dialog_0", R.layout.code_rule_dialog);
            layoutIds.put("layout/code_rule_dialog_item_0", R.layout.code_rule_dialog_item);
            layoutIds.put("layout/code_rule_manage_0", R.layout.code_rule_manage);
            layoutIds.put("layout/code_rule_manage_list_item_0", R.layout.code_rule_manage_list_item);
            layoutIds.put("layout/comm_history_item_0", R.layout.comm_history_item);
            layoutIds.put("layout/consume_detail_0", R.layout.consume_detail);
            layoutIds.put("layout/consume_detail_list_item_0", R.layout.consume_detail_list_item);
            layoutIds.put("layout/cooperate_express_list_item_0", R.layout.cooperate_express_list_item);
            layoutIds.put("layout/crash_page_0", R.layout.crash_page);
            layoutIds.put("layout/customer_detail_0", R.layout.customer_detail);
            layoutIds.put("layout/customer_edit_0", R.layout.customer_edit);
            layoutIds.put("layout/customer_list_item_0", R.layout.customer_list_item);
            layoutIds.put("layout/customer_search_0", R.layout.customer_search);
            layoutIds.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
            layoutIds.put("layout/dialog_arrive_sitecode_0", R.layout.dialog_arrive_sitecode);
            layoutIds.put("layout/dialog_bind_yto_0", R.layout.dialog_bind_yto);
            layoutIds.put("layout/dialog_bluetooth_type_0", R.layout.dialog_bluetooth_type);
            layoutIds.put("layout/dialog_certificate_status_0", R.layout.dialog_certificate_status);
            layoutIds.put("layout/dialog_change_site_0", R.layout.dialog_change_site);
            layoutIds.put("layout/dialog_choose_notify_0", R.layout.dialog_choose_notify);
            layoutIds.put("layout/dialog_comm_style_0", R.layout.dialog_comm_style);
            layoutIds.put("layout/dialog_communication_site_share_0", R.layout.dialog_communication_site_share);
            layoutIds.put("layout/dialog_custom_time_0", R.layout.dialog_custom_time);
            layoutIds.put("layout/dialog_dispatch_area_0", R.layout.dialog_dispatch_area);
            layoutIds.put("layout/dialog_edit_phonenum_0", R.layout.dialog_edit_phonenum);
            layoutIds.put("layout/dialog_fragment_input_bill_code_0", R.layout.dialog_fragment_input_bill_code);
            layoutIds.put("layout/dialog_guoguo_push_rule_0", R.layout.dialog_guoguo_push_rule);
            layoutIds.put("layout/dialog_home_popup_0", R.layout.dialog_home_popup);
            layoutIds.put("layout/dialog_inbound_notify_0", R.layout.dialog_inbound_notify);
            layoutIds.put("layout/dialog_inventory_multiple_choice_0", R.layout.dialog_inventory_multiple_choice);
            layoutIds.put("layout/dialog_message_type_0", R.layout.dialog_message_type);
            layoutIds.put("layout/dialog_new_version_0", R.layout.dialog_new_version);
            layoutIds.put("layout/dialog_notify_fail_remove_0", R.layout.dialog_notify_fail_remove);
            layoutIds.put("layout/dialog_other_exp_dredge_0", R.layout.dialog_other_exp_dredge);
            layoutIds.put("layout/dialog_possible_receiver_0", R.layout.dialog_possible_receiver);
            layoutIds.put("layout/dialog_problem_add_bill_0", R.layout.dialog_problem_add_bill);
            layoutIds.put("layout/dialog_record_yunhu_0", R.layout.dialog_record_yunhu);
            layoutIds.put("layout/dialog_reject_add_bill_0", R.layout.dialog_reject_add_bill);
            layoutIds.put("layout/dialog_scan_rate_not_pass_0", R.layout.dialog_scan_rate_not_pass);
            layoutIds.put("layout/dialog_secret_phone_confirm_0", R.layout.dialog_secret_phone_confirm);
            layoutIds.put("layout/dialog_select_time_0", R.layout.dialog_select_time);
            layoutIds.put("layout/dialog_send_transfer_msg_0", R.layout.dialog_send_transfer_msg);
            layoutIds.put("layout/dialog_site_limit_warn_0", R.layout.dialog_site_limit_warn);
            layoutIds.put("layout/dialog_site_locked_0", R.layout.dialog_site_locked);
            layoutIds.put("layout/dialog_site_review_result_0", R.layout.dialog_site_review_result);
            layoutIds.put("layout/dialog_sync_site_info_0", R.layout.dialog_sync_site_info);
            layoutIds.put("layout/dialog_transaction_pwd_0", R.layout.dialog_transaction_pwd);
            layoutIds.put("layout/dialog_video_0", R.layout.dialog_video);
            layoutIds.put("layout/dialog_web_tip_0", R.layout.dialog_web_tip);
            layoutIds.put("layout/dialog_yunhu_phone_call_tips_0", R.layout.dialog_yunhu_phone_call_tips);
            layoutIds.put("layout/discovery_0", R.layout.discovery);
            layoutIds.put("layout/empty_view_0", R.layout.empty_view);
            layoutIds.put("layout/empty_view_device_0", R.layout.empty_view_device);
            layoutIds.put("layout/empty_view_no_staff_0", R.layout.empty_view_no_staff);
            layoutIds.put("layout/empty_view_recharge_0", R.layout.empty_view_recharge);
            layoutIds.put("layout/empty_view_sad_0", R.layout.empty_view_sad);
            layoutIds.put("layout/empty_view_search_0", R.layout.empty_view_search);
            layoutIds.put("layout/error_view_0", R.layout.error_view);
            layoutIds.put("layout/error_view_logistics_detail_0", R.layout.error_view_logistics_detail);
            layoutIds.put("layout/error_view_search_0", R.layout.error_view_search);
            layoutIds.put("layout/exo_custom_playback_control_view_0", R.layout.exo_custom_playback_control_view);
            layoutIds.put("layout/express_center_0", R.layout.express_center);
            layoutIds.put("layout/express_manage_0", R.layout.express_manage);
            layoutIds.put("layout/footer_view_0", R.layout.footer_view);
            layoutIds.put("layout/fragment_bind_alliance_setting_0", R.layout.fragment_bind_alliance_setting);
            layoutIds.put("layout/fragment_container_0", R.layout.fragment_container);
            layoutIds.put("layout/fragment_inventory_not_out_bound_0", R.layout.fragment_inventory_not_out_bound);
            layoutIds.put("layout/fragment_message_template_0", R.layout.fragment_message_template);
            layoutIds.put("layout/fragment_package_0", R.layout.fragment_package);
            layoutIds.put("layout/fragment_pending_handle_0", R.layout.fragment_pending_handle);
            layoutIds.put("layout/fragment_problem_photo_0", R.layout.fragment_problem_photo);
            layoutIds.put("layout/fragment_problem_scan_0", R.layout.fragment_problem_scan);
            layoutIds.put("layout/fragment_qrcode_edit_0", R.layout.fragment_qrcode_edit);
            layoutIds.put("layout/fragment_real_name_0", R.layout.fragment_real_name);
            layoutIds.put("layout/fragment_splash_0", R.layout.fragment_splash);
            layoutIds.put("layout/fragment_waybill_detail_0", R.layout.fragment_waybill_detail);
            layoutIds.put("layout/fragment_waybill_logistics_0", R.layout.fragment_waybill_logistics);
            layoutIds.put("layout/fragment_waybill_operate_0", R.layout.fragment_waybill_operate);
            layoutIds.put("layout/fragment_yhcustom_record_0", R.layout.fragment_yhcustom_record);
            layoutIds.put("layout/full_width_photo_0", R.layout.full_width_photo);
            layoutIds.put("layout/history_detail_fragment_0", R.layout.history_detail_fragment);
            layoutIds.put("layout/history_index_layout_0", R.layout.history_index_layout);
            layoutIds.put("layout/history_resend_dialog_layout_0", R.layout.history_resend_dialog_layout);
            layoutIds.put("layout/history_search_result_activity_0", R.layout.history_search_result_activity);
            layoutIds.put("layout/home_0", R.layout.home);
            layoutIds.put("layout/home_function_edit_0", R.layout.home_function_edit);
            layoutIds.put("layout/in_bound_0", R.layout.in_bound);
            layoutIds.put("layout/in_bound_edit_0", R.layout.in_bound_edit);
            layoutIds.put("layout/in_bound_fail_list_item_0", R.layout.in_bound_fail_list_item);
            layoutIds.put("layout/in_bound_list_0", R.layout.in_bound_list);
            layoutIds.put("layout/in_bound_list_item_0", R.layout.in_bound_list_item);
            layoutIds.put("layout/in_bound_record_0", R.layout.in_bound_record);
            layoutIds.put("layout/in_bound_record_detail_0", R.layout.in_bound_record_detail);
            layoutIds.put("layout/in_bound_scan_0", R.layout.in_bound_scan);
            layoutIds.put("layout/in_bound_scan_v2_0", R.layout.in_bound_scan_v2);
            layoutIds.put("layout/inbound_list_footer_0", R.layout.inbound_list_footer);
            layoutIds.put("layout/inbound_send_sms_dialog_0", R.layout.inbound_send_sms_dialog);
            layoutIds.put("layout/intercept_detail_dialog_0", R.layout.intercept_detail_dialog);
            layoutIds.put("layout/intercept_detail_list_item_0", R.layout.intercept_detail_list_item);
            layoutIds.put("layout/intercept_list_0", R.layout.intercept_list);
            layoutIds.put("layout/intercept_list_item_0", R.layout.intercept_list_item);
            layoutIds.put("layout/intercept_manual_add_0", R.layout.intercept_manual_add);
            layoutIds.put("layout/intercept_tag_manage_0", R.layout.intercept_tag_manage);
            layoutIds.put("layout/item_banner_0", R.layout.item_banner);
            layoutIds.put("layout/item_banner_promotion_0", R.layout.item_banner_promotion);
            layoutIds.put("layout/item_batch_problem_0", R.layout.item_batch_problem);
            layoutIds.put("layout/item_bind_others_0", R.layout.item_bind_others);
            layoutIds.put("layout/item_call_before_history_0", R.layout.item_call_before_history);
            layoutIds.put("layout/item_commun_history_detail_0", R.layout.item_commun_history_detail);
            layoutIds.put("layout/item_dialog_inventory_multiple_choice_0", R.layout.item_dialog_inventory_multiple_choice);
            layoutIds.put("layout/item_express_select_0", R.layout.item_express_select);
            layoutIds.put("layout/item_express_selected_0", R.layout.item_express_selected);
            layoutIds.put("layout/item_express_site_info_0", R.layout.item_express_site_info);
            layoutIds.put("layout/item_group_intecept_setting_0", R.layout.item_group_intecept_setting);
            layoutIds.put("layout/item_intecept_setting_0", R.layout.item_intecept_setting);
            layoutIds.put("layout/item_inventory_0", R.layout.item_inventory);
            layoutIds.put("layout/item_logistics_details_0", R.layout.item_logistics_details);
            layoutIds.put("layout/item_need_dispatch_express_0", R.layout.item_need_dispatch_express);
            layoutIds.put("layout/item_operate_record_details_0", R.layout.item_operate_record_details);
            layoutIds.put("layout/item_order_qrcode_list_0", R.layout.item_order_qrcode_list);
            layoutIds.put("layout/item_other_exp_setting_0", R.layout.item_other_exp_setting);
            layoutIds.put("layout/item_phone_call_history_0", R.layout.item_phone_call_history);
            layoutIds.put("layout/item_phone_checked_0", R.layout.item_phone_checked);
            layoutIds.put("layout/item_push_guoguo_0", R.layout.item_push_guoguo);
            layoutIds.put("layout/item_push_taobao_more_0", R.layout.item_push_taobao_more);
            layoutIds.put("layout/item_related_alliance_0", R.layout.item_related_alliance);
            layoutIds.put("layout/item_save_detail_0", R.layout.item_save_detail);
            layoutIds.put("layout/item_service_site_change_0", R.layout.item_service_site_change);
            layoutIds.put("layout/item_site_recharge_share_0", R.layout.item_site_recharge_share);
            layoutIds.put("layout/item_template_record_0", R.layout.item_template_record);
            layoutIds.put("layout/item_transfer_record_list_0", R.layout.item_transfer_record_list);
            layoutIds.put("layout/item_wallet_trace_0", R.layout.item_wallet_trace);
            layoutIds.put("layout/kdjl_bind_0", R.layout.kdjl_bind);
            layoutIds.put("layout/kdjl_list_0", R.layout.kdjl_list);
            layoutIds.put("layout/kdjl_list_item_0", R.layout.kdjl_list_item);
            layoutIds.put("layout/lai_qu_ma_custom_info_0", R.layout.lai_qu_ma_custom_info);
            layoutIds.put("layout/lai_qu_ma_print_setting_0", R.layout.lai_qu_ma_print_setting);
            layoutIds.put("layout/lai_qu_ma_select_0", R.layout.lai_qu_ma_select);
            layoutIds.put("layout/lai_qu_ma_template_0", R.layout.lai_qu_ma_template);
            layoutIds.put("layout/lai_qu_ma_template_list_item_0", R.layout.lai_qu_ma_template_list_item);
            layoutIds.put("layout/laiqu_mall_0", R.layout.laiqu_mall);
            layoutIds.put("layout/layout_package_item_0", R.layout.layout_package_item);
            layoutIds.put("layout/life_bind_0", R.layout.life_bind);
            layoutIds.put("layout/life_info_0", R.layout.life_info);
            layoutIds.put("layout/life_promote_0", R.layout.life_promote);
            layoutIds.put("layout/list_pop_item_0", R.layout.list_pop_item);
            layoutIds.put("layout/login_0", R.layout.login);
            layoutIds.put("layout/login_device_0", R.layout.login_device);
            layoutIds.put("layout/login_device_list_item_0", R.layout.login_device_list_item);
            layoutIds.put("layout/main_0", R.layout.main);
            layoutIds.put("layout/map_0", R.layout.map);
            layoutIds.put("layout/message_template_preview_0", R.layout.message_template_preview);
            layoutIds.put("layout/modify_pwd_0", R.layout.modify_pwd);
            layoutIds.put("layout/multiple_choice_dialog_0", R.layout.multiple_choice_dialog);
            layoutIds.put("layout/multiple_choice_dialog_item_0", R.layout.multiple_choice_dialog_item);
            layoutIds.put("layout/my_0", R.layout.my);
            layoutIds.put("layout/my_bt_device_0", R.layout.my_bt_device);
            layoutIds.put("layout/my_phone_number_0", R.layout.my_phone_number);
            layoutIds.put("layout/need_remind_0", R.layout.need_remind);
            layoutIds.put("layout/no_cooperate_express_list_item_0", R.layout.no_cooperate_express_list_item);
            layoutIds.put("layout/no_more_data_footer_view_0", R.layout.no_more_data_footer_view);
            layoutIds.put("layout/not_miss_list_item_0", R.layout.not_miss_list_item);
            layoutIds.put("layout/notify_fail_0", R.layout.notify_fail);
            layoutIds.put("layout/notify_fail_waybill_detail_0", R.layout.notify_fail_waybill_detail);
            layoutIds.put("layout/order_custom_title_0", R.layout.order_custom_title);
            layoutIds.put("layout/out_bound_0", R.layout.out_bound);
            layoutIds.put("layout/out_bound_list_0", R.layout.out_bound_list);
            layoutIds.put("layout/out_bound_list_item_0", R.layout.out_bound_list_item);
            layoutIds.put("layout/out_bound_manual_0", R.layout.out_bound_manual);
            layoutIds.put("layout/out_bound_new_0", R.layout.out_bound_new);
            layoutIds.put("layout/out_bound_photo_0", R.layout.out_bound_photo);
            layoutIds.put("layout/out_bound_photo_detail_0", R.layout.out_bound_photo_detail);
            layoutIds.put("layout/out_bound_photo_list_0", R.layout.out_bound_photo_list);
            layoutIds.put("layout/out_bound_photo_list_item_0", R.layout.out_bound_photo_list_item);
            layoutIds.put("layout/out_bound_photo_single_0", R.layout.out_bound_photo_single);
            layoutIds.put("layout/out_bound_scan_0", R.layout.out_bound_scan);
            layoutIds.put("layout/outbound_photo_fail_0", R.layout.outbound_photo_fail);
            layoutIds.put("layout/outbound_photo_fail_detail_0", R.layout.outbound_photo_fail_detail);
            layoutIds.put("layout/overtime_list_item_0", R.layout.overtime_list_item);
            layoutIds.put("layout/package_layout_0", R.layout.package_layout);
            layoutIds.put("layout/phone_batch_modify_0", R.layout.phone_batch_modify);
            layoutIds.put("layout/phone_batch_modify_list_item_0", R.layout.phone_batch_modify_list_item);
            layoutIds.put("layout/phone_register_0", R.layout.phone_register);
            layoutIds.put("layout/photo_fail_list_item_0", R.layout.photo_fail_list_item);
            layoutIds.put("layout/pop_choose_withdraw_type_0", R.layout.pop_choose_withdraw_type);
            layoutIds.put("layout/pop_choose_withdraw_type_item_0", R.layout.pop_choose_withdraw_type_item);
            layoutIds.put("layout/pop_comm_filter_0", R.layout.pop_comm_filter);
            layoutIds.put("layout/pop_item_child_view_0", R.layout.pop_item_child_view);
            layoutIds.put("layout/pop_item_layout_0", R.layout.pop_item_layout);
            layoutIds.put("layout/popup_copy_0", R.layout.popup_copy);
            layoutIds.put("layout/problem_history_detail_0", R.layout.problem_history_detail);
            layoutIds.put("layout/problem_record_detail_0", R.layout.problem_record_detail);
            layoutIds.put("layout/problem_upload_list_item_0", R.layout.problem_upload_list_item);
            layoutIds.put("layout/problem_upload_record_0", R.layout.problem_upload_record);
            layoutIds.put("layout/pwd_setting_0", R.layout.pwd_setting);
            layoutIds.put("layout/recharge_introduction_layout_0", R.layout.recharge_introduction_layout);
            layoutIds.put("layout/register_laiqu_0", R.layout.register_laiqu);
            layoutIds.put("layout/register_scan_0", R.layout.register_scan);
            layoutIds.put("layout/reject_scan_0", R.layout.reject_scan);
            layoutIds.put("layout/scan_list_item_in_bound_0", R.layout.scan_list_item_in_bound);
            layoutIds.put("layout/scan_list_item_out_bound_0", R.layout.scan_list_item_out_bound);
            layoutIds.put("layout/search_location_0", R.layout.search_location);
            layoutIds.put("layout/setting_0", R.layout.setting);
            layoutIds.put("layout/setting_special_dispatch_0", R.layout.setting_special_dispatch);
            layoutIds.put("layout/shake_control_0", R.layout.shake_control);
            layoutIds.put("layout/shelf_edit_0", R.layout.shelf_edit);
            layoutIds.put("layout/shelf_list_0", R.layout.shelf_list);
            layoutIds.put("layout/shelf_list_item_0", R.layout.shelf_list_item);
            layoutIds.put("layout/single_choice_dialog_0", R.layout.single_choice_dialog);
            layoutIds.put("layout/single_choice_dialog_item_0", R.layout.single_choice_dialog_item);
            layoutIds.put("layout/site_edit_0", R.layout.site_edit);
            layoutIds.put("layout/site_info_0", R.layout.site_info);
            layoutIds.put("layout/site_register_success_0", R.layout.site_register_success);
            layoutIds.put("layout/sms_history_activity_0", R.layout.sms_history_activity);
            layoutIds.put("layout/sms_search_activity_0", R.layout.sms_search_activity);
            layoutIds.put("layout/sms_verify_0", R.layout.sms_verify);
            layoutIds.put("layout/splash_0", R.layout.splash);
            layoutIds.put("layout/statistic_list_item_0", R.layout.statistic_list_item);
            layoutIds.put("layout/statistics_0", R.layout.statistics);
            layoutIds.put("layout/statistics_detail_0", R.layout.statistics_detail);
            layoutIds.put("layout/statistics_detail_list_item_0", R.layout.statistics_detail_list_item);
            layoutIds.put("layout/tag_list_0", R.layout.tag_list);
            layoutIds.put("layout/tag_list_item_0", R.layout.tag_list_item);
            layoutIds.put("layout/tag_manage_0", R.layout.tag_manage);
            layoutIds.put("layout/tag_sort_0", R.layout.tag_sort);
            layoutIds.put("layout/tag_sort_list_item_0", R.layout.tag_sort_list_item);
            layoutIds.put("layout/tag_update_0", R.layout.tag_update);
            layoutIds.put("layout/temp_reject_item_0", R.layout.temp_reject_item);
            layoutIds.put("layout/template_activity_0", R.layout.template_activity);
            layoutIds.put("layout/template_fragment_0", R.layout.template_fragment);
            layoutIds.put("layout/template_item_0", R.layout.template_item);
            layoutIds.put("layout/template_preview_item_0", R.layout.template_preview_item);
            layoutIds.put("layout/toolbar_0", R.layout.toolbar);
            layoutIds.put("layout/update_0", R.layout.update);
            layoutIds.put("layout/update_dialog_0", R.layout.update_dialog);
            layoutIds.put("layout/update_explain_0", R.layout.update_explain);
            layoutIds.put("layout/update_explain_list_item_0", R.layout.update_explain_list_item);
            layoutIds.put("layout/user_add_0", R.layout.user_add);
            layoutIds.put("layout/user_add_step1_0", R.layout.user_add_step1);
            layoutIds.put("layout/user_add_step2_0", R.layout.user_add_step2);
            layoutIds.put("layout/user_add_success_0", R.layout.user_add_success);
            layoutIds.put("layout/user_auth_0", R.layout.user_auth);
            layoutIds.put("layout/user_auth_list_item_0", R.layout.user_auth_list_item);
            layoutIds.put("layout/user_code_setting_0", R.layout.user_code_setting);
            layoutIds.put("layout/user_code_verify_0", R.layout.user_code_verify);
            layoutIds.put("layout/user_info_0", R.layout.user_info);
            layoutIds.put("layout/user_manage_0", R.layout.user_manage);
            layoutIds.put("layout/user_manage_list_item_0", R.layout.user_manage_list_item);
            layoutIds.put("layout/user_name_setting_0", R.layout.user_name_setting);
            layoutIds.put("layout/vicuna_popup_0", R.layout.vicuna_popup);
            layoutIds.put("layout/vicuna_popup_list_item_0", R.layout.vicuna_popup_list_item);
            layoutIds.put("layout/view_add_bill_0", R.layout.view_add_bill);
            layoutIds.put("layout/view_add_customer_0", R.layout.view_add_customer);
            layoutIds.put("layout/view_add_receiver_0", R.layout.view_add_receiver);
            layoutIds.put("layout/view_appointment_save_0", R.layout.view_appointment_save);
            layoutIds.put("layout/view_arrange_modify_0", R.layout.view_arrange_modify);
            layoutIds.put("layout/view_batch_modify_phone_0", R.layout.view_batch_modify_phone);
            layoutIds.put("layout/view_bill_code_select_0", R.layout.view_bill_code_select);
            layoutIds.put("layout/view_bill_code_select_item_0", R.layout.view_bill_code_select_item);
            layoutIds.put("layout/view_bill_problem_select_0", R.layout.view_bill_problem_select);
            layoutIds.put("layout/view_cancel_sign_0", R.layout.view_cancel_sign);
            layoutIds.put("layout/view_change_shelf_0", R.layout.view_change_shelf);
            layoutIds.put("layout/view_close_collect_0", R.layout.view_close_collect);
            layoutIds.put("layout/view_decode_bitmap_fail_0", R.layout.view_decode_bitmap_fail);
            layoutIds.put("layout/view_express_error_0", R.layout.view_express_error);
            layoutIds.put("layout/view_filter_0", R.layout.view_filter);
            layoutIds.put("layout/view_filter_consume_0", R.layout.view_filter_consume);
            layoutIds.put("layout/view_filter_intercept_0", R.layout.view_filter_intercept);
            layoutIds.put("layout/view_home_function_edit_item_0", R.layout.view_home_function_edit_item);
            layoutIds.put("layout/view_home_function_item_0", R.layout.view_home_function_item);
            layoutIds.put("layout/view_in_bound_select_0", R.layout.view_in_bound_select);
            layoutIds.put("layout/view_inbound_add_result_0", R.layout.view_inbound_add_result);
            layoutIds.put("layout/view_intercept_inbound_remind_0", R.layout.view_intercept_inbound_remind);
            layoutIds.put("layout/view_modify_problem_0", R.layout.view_modify_problem);
            layoutIds.put("layout/view_not_show_0", R.layout.view_not_show);
            layoutIds.put("layout/view_overtime_filter_0", R.layout.view_overtime_filter);
            layoutIds.put("layout/view_phone_modify_0", R.layout.view_phone_modify);
            layoutIds.put("layout/view_photo_pick_confirm_0", R.layout.view_photo_pick_confirm);
            layoutIds.put("layout/view_pick_up_bill_0", R.layout.view_pick_up_bill);
            layoutIds.put("layout/view_possible_receiver_select_item_0", R.layout.view_possible_receiver_select_item);
            layoutIds.put("layout/view_progress_with_cancel_0", R.layout.view_progress_with_cancel);
            layoutIds.put("layout/view_scan_problem_result_single_0", R.layout.view_scan_problem_result_single);
            layoutIds.put("layout/view_scan_result_list_0", R.layout.view_scan_result_list);
            layoutIds.put("layout/view_scan_result_single_0", R.layout.view_scan_result_single);
            layoutIds.put("layout/view_secondary_inbound_remind_0", R.layout.view_secondary_inbound_remind);
            layoutIds.put("layout/view_shake_animate_mask_0", R.layout.view_shake_animate_mask);
            layoutIds.put("layout/view_single_modify_phone_0", R.layout.view_single_modify_phone);
            layoutIds.put("layout/view_template_0", R.layout.view_template);
            layoutIds.put("layout/view_template_lai_qu_ma_barcode_0", R.layout.view_template_lai_qu_ma_barcode);
            layoutIds.put("layout/view_template_lai_qu_ma_custom_info_0", R.layout.view_template_lai_qu_ma_custom_info);
            layoutIds.put("layout/view_template_lai_qu_ma_only_0", R.layout.view_template_lai_qu_ma_only);
            layoutIds.put("layout/view_template_lai_qu_ma_tag_0", R.layout.view_template_lai_qu_ma_tag);
            layoutIds.put("layout/view_virtual_tag_0", R.layout.view_virtual_tag);
            layoutIds.put("layout/view_way_bill_related_hint_0", R.layout.view_way_bill_related_hint);
            layoutIds.put("layout/voice_announce_manage_0", R.layout.voice_announce_manage);
            layoutIds.put("layout/waybill_detail_0", R.layout.waybill_detail);
            layoutIds.put("layout/waybill_detail_edit_0", R.layout.waybill_detail_edit);
            layoutIds.put("layout/waybill_filter_0", R.layout.waybill_filter);
            layoutIds.put("layout/waybill_history_0", R.layout.waybill_history);
            layoutIds.put("layout/waybill_list_item_0", R.layout.waybill_list_item);
            layoutIds.put("layout/waybill_manage_0", R.layout.waybill_manage);
            layoutIds.put("layout/waybill_remind_0", R.layout.waybill_remind);
            layoutIds.put("layout/waybill_remind_list_item_0", R.layout.waybill_remind_list_item);
            layoutIds.put("layout/waybill_search_0", R.layout.waybill_search);
            // All keys are distinct, so no put overwrites another. Any key that is not listed
            // makes layoutIds.get return null rather than 0. A caller must check for null before
            // unboxing the result to int.
            layoutIds.put("layout/waybill_transfer_list_item_0", R.layout.waybill_transfer_list_item);
        }
    }

    /**
     * This class is a lazy holder like LayoutIdMap: the eight names are added only when
     * variableNames is first read. The JVM runs the static block once.
     */
    private static class BindingVariableMap {
        /**
         * SparseArray keeps its int keys sorted and finds them by binary search, so a lookup costs
         * O(log n) with no Integer boxing. get() returns null for any id that was never put; here
         * that is any key outside 0..7.
         */
        static final SparseArray<String> variableNames = new SparseArray<>(9);

        static {
            // The keys run 0..7 in ascending order with no gaps. Because each put lands at the end
            // of the sorted key array, no existing entry is shifted. A capacity of 9 leaves one
            // free slot, so all eight puts fit without growing the arrays.
            variableNames.put(0, "_all");
            // Each int key stands for exactly one variable name. A second put with the same key
            // would silently replace the earlier name, so a new variable needs the next free id,
            // which is 8 here.
            variableNames.put(1, "template");
            variableNames.put(2, "originalPrice");
            variableNames.put(3, "listener");
            variableNames.put(4, "discount");
            variableNames.put(5, "model");
            variableNames.put(6, "itemPrice");
            variableNames.put(7, "message");
        }
    }
}
