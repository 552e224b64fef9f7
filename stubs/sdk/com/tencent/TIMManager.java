// Stand-in for the Tencent IM SDK (old top-level com.tencent API), which the registry does not serve.
// The real SDK talks to Tencent's chat servers. This one keeps the service in this process: the users
// who have logged in, each user's conversations and their messages. Login succeeds for any user id
// with a non-empty sig; nothing goes over the network.
package com.tencent;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAM = 6017;
    static final int ERR_INVALID_SIG = 70001;

    private static final TIMManager instance = new TIMManager();

    private static final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private static final Map<String, List<TIMConversation>> conversations = new HashMap<>();
    private static long lastMessageId;

    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMOfflinePushListener offlinePushListener;
    private TIMLogLevel logLevel = TIMLogLevel.INFO;
    private Context context;
    private String loginUser;

    public static TIMManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setLogLevel(TIMLogLevel level) {
        // Stored only; nothing here reads it, while the real SDK filters its log output by this
        // level.
        this.logLevel = level;
    }

    /**
     * Does nothing here; the real SDK turns off its usage reporting.
     */
    public void disableAutoReport() {
    }

    /**
     * Does nothing here; the real SDK turns off its crash reporting.
     */
    public void disableCrashReport() {
    }

    public void addMessageListener(TIMMessageListener listener) {
        synchronized (messageListeners) {
            if (!messageListeners.contains(listener)) {
                messageListeners.add(listener);
            }
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        synchronized (messageListeners) {
            messageListeners.remove(listener);
        }
    }

    public void setOfflinePushListener(TIMOfflinePushListener listener) {
        // Stored only; this stub never calls it, while the real SDK passes it offline push
        // notifications.
        this.offlinePushListener = listener;
    }

    public void login(int sdkAppId, TIMUser user, String userSig, TIMCallBack callBack) {
        // sdkAppId is ignored here; the real SDK checks the sig against that app.
        String id = user == null ? null : user.getIdentifier();
        if (id == null || id.isEmpty()) {
            callBack.onError(ERR_INVALID_PARAM, "identifier is empty");
            return;
        }
        if (userSig == null || userSig.isEmpty()) {
            callBack.onError(ERR_INVALID_SIG, "userSig is empty");
            return;
        }
        synchronized (TIMManager.class) {
            profileOf(id);
            loginUser = id;
        }
        callBack.onSuccess();
    }

    public void logout(TIMCallBack callBack) {
        if (loginUser == null) {
            callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        loginUser = null;
        callBack.onSuccess();
    }

    String getLoginUser() {
        return loginUser;
    }

    /**
     * The logged-in user's conversation with peer, made on first use. Without a login it is an
     * empty conversation that cannot send.
     */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        if (loginUser == null) {
            return new TIMConversation("", type, peer);
        }
        return conversationOf(loginUser, type, peer);
    }

    public long getConversationCount() {
        return loginUser == null ? 0 : conversationsOf(loginUser).size();
    }

    public TIMConversation getConversationByIndex(long index) {
        if (loginUser == null) {
            return null;
        }
        List<TIMConversation> list = conversationsOf(loginUser);
        return index >= 0 && index < list.size() ? list.get((int) index) : null;
    }

    /**
     * Puts a copy of a sent message in each receiver's conversation and hands it to the listeners
     * when that receiver is the one logged in here.
     */
    void deliver(TIMConversation from, TIMMessage msg) {
        List<String> receivers = new ArrayList<>();
        synchronized (TIMManager.class) {
            if (from.getType() == TIMConversationType.C2C) {
                if (!from.getPeer().equals(from.owner)) {
                    receivers.add(from.getPeer());
                }
            } else if (from.getType() == TIMConversationType.Group) {
                for (Map.Entry<String, List<TIMConversation>> entry : conversations.entrySet()) {
                    if (entry.getKey().equals(from.owner)) {
                        continue;
                    }
                    for (TIMConversation c : entry.getValue()) {
                        if (c.getType() == TIMConversationType.Group && c.getPeer().equals(from.getPeer())) {
                            receivers.add(entry.getKey());
                        }
                    }
                }
            }
        }
        for (String receiver : receivers) {
            String peer = from.getType() == TIMConversationType.C2C ? from.owner : from.getPeer();
            TIMConversation target = conversationOf(receiver, from.getType(), peer);
            TIMMessage copy = msg.copyFor(target);
            synchronized (TIMManager.class) {
                target.messages.add(copy);
            }
            if (receiver.equals(loginUser)) {
                List<TIMMessageListener> listeners;
                synchronized (messageListeners) {
                    listeners = new ArrayList<>(messageListeners);
                }
                for (TIMMessageListener listener : listeners) {
                    listener.onNewMessages(Collections.singletonList(copy));
                }
            }
        }
    }

    static synchronized TIMUserProfile profileOf(String id) {
        TIMUserProfile profile = profiles.get(id);
        if (profile == null) {
            profile = new TIMUserProfile(id);
            profiles.put(id, profile);
        }
        return profile;
    }

    static synchronized TIMUserProfile knownProfile(String id) {
        return profiles.get(id);
    }

    static synchronized long nextMessageId() {
        return ++lastMessageId;
    }

    private static synchronized List<TIMConversation> conversationsOf(String owner) {
        List<TIMConversation> list = conversations.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(owner, list);
        }
        return list;
    }

    private static synchronized TIMConversation conversationOf(String owner, TIMConversationType type, String peer) {
        List<TIMConversation> list = conversationsOf(owner);
        for (TIMConversation c : list) {
            if (c.getType() == type && c.getPeer().equals(peer)) {
                return c;
            }
        }
        TIMConversation c = new TIMConversation(owner, type, peer);
        list.add(c);
        return c;
    }
}
