/*
 * Singleton cache of the user's friends, keyed by friend group name and rebuilt from
 * TIMFriendshipProxy. A rebuild runs when the cache is created and on each listed FriendshipEvent
 * change. After a rebuild completes, it notifies its own observers with no argument. The lookup
 * methods scan every group linearly. clear empties the cache, unsubscribes from FriendshipEvent
 * and drops the singleton, so the next getInstance builds a fresh cache.
 */
package com.ixvoro.android.discovery.model;

import android.util.Log;

import com.ixvoro.android.discovery.event.FriendshipEvent;
import com.tencent.TIMFriendGroup;
import com.tencent.TIMFriendshipProxy;
import com.tencent.TIMUserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 好友列表管理器
 */
public class FriendListManager extends Observable implements Observer {

    /**
     * groupNames keeps the order the SDK returned, while the HashMap has no defined iteration
     * order.
     */
    private List<String> groupNames = new ArrayList<>();
    private Map<String, List<FriendProfile>> friendsByGroup = new HashMap<>();
    private static volatile FriendListManager instance;

    private FriendListManager() {
        FriendshipEvent.getInstance().addObserver(this);
        reload();
    }

    public static synchronized FriendListManager getInstance() {
        if (instance == null) {
            instance = new FriendListManager();
        }
        return instance;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Each of the six listed change types triggers a full reload; any other type is ignored.
        if (o instanceof FriendshipEvent && arg instanceof FriendshipEvent.FriendshipChange) {
            FriendshipEvent.FriendshipChange change = (FriendshipEvent.FriendshipChange) arg;
            Log.d("FriendshipInfo", "get notify type:" + change.type);
            switch (change.type) {
                case ADD_REQ:
                case GROUP_UPDATE:
                case PROFILE_UPDATE:
                case ADD:
                case DEL:
                case REFRESH:
                    reload();
                    break;
            }
        }
    }

    private void reload() {
        // Both collections are cleared before the fetch, so a null result or an exception leaves
        // the cache empty and sends no notification.
        groupNames.clear();
        friendsByGroup.clear();
        try {
            List<TIMFriendGroup> timGroups = TIMFriendshipProxy.getInstance().getFriendsByGroups(null);
            if (timGroups == null) {
                return;
            }
            for (TIMFriendGroup group : timGroups) {
                groupNames.add(group.getGroupName());
                List<FriendProfile> friends = new ArrayList<>();
                for (TIMUserProfile profile : group.getProfiles()) {
                    FriendProfile friendProfile = new FriendProfile(profile);
                    friends.add(friendProfile);
                }
                // A repeated group name replaces the earlier list in the map, while groupNames
                // keeps both entries.
                friendsByGroup.put(group.getGroupName(), friends);
            }
            this.setChanged();
            notifyObservers();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Builds a new list on each call, so changing it does not touch the cache; its order follows
     * HashMap iteration.
     */
    public List<FriendProfile> getAllFriends() {
        List<FriendProfile> allFriends = new ArrayList<>();
        for (Map.Entry<String, List<FriendProfile>> entry : friendsByGroup.entrySet()) {
            List<FriendProfile> list = entry.getValue();
            if (list == null || list.isEmpty()) {
                continue;
            }
            allFriends.addAll(list);
        }
        return allFriends;
    }

    /**
     * identifier must be non-null because equals is called on it; a friend listed in several
     * groups still yields true.
     */
    public boolean isFriend(String identifier) {
        for (Map.Entry<String, List<FriendProfile>> entry : friendsByGroup.entrySet()) {
            for (FriendProfile profile : entry.getValue()) {
                if (identifier.equals(profile.getIdentifier())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first match in map iteration order, or null when no group holds the identifier.
     */
    public FriendProfile getFriend(String identifier) {
        for (Map.Entry<String, List<FriendProfile>> entry : friendsByGroup.entrySet()) {
            for (FriendProfile profile : entry.getValue()) {
                if (identifier.equals(profile.getIdentifier())) {
                    return profile;
                }
            }
        }
        return null;
    }

    /**
     * 清空好友数据并重置单例
     */
    public void clear() {
        // Tests the static field, so after one clear, a second call on the same object returns at
        // once.
        if (instance == null) {
            return;
        }
        // Clears data and the shared instance, and unregisters this object from FriendshipEvent.
        groupNames.clear();
        friendsByGroup.clear();
        FriendshipEvent.getInstance().deleteObserver(this);
        instance = null;
    }
}
