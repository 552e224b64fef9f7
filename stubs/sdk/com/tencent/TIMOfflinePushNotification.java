// Stand-in for the Tencent IM SDK (old top-level com.tencent API), which the registry does not serve.
// Offline pushes come from the vendor's push channel; this in-process service has none, so nothing builds one.
package com.tencent;

public class TIMOfflinePushNotification {
    private String title;
    private String content;
    private String conversationId;
    private String senderNickName;
    private TIMGroupReceiveMessageOpt groupReceiveMsgOpt = TIMGroupReceiveMessageOpt.ReceiveAndNotify;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getSenderNickName() {
        return senderNickName;
    }

    public TIMGroupReceiveMessageOpt getGroupReceiveMsgOpt() {
        return groupReceiveMsgOpt;
    }
}
