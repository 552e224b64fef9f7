/*
 * Loads group details for a list of ids and hands them to a GroupDetailCallback. For a member, the
 * SDK's local group cache is tried first and used only when it holds every requested group.
 * Otherwise, and for non-members, the public details are fetched from the server. Both paths
 * deliver through a post to a main-thread Handler.
 */
package com.ixvoro.android.discovery.ui.profile;

import android.os.Handler;
import android.os.Looper;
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
 * groups' public details from the server. The callback hears only of a successful load, on the
 * main thread after load() has returned (the screen finds its views after starting the load).
 */
public class GroupProfileLoader {

    private final GroupDetailCallback callback;
    private final List<String> groupIds;
    private final boolean isMember;
    private final Handler handler = new Handler(Looper.getMainLooper());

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
            // A partial cache hit, such as two of three groups, is discarded, and all three are
            // fetched from the server.
            if (details.size() == groupIds.size()) {
                deliver(details);
                return;
            }
        }
        TIMGroupManager.getInstance().getGroupPublicInfo(groupIds, new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
            @Override
            public void onError(int code, String desc) {
                // Failure is only logged; the callback is never told, so a waiting screen keeps
                // its current state.
                Log.e("GroupProfileLoader", "getGroupPublicInfo failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfo> details) {
                deliver(details);
            }
        });
    }

    private void deliver(final List<TIMGroupDetailInfo> details) {
        // Posting, even for a cache hit already on the main thread, makes the callback run after
        // load() returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onGroupDetailLoaded(details);
            }
        });
    }
}
