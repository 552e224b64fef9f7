// Stand-in for the Tencent IM SDK (old top-level com.tencent API), which the registry does not serve.
// One user's side of a conversation with a peer (a user for C2C, a group id for Group), kept in memory.
package com.tencent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {
    final String owner;
    private final TIMConversationType type;
    private final String peer;
    /**
     * Oldest first.
     */
    final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public long getUnreadMessageNum() {
        long count = 0;
        for (TIMMessage message : messages) {
            if (!message.read) {
                count++;
            }
        }
        return count;
    }

    public void setReadMessage() {
        for (TIMMessage message : messages) {
            message.read = true;
        }
    }

    /**
     * Up to count stored messages, newest first, starting after lastMsg (or at the newest when
     * lastMsg is null).
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        // Reads only the messages stored in this process; the real SDK also fetches older ones
        // from the server.
        List<TIMMessage> newestFirst = new ArrayList<>(messages);
        Collections.reverse(newestFirst);
        int start = 0;
        if (lastMsg != null) {
            int idx = newestFirst.indexOf(lastMsg);
            if (idx < 0) {
                callBack.onError(TIMManager.ERR_INVALID_PARAM, "message not in this conversation");
                return;
            }
            start = idx + 1;
        }
        int end = Math.min(newestFirst.size(), start + Math.max(count, 0));
        callBack.onSuccess(new ArrayList<>(newestFirst.subList(Math.min(start, end), end)));
    }

    /**
     * Stores the message here and, as a copy, in the receivers' conversations, then hands the copy
     * to the message listeners of a receiver who is logged in.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        // Answers through the callback before returning, on the caller's thread; the real SDK
        // answers later, once the server has replied.
        TIMManager manager = TIMManager.getInstance();
        msg.conversation = this;
        if (!owner.equals(manager.getLoginUser())) {
            msg.status = TIMMessageStatus.SendFail;
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (msg.getElementCount() == 0) {
            msg.status = TIMMessageStatus.SendFail;
            callBack.onError(TIMManager.ERR_INVALID_PARAM, "message has no element");
            return;
        }
        msg.sender = owner;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.uniqueId = TIMManager.nextMessageId();
        msg.read = true;
        msg.status = TIMMessageStatus.SendSucc;
        if (!messages.contains(msg)) {
            messages.add(msg);
        }
        manager.deliver(this, msg);
        callBack.onSuccess(msg);
    }
}
