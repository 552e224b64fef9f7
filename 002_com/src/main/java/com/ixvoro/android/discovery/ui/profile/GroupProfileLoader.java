package com.ixvoro.android.discovery.ui.profile;

import android.util.Log;

import com.tencent.TIMGroupAssistant;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the details of groups: a member's groups come from the SDK's local group cache, other
 * groups' public details from the server. The callback hears only of a successful load.
 */
public class GroupProfileLoader {

    private final GroupDetailCallback callback;
    private final List<String> groupIds;
    private final boolean isMember;

    public GroupProfileLoader(GroupDetailCallback callback, List<String> groupIds, boolean isMember) {
        this.callback = callback;
        this.groupIds = groupIds;
        this.isMember = isMember;
    }

    public void load() {
        if (isMember) {
            List<TIMGroupDetailInfo> details = new ArrayList<>();
            for (TIMGroupCacheInfo info : TIMGroupAssistant.getInstance().getGroups(groupIds)) {
                details.add(info.getGroupInfo());
            }
            if (details.size() == groupIds.size()) {
                callback.onGroupDetailLoaded(details);
                return;
            }
        }
        TIMGroupManager.getInstance().getGroupPublicInfo(groupIds, new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("GroupProfileLoader", "getGroupPublicInfo failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfo> details) {
                callback.onGroupDetailLoaded(details);
            }
        });
    }
}
