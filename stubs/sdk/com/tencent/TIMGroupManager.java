// Stand-in for the Tencent IM SDK (old top-level com.tencent API), which the registry does not serve.
// The groups the service keeps in this process: each with its type, name, face and members (the
// creator first). A group is made by createGroup; the app reads groups and their members from here.
package com.tencent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMGroupManager {
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final TIMGroupManager instance = new TIMGroupManager();

    private static final Map<String, Group> groups = new LinkedHashMap<>();
    private static long lastGroupId;

    static class Group {
        final String id;
        final String type;
        final String name;
        final List<String> members = new ArrayList<>();

        Group(String id, String type, String name) {
            this.id = id;
            this.type = type;
            this.name = name;
        }

        TIMGroupDetailInfo detail() {
            // The face URL is always empty here; the real group detail carries the face set for
            // the group.
            return new TIMGroupDetailInfo(id, name, type, "", members.size());
        }
    }

    public static TIMGroupManager getInstance() {
        return instance;
    }

    /**
     * Makes a group of the given type ("Public", "Private", "ChatRoom") with the logged-in user and
     * the given known users as members; answers the new group's id.
     */
    public void createGroup(String type, List<String> members, String name, TIMValueCallBack<String> callBack) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null) {
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (type == null || type.isEmpty() || name == null || name.isEmpty()) {
            callBack.onError(TIMManager.ERR_INVALID_PARAM, "group type and name are required");
            return;
        }
        Group group;
        synchronized (TIMGroupManager.class) {
            group = new Group("@TGS#" + (++lastGroupId), type, name);
            group.members.add(self);
            if (members != null) {
                for (String member : members) {
                    if (TIMManager.knownProfile(member) != null && !group.members.contains(member)) {
                        group.members.add(member);
                    }
                }
            }
            groups.put(group.id, group);
        }
        callBack.onSuccess(group.id);
    }

    /**
     * Public details of the groups with these ids; fails when one of them does not exist.
     */
    public void getGroupPublicInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> callBack) {
        if (TIMManager.getInstance().getLoginUser() == null) {
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMGroupDetailInfo> result = new ArrayList<>();
        synchronized (TIMGroupManager.class) {
            for (String id : groupIds) {
                Group group = groups.get(id);
                if (group == null) {
                    callBack.onError(ERR_GROUP_NOT_FOUND, "group not found: " + id);
                    return;
                }
                result.add(group.detail());
            }
        }
        callBack.onSuccess(result);
    }

    /**
     * The members of a group, in the order they joined; only a member may read them. All members
     * come in one page, so the role filter, the info flags and the page sequence change nothing.
     */
    public void getGroupMembersV2(String groupId, long flags, List<String> roleFilter, long nextSeq,
                                  TIMValueCallBack<TIMGroupMemberSuccV2> callBack) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null) {
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMGroupMemberInfo> members = new ArrayList<>();
        synchronized (TIMGroupManager.class) {
            Group group = groups.get(groupId);
            if (group == null) {
                callBack.onError(ERR_GROUP_NOT_FOUND, "group not found: " + groupId);
                return;
            }
            if (!group.members.contains(self)) {
                callBack.onError(ERR_NOT_GROUP_MEMBER, "not a member of " + groupId);
                return;
            }
            for (String member : group.members) {
                members.add(new TIMGroupMemberInfo(member));
            }
        }
        callBack.onSuccess(new TIMGroupMemberSuccV2(members));
    }

    /**
     * The groups the user is a member of, only those with the given ids unless ids is null.
     */
    static synchronized List<TIMGroupCacheInfo> groupsOf(String user, List<String> groupIds) {
        List<TIMGroupCacheInfo> result = new ArrayList<>();
        for (Group group : groups.values()) {
            if (group.members.contains(user) && (groupIds == null || groupIds.contains(group.id))) {
                result.add(new TIMGroupCacheInfo(group.detail()));
            }
        }
        return result;
    }
}
