// Stand-in for the Tencent IM SDK (old top-level com.tencent API), which the registry does not serve.
// Friendships come from adding friends, which nothing here calls, so every user's friend list is empty.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipProxy {
    private static final TIMFriendshipProxy instance = new TIMFriendshipProxy();

    public static TIMFriendshipProxy getInstance() {
        return instance;
    }

    /**
     * Friend groups of the logged-in user, only those named unless names is null.
     */
    public List<TIMFriendGroup> getFriendsByGroups(List<String> groupNames) {
        return new ArrayList<>();
    }
}
