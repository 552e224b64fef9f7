// Stand-in for the Tencent IM SDK (old top-level com.tencent API), which the registry does not serve.
// Friendships the service keeps in this process: TIMFriendshipManager.addFriend makes two users
// friends of each other, in one unnamed friend group.
package com.tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMFriendshipProxy {
    private static final TIMFriendshipProxy instance = new TIMFriendshipProxy();

    private static final String DEFAULT_GROUP = "";
    private static final Map<String, Set<String>> friends = new HashMap<>();

    public static TIMFriendshipProxy getInstance() {
        return instance;
    }

    /**
     * Friend groups of the logged-in user, only those named unless names is null.
     */
    public List<TIMFriendGroup> getFriendsByGroups(List<String> groupNames) {
        List<TIMFriendGroup> result = new ArrayList<>();
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null || (groupNames != null && !groupNames.contains(DEFAULT_GROUP))) {
            return result;
        }
        List<TIMUserProfile> profiles = new ArrayList<>();
        synchronized (TIMFriendshipProxy.class) {
            Set<String> ids = friends.get(self);
            if (ids != null) {
                for (String id : ids) {
                    profiles.add(TIMManager.knownProfile(id));
                }
            }
        }
        if (!profiles.isEmpty()) {
            result.add(new TIMFriendGroup(DEFAULT_GROUP, profiles));
        }
        return result;
    }

    static synchronized void addFriends(String a, String b) {
        friendsOf(a).add(b);
        friendsOf(b).add(a);
    }

    private static Set<String> friendsOf(String user) {
        Set<String> set = friends.get(user);
        if (set == null) {
            set = new LinkedHashSet<>();
            friends.put(user, set);
        }
        return set;
    }
}
