/*
 * Resolves a group member's display data from sources in priority order: the group card held here,
 * then the friend list, then the stranger profile cache, and finally the raw account id. Only
 * identifier and nameCard are stored. Everything else is looked up on each call, so results follow
 * whatever those caches hold at that moment.
 */
package com.ixvoro.android.discovery.model;

import android.content.Context;
import android.text.TextUtils;

import com.ixvoro.android.discovery.ui.profile.ProfileActivity;
import com.ixvoro.android.discovery.util.PinyinUtil;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMUserProfile;

/**
 * A group member: account id and group card. Passed between screens as JSON of its fields.
 */
public class GroupMemberProfile {

    private String identifier;
    private String nameCard;

    /**
     * Allows building an instance without an SDK record, as JSON mapping needs. Both fields stay
     * null until set.
     */
    public GroupMemberProfile() {
    }

    public GroupMemberProfile(TIMGroupMemberInfo info) {
        this.identifier = info.getUser();
        this.nameCard = info.getNameCard();
    }

    public String getIdentifier() {
        return identifier;
    }

    private TIMUserProfile findProfile() {
        return StrangerProfileCache.getInstance().getProfile(identifier);
    }

    /**
     * Face of the member from the friend list, else from the stranger cache.
     */
    public String getAvatarUrl() {
        // A friend entry wins even if its url is null. The stranger cache is consulted only for
        // non-friends.
        FriendProfile friend = FriendListManager.getInstance().getFriend(identifier);
        if (friend != null) {
            return friend.getAvatarUrl();
        }
        TIMUserProfile profile = findProfile();
        return profile != null ? profile.getFaceUrl() : null;
    }

    /**
     * Group card first, then the friend or stranger name, then the account id.
     */
    public String getName() {
        if (!TextUtils.isEmpty(nameCard)) {
            return nameCard;
        }
        FriendProfile friend = FriendListManager.getInstance().getFriend(identifier);
        if (friend != null) {
            return friend.getName();
        }
        TIMUserProfile profile = findProfile();
        // An empty stranger nickname is skipped, so a stranger with no nickname shows the account
        // id.
        if (profile != null && !TextUtils.isEmpty(profile.getNickName())) {
            return profile.getNickName();
        }
        return identifier;
    }

    public String getDescription() {
        FriendProfile friend = FriendListManager.getInstance().getFriend(identifier);
        if (friend != null) {
            return friend.getDescription();
        }
        TIMUserProfile profile = findProfile();
        return profile != null ? profile.getSelfSignature() : "";
    }

    public String getSortKey() {
        return PinyinUtil.getPinyin(getName());
    }

    public void onClick(Context context) {
        ProfileActivity.start(context, identifier);
    }

    @Override
    public int hashCode() {
        // The hash depends only on the account id, and a null id gives 0.
        return identifier == null ? 0 : identifier.hashCode();
    }
}
