/*
 * Singleton cache of the user's groups, sorted into three type lists: Public, Private and
 * ChatRoom. Groups of any other type are skipped. It is loaded from TIMGroupAssistant at creation.
 * It then follows GroupEvent for add, update, delete and refresh changes, and does a full reload
 * on any ConversationEvent notification. Each applied change notifies its own observers with no
 * argument. Lookups scan all three lists. clear2 removes the type keys, unsubscribes from both
 * events and drops the singleton.
 */
package com.ixvoro.android.discovery.model;

import com.ixvoro.android.discovery.event.ConversationEvent;
import com.ixvoro.android.discovery.event.GroupEvent;
import com.tencent.TIMGroupAssistant;
import com.tencent.TIMGroupCacheInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class GroupListManager extends Observable implements Observer {

    /**
     * Only the three keys put in the constructor exist, and reload and updateGroup skip a group
     * whose type has no key.
     */
    private Map<String, List<GroupInfo>> groupsByType = new HashMap<>();
    /**
     * Not volatile; all creation goes through the synchronized getInstance.
     */
    private static GroupListManager instance;

    private GroupListManager() {
        groupsByType.put("Public", new ArrayList<GroupInfo>());
        groupsByType.put("Private", new ArrayList<GroupInfo>());
        groupsByType.put("ChatRoom", new ArrayList<GroupInfo>());
        GroupEvent.getInstance().addObserver(this);
        ConversationEvent.getInstance().addObserver(this);
        reload();
    }

    public static synchronized GroupListManager getInstance() {
        if (instance == null) {
            instance = new GroupListManager();
        }
        return instance;
    }

    private void reload() {
        // Empties each list but keeps the three keys, so the set of accepted types survives a
        // reload.
        for (Map.Entry<String, List<GroupInfo>> entry : groupsByType.entrySet()) {
            entry.getValue().clear();
        }
        List<TIMGroupCacheInfo> groups = TIMGroupAssistant.getInstance().getGroups(null);
        // A null group list leaves every list empty and sends no notification.
        if (groups == null) {
            return;
        }
        for (TIMGroupCacheInfo groupInfo : groups) {
            // A group whose type is not one of the three keys gets a null list here and is not
            // cached.
            String groupType = groupInfo.getGroupInfo().getGroupType();
            List<GroupInfo> list = groupsByType.get(groupType);
            if (list == null) {
                continue;
            }
            list.add(new GroupInfo(groupInfo));
        }
        this.setChanged();
        notifyObservers();
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof GroupEvent) {
            if (data instanceof GroupEvent.GroupChange) {
                GroupEvent.GroupChange change = (GroupEvent.GroupChange) data;
                switch (change.type) {
                    // change.data holds a group id String for DEL and a TIMGroupCacheInfo for ADD
                    // and UPDATE; any other object type fails the cast.
                    case DEL:
                        removeGroup((String) change.data);
                        break;
                    case ADD:
                    case UPDATE:
                        updateGroup((TIMGroupCacheInfo) change.data);
                        break;
                    case REFRESH:
                        reload();
                        break;
                }
            }
        } else if (observable instanceof ConversationEvent) { // 会话变化时重新加载
            // The notification argument is not checked; every conversation change rebuilds all
            // three lists.
            reload();
        }
    }

    private void updateGroup(TIMGroupCacheInfo gcInfo) {
        // After clear2 has removed all keys, every update is ignored here.
        if (groupsByType == null || groupsByType.get(gcInfo.getGroupInfo().getGroupType()) == null) {
            return;
        }
        for (GroupInfo group : groupsByType.get(gcInfo.getGroupInfo().getGroupType())) {
            // ADD and UPDATE both act as an upsert: a group with a matching id is updated in
            // place, and otherwise a new entry is appended.
            if (group.getId().equals(gcInfo.getGroupInfo().getGroupId())) {
                group.update(gcInfo);
                this.setChanged();
                notifyObservers();
                return;
            }
        }
        groupsByType.get(gcInfo.getGroupInfo().getGroupType()).add(new GroupInfo(gcInfo));
        this.setChanged();
        notifyObservers();
    }

    private void removeGroup(String groupID) {
        for (Map.Entry<String, List<GroupInfo>> entry : groupsByType.entrySet()) {
            // Removing through the iterator avoids ConcurrentModificationException; the method
            // returns after the first match, so only one entry is removed.
            Iterator<GroupInfo> ite = entry.getValue().iterator();
            while (ite.hasNext()) {
                GroupInfo groupInfo = ite.next();
                if (groupInfo.getId().equals(groupID)) {
                    ite.remove();
                    this.setChanged();
                    notifyObservers();
                    return;
                }
            }
        }
    }

    public boolean containsGroup(String groupID) {
        for (Map.Entry<String, List<GroupInfo>> entry : groupsByType.entrySet()) {
            for (GroupInfo groupInfo : entry.getValue()) {
                if (groupInfo.getId().equals(groupID)) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<GroupInfo> getAllGroups() {
        List<GroupInfo> allGroups = new ArrayList<>();
        for (Map.Entry<String, List<GroupInfo>> entry : groupsByType.entrySet()) {
            if (entry.getValue() == null || entry.getValue().isEmpty()) {
                continue;
            }
            allGroups.addAll(entry.getValue());
        }
        return allGroups;
    }

    /**
     * Falls back to the id itself when no group matches, so callers always get a non-null label
     * for a non-null id.
     */
    public String getGroupName(String id) {
        for (Map.Entry<String, List<GroupInfo>> entry : groupsByType.entrySet()) {
            for (GroupInfo groupInfo : entry.getValue()) {
                if (groupInfo.getId().equals(id)) {
                    return groupInfo.getName();
                }
            }
        }
        return id;
    }

    public GroupInfo getGroup(String id) {
        for (Map.Entry<String, List<GroupInfo>> entry : groupsByType.entrySet()) {
            for (GroupInfo groupInfo : entry.getValue()) {
                if (groupInfo.getId().equals(id)) {
                    return groupInfo;
                }
            }
        }
        return null;
    }

    /**
     * 清空群组数据并重置单例
     */
    public void clear2() {
        if (instance == null) {
            return;
        }
        // Removes the type keys themselves, not just their contents, and drops both observers.
        groupsByType.clear();
        GroupEvent.getInstance().deleteObserver(this);
        ConversationEvent.getInstance().deleteObserver(this);
        instance = null;
    }
}
