/*
 * Contact entry that wraps a TIMUserProfile. From the profile's custom fields it reads a user
 * type, a stick index, and user code and site name and code. Getters for those values re-run the
 * parse while their field is still empty or null, and getType falls back to 联系人. onClick opens a
 * C2C chat for 发现号 entries and the profile screen for all others. compareTo orders entries by type
 * first, then by pinyin name.
 */
package com.ixvoro.android.discovery.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.ui.chat.ChatActivity;
import com.ixvoro.android.discovery.ui.profile.ProfileActivity;
import com.ixvoro.android.discovery.util.PinyinUtil;
import com.tencent.TIMConversationType;
import com.tencent.TIMUserProfile;

import java.util.Map;

import org.json.JSONObject;

/**
 * 好友信息类
 */

public class FriendProfile implements Contact, Comparable {
    /**
     * Empty defaults are what make the getters below re-parse the custom info.
     */
    String userCode = "";
    String siteName = "";
    String siteCode = "";

    private TIMUserProfile profile;
    UserType type;
    int stickIndex;

    /**
     * Chosen by ordinal from the custom field: "0" gives 发现号, "1" gives 联系人 and "2" gives 群; any
     * other number throws and is caught in the parse, leaving type unchanged.
     */
    public enum UserType {
        发现号, 联系人, 群
    }

    public FriendProfile(TIMUserProfile profile) {
        this.profile = profile;
        parseCustomInfo(profile.getCustomInfo());
    }

    private void parseCustomInfo(final Map<String, byte[]> customInfo) {
        // Any exception stops the parse but keeps fields already set; for example, if "SiteName"
        // is missing, userCode is set but siteName, siteCode and stickIndex keep their old values.
        try {
            if (customInfo != null && !customInfo.isEmpty()) {
                if (customInfo.get("Tag_Profile_Custom_UserType") != null) {
                    String typeStr = new String(customInfo.get("Tag_Profile_Custom_UserType"), "UTF-8");
                    Log.d("FriendProfile:typeStr", typeStr);
                    type = UserType.values()[Integer.parseInt(typeStr)];
                }

                if (customInfo.get("Tag_Profile_Custom_UserInfo") != null) {
                    String jsonStr = new String(customInfo.get("Tag_Profile_Custom_UserInfo"), "UTF-8");
                    Log.d("FriendProfile:userInfo", jsonStr);
                    JSONObject userInfo = new JSONObject(jsonStr);
                    JSONObject profile = userInfo.optJSONObject("Profile");

                    if (profile != null) {
                        userCode = profile.getString("UserCode");
                        siteName = profile.getString("SiteName");
                        siteCode = profile.getString("SiteCode");
                    }

                    // optInt gives 0 when "StickIndex" is absent or not numeric.
                    this.stickIndex = userInfo.optInt("StickIndex");
                    Log.d("Profile:StickIndex", this.stickIndex + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getStickIndex() {
        return stickIndex;
    }

    @Override
    public UserType getType() {
        // While type stays null, every call re-reads and re-parses the custom info.
        if (type == null) {
            parseCustomInfo(profile.getCustomInfo());
        }
        return type == null ? UserType.联系人 : type;
    }

    public String getUserCode() {
        if (TextUtils.isEmpty(userCode)) {
            parseCustomInfo(profile.getCustomInfo());
        }
        return userCode;
    }

    public String getSiteName() {
        if (TextUtils.isEmpty(siteName)) {
            parseCustomInfo(profile.getCustomInfo());
        }
        return siteName;
    }

    public String getSiteCode() {
        if (TextUtils.isEmpty(siteCode)) {
            parseCustomInfo(profile.getCustomInfo());
        }
        return siteCode;
    }

    @Override
    public int getAvatarRes() {
        return R.drawable.chat_default_user_portrait_corner;
    }

    @Override
    public String getAvatarUrl() {
        return profile.getFaceUrl();
    }

    @Override
    public String getName() {
        // An empty nickname falls back to the identifier; getSortKey and the sort order use this
        // same name.
        if (!profile.getNickName().equals("")) {
            return profile.getNickName();
        } else {
            return profile.getIdentifier();
        }
    }

    @Override
    public String getDescription() {
        return profile.getSelfSignature();
    }

    @Override
    public void onClick(Context context) {
        if (getType() == UserType.发现号) {
            ChatActivity.start(context, profile.getIdentifier(), TIMConversationType.C2C);
        } else {
            ProfileActivity.start(context, profile.getIdentifier());
        }
    }

    public String getIdentifier() {
        return profile.getIdentifier();
    }

    @Override
    public String getSortKey() {
        return PinyinUtil.getPinyin(getName());
    }

    @Override
    public int hashCode() {
        return getIdentifier().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int compareTo(Object o) {
        // Within one type, entries order by pinyin key, ignoring case. Otherwise 发现号 comes first,
        // then 群, then 联系人, as ContactActivity lists them.
        if (o instanceof FriendProfile) {
            FriendProfile anotherFriend = (FriendProfile) o;
            if (this.getType() == anotherFriend.getType()) {
                return this.getSortKey().compareToIgnoreCase(anotherFriend.getSortKey());
            } else {
                return this.getType() == UserType.发现号
                        || (this.getType() == UserType.群 && anotherFriend.getType() == UserType.联系人) ? -1 : 1;
            }
        } else {
            // Comparing against anything other than a FriendProfile throws ClassCastException.
            throw new ClassCastException();
        }
    }
}
