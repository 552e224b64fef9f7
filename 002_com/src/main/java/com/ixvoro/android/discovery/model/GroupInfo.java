/*
 * Adapts a cached SDK group record to the Contact interface used by the contact list. Every getter
 * reads through the current TIMGroupCacheInfo, so update swaps in fresh data without rebuilding
 * the object. A click opens a group chat keyed by the group id.
 */
package com.ixvoro.android.discovery.model;

import android.content.Context;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.ui.chat.ChatActivity;
import com.ixvoro.android.discovery.util.PinyinUtil;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupCacheInfo;

/**
 * A group the user belongs to, as one entry of the contacts.
 */
public class GroupInfo implements Contact {

    private TIMGroupCacheInfo info;

    public GroupInfo(TIMGroupCacheInfo info) {
        this.info = info;
    }

    public void update(TIMGroupCacheInfo info) {
        // Replaces the record every getter reads from. A null info would make later getters throw.
        this.info = info;
    }

    public String getId() {
        return info.getGroupInfo().getGroupId();
    }

    @Override
    public int getAvatarRes() {
        return R.drawable.chat_default_group_avatar;
    }

    @Override
    public String getAvatarUrl() {
        return info.getGroupInfo().getFaceUrl();
    }

    @Override
    public String getName() {
        return info.getGroupInfo().getGroupName();
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getSortKey() {
        // Sorts by the pinyin of the group name as PinyinUtil returns it.
        return PinyinUtil.getPinyin(getName());
    }

    @Override
    public FriendProfile.UserType getType() {
        return FriendProfile.UserType.群;
    }

    @Override
    public void onClick(Context context) {
        ChatActivity.start(context, getId(), TIMConversationType.Group);
    }
}
