package com.ixvoro.android.discovery;

import com.ixvoro.android.laiqu.R;

/**
 * The resources of the discovery library, which are linked into the app's R.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Layout {
        public static final int activity_contact = R.layout.activity_contact;
        public static final int activity_discovery_chat = R.layout.activity_discovery_chat;
        public static final int activity_group_member = R.layout.activity_group_member;
        public static final int activity_group_profile = R.layout.activity_group_profile;
        public static final int activity_profile = R.layout.activity_profile;
        public static final int chat_item_card_list_message = R.layout.chat_item_card_list_message;
        public static final int chat_item_group_tip_message = R.layout.chat_item_group_tip_message;
        public static final int chat_item_left_content = R.layout.chat_item_left_content;
        public static final int chat_item_left_image_message = R.layout.chat_item_left_image_message;
        public static final int chat_item_left_location_message = R.layout.chat_item_left_location_message;
        public static final int chat_item_left_text_message = R.layout.chat_item_left_text_message;
        public static final int chat_item_right_content = R.layout.chat_item_right_content;
        public static final int chat_item_single_card_message = R.layout.chat_item_single_card_message;
        public static final int contact_itemview_header = R.layout.contact_itemview_header;
        public static final int item_profile_summary = R.layout.item_profile_summary;
    }

    public static final class Id {
        public static final int activity_contact_etSearch = R.id.activity_contact_etSearch;
        public static final int activity_contact_rvData = R.id.activity_contact_rvData;
        public static final int activity_contact_tvCancel = R.id.activity_contact_tvCancel;
        public static final int activity_contact_tvResult = R.id.activity_contact_tvResult;
        public static final int activity_group_member_rvMembers = R.id.activity_group_member_rvMembers;
        public static final int activity_group_profile_avatar = R.id.activity_group_profile_avatar;
        public static final int activity_group_profile_members = R.id.activity_group_profile_members;
        public static final int activity_group_profile_moreMembers = R.id.activity_group_profile_moreMembers;
        public static final int activity_group_profile_tvGroupId = R.id.activity_group_profile_tvGroupId;
        public static final int activity_group_profile_tvGroupName = R.id.activity_group_profile_tvGroupName;
        public static final int activity_discovery_chat_rvMessages = R.id.activity_discovery_chat_rvMessages;
        public static final int activity_discovery_chat_tvHistory = R.id.activity_discovery_chat_tvHistory;
        public static final int activity_discovery_chat_etInput = R.id.activity_discovery_chat_etInput;
        public static final int activity_discovery_chat_btnSend = R.id.activity_discovery_chat_btnSend;
        public static final int activity_profile_avatar = R.id.activity_profile_avatar;
        public static final int activity_profile_btnChat = R.id.activity_profile_btnChat;
        public static final int activity_profile_desc = R.id.activity_profile_desc;
        public static final int activity_profile_llSite = R.id.activity_profile_llSite;
        public static final int activity_profile_llUserCode = R.id.activity_profile_llUserCode;
        public static final int activity_profile_rlDesc = R.id.activity_profile_rlDesc;
        public static final int activity_profile_tvName = R.id.activity_profile_tvName;
        public static final int activity_profile_tvSiteName = R.id.activity_profile_tvSiteName;
        public static final int activity_profile_tvUserCode = R.id.activity_profile_tvUserCode;
        public static final int activity_profile_tvUserName = R.id.activity_profile_tvUserName;
        public static final int avatar = R.id.avatar;
        public static final int checkBox = R.id.checkBox;
        public static final int desc = R.id.desc;
        public static final int description = R.id.description;
        public static final int ivImage = R.id.ivImage;
        public static final int ivLocation = R.id.ivLocation;
        public static final int mixListPanel = R.id.mixListPanel;
        public static final int mixPanel = R.id.mixPanel;
        public static final int msgContent = R.id.msgContent;
        public static final int name = R.id.name;
        public static final int pBImage = R.id.pBImage;
        public static final int sendError = R.id.sendError;
        public static final int sending = R.id.sending;
        public static final int snippet = R.id.snippet;
        public static final int systemMessage = R.id.systemMessage;
        public static final int title = R.id.title;
        public static final int tvName = R.id.tvName;
        public static final int tvText = R.id.tvText;
        public static final int tvTime = R.id.tvTime;
        public static final int tvTitle = R.id.tvTitle;
    }

    public static final class Drawable {
        public static final int chat_default_group_avatar = R.drawable.chat_default_group_avatar;
        public static final int chat_default_user_portrait_corner = R.drawable.chat_default_user_portrait_corner;
        public static final int chat_link_default_image = R.drawable.chat_link_default_image;
        public static final int chat_msg_tip = R.drawable.chat_msg_tip;
        public static final int chat_my_message_bkgnd = R.drawable.chat_my_message_bkgnd;
        public static final int chat_other_message_bkgnd = R.drawable.chat_other_message_bkgnd;
        public static final int discovery_searchbar_background = R.drawable.discovery_searchbar_background;
    }

    public static final class Color {
        public static final int black = R.color.black;
        public static final int white = R.color.white;
    }

    public static final class string {
        public static final int app_name = R.string.app_name;
    }

    public static final class style {
        public static final int DiscoveryAppTheme = R.style.DiscoveryAppTheme;
    }
}
