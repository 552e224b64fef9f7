/*
 * Keeps one shared listener registered with TIMManager and rebroadcasts incoming IM messages to
 * java.util.Observable observers, passing the raw TIMMessage as the argument. The first
 * getInstance call creates the object, and the constructor registers it with TIMManager.
 * onNewMessages sorts each incoming message through MessageFactory. It removes
 * system-conversation, unparseable, SystemMessage and BackgroundMessage messages from local
 * storage, and notifies observers for chat and background messages. It then tells SessionManager's
 * connect listener whether any message was counted. resetInstance unregisters and clears the
 * field, so the next getInstance registers a new listener.
 */
package com.ixvoro.android.discovery.event;

import com.ixvoro.android.discovery.core.ConnectListener;
import com.ixvoro.android.discovery.core.SessionManager;
import com.ixvoro.android.discovery.model.BackgroundMessage;
import com.ixvoro.android.discovery.model.ChatMessage;
import com.ixvoro.android.discovery.model.MessageFactory;
import com.ixvoro.android.discovery.model.SystemMessage;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * 新消息事件通知
 */
public class MessageEvent extends Observable implements TIMMessageListener {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile MessageEvent instance;

    private MessageEvent() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    /**
     * 新消息回调
     *
     * @param list 新消息列表
     * @return 始终返回 false
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        // Read once before the loop; it may be null, in which case no change is reported.
        ConnectListener connectListener = SessionManager.getInstance().getConnectListener();
        // Worked example: a system-conversation message followed by an unread chat message gives a
        // count of 1, so onChange(false) is called.
        int processMsgCount = 0;
        for (TIMMessage timMessage : list) {
            TIMConversation conversation = timMessage.getConversation();
            if (conversation != null && conversation.getType() == TIMConversationType.System) { // 系统会话消息直接移除
                timMessage.remove();
                processMsgCount++;
                continue;
            }
            // A null result means the factory could not turn the message into a known type; that
            // case falls to the removal branch below.
            ChatMessage msg = MessageFactory.createMessage(timMessage);
            if (msg != null && !(msg instanceof SystemMessage)) {
                // Background messages are deleted locally but still passed to observers, and
                // always count as processed whatever their read state.
                if (msg instanceof BackgroundMessage) {
                    timMessage.remove();
                    processMsgCount++;
                    setChanged();
                    notifyObservers(timMessage);
                    continue;
                }
                setChanged();
                notifyObservers(timMessage);

                // Only read chat messages reach the count increment below.
                if (!timMessage.isRead()) { // 未读消息不计入处理数量
                    continue;
                }
            } else {
                timMessage.remove();    // 无法解析的消息或系统消息，直接移除
            }
            processMsgCount++;
        }

        if (connectListener != null) {
            // 没有处理任何消息时传 true
            connectListener.onChange(processMsgCount == 0);
        }
        return false;
    }

    /**
     * Lets other code push a single message through the same observer path; setChanged is required
     * because Observable.notifyObservers does nothing unless the changed flag is set.
     */
    public void notifyMessage(TIMMessage timMessage) {
        setChanged();
        notifyObservers(timMessage);
    }

    public void resetInstance() {
        // Unregisters the listener that the constructor registered with TIMManager, then clears
        // the field.
        TIMManager.getInstance().removeMessageListener(this);
        instance = null;
    }
}
