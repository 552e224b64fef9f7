// Stand-in for the Tencent IM SDK (old top-level com.tencent API), which the registry does not serve.
// A message as one side's conversation holds it; the other side's conversation gets its own copy.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements;
    TIMConversation conversation;
    String sender;
    long timestamp;
    long uniqueId;
    boolean read = true;
    TIMMessageStatus status = TIMMessageStatus.Sending;

    public TIMMessage() {
        this.elements = new ArrayList<>();
    }

    private TIMMessage(List<TIMElem> elements) {
        this.elements = elements;
    }

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i < elements.size() ? elements.get(i) : null;
    }

    public long getElementCount() {
        return elements.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    /**
     * True when the logged-in user sent it.
     */
    public boolean isSelf() {
        return sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public TIMUserProfile getSenderProfile() {
        return sender == null ? null : TIMManager.knownProfile(sender);
    }

    /**
     * The sender's member info in a group conversation; null in other conversations.
     */
    public TIMGroupMemberInfo getSenderGroupMemberProfile() {
        if (sender == null || conversation == null || conversation.getType() != TIMConversationType.Group) {
            return null;
        }
        return new TIMGroupMemberInfo(sender);
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Deletes the message from its conversation; false when it is in none.
     */
    public boolean remove() {
        if (conversation == null) {
            return false;
        }
        boolean removed = conversation.messages.remove(this);
        if (removed) {
            status = TIMMessageStatus.HasDeleted;
        }
        return removed;
    }

    /**
     * Server time of the message, in seconds.
     */
    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    TIMMessage copyFor(TIMConversation target) {
        TIMMessage copy = new TIMMessage(elements);
        copy.conversation = target;
        copy.sender = sender;
        copy.timestamp = timestamp;
        copy.uniqueId = uniqueId;
        copy.status = status;
        copy.read = false;
        return copy;
    }
}
