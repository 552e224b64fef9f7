/*
 * Carries the title and content of a notification-type push and converts them into a system
 * Notification built against the BPush context.
 */
package com.ixvoro.android.bpush.entity;

import android.app.Notification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.ixvoro.android.bpush.BPush;

public class NotificationMessage extends CommonMessage {

    public String title;
    public String content;
    public String custom;
    public boolean sound;
    public boolean lights;
    public boolean vibrate;

    /**
     * Returns null when title is null or empty, so no notification is built for it. The shown time
     * is the message timestamp when positive; with timestamp 0 or below, for example, the current
     * time is used instead.
     */
    public Notification toNotification(String channelId, int smallIcon) {
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BPush.getInstance().getContext(), channelId);
        builder.setSmallIcon(smallIcon);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setWhen(timestamp > 0 ? timestamp : System.currentTimeMillis());
        return builder.build();
    }

    @Override
    public String toString() {
        return "NotificationMessage{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", custom='" + custom + '\'' +
                ", sound=" + sound +
                ", lights=" + lights +
                ", vibrate=" + vibrate +
                ", type='" + type + '\'' +
                ", messageId='" + messageId + '\'' +
                ", platformMsgId='" + platformMsgId + '\'' +
                ", timestamp=" + timestamp +
                ", bestCustomData=" + bestCustomData +
                ", extra=" + extra +
                '}';
    }

}
