// Stand-in for the Tencent IM SDK (old top-level com.tencent API), which the registry does not serve.
// Groups come from creating or joining them, which nothing here calls, so every user's group list is empty.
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
        return new ArrayList<>();
    }
}
