// Stand-in for the Tencent IM SDK (old top-level com.tencent API), which the registry does not serve.
// The groups are those TIMGroupManager keeps; a user sees the ones they are a member of.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupAssistant {
    private static final TIMGroupAssistant instance = new TIMGroupAssistant();

    public static TIMGroupAssistant getInstance() {
        return instance;
    }

    /**
     * Cached groups of the logged-in user, only those with the given ids unless ids is null.
     */
    public List<TIMGroupCacheInfo> getGroups(List<String> groupIds) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null) {
            return new ArrayList<>();
        }
        return TIMGroupManager.groupsOf(self, groupIds);
    }
}
