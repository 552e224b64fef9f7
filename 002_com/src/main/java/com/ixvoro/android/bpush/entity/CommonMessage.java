/*
 * Models a received push message shared by the notification and custom subtypes, and turns a raw
 * extras map into typed fields. setExtra is the entry point: it pulls the reserved BEST_EXTRA
 * entry out of the map, parses it into bestCustomData and copies its msgId into messageId, then
 * keeps the remaining entries as strings. The is/to helpers let callers branch on the concrete
 * subtype without casting.
 */
package com.ixvoro.android.bpush.entity;

import android.text.TextUtils;

import com.ixvoro.android.bpush.util.GsonUtils;

import java.util.HashMap;
import java.util.Map;

public class CommonMessage {
    public static final String BEST_EXTRA = "best.notification.extra";

    public static final String MESSAGE_TYPE_NOTIFICATION = "notification";
    public static final String MESSAGE_TYPE_CUSTOM = "custom";

    public String type;
    public String messageId;
    public String platformMsgId;
    public long timestamp;
    public BestCustomData bestCustomData;
    public Map<String, String> extra;

    /**
     * Runs inside each subclass constructor, where this already has the subclass type, so a
     * NotificationMessage gets type "notification" and a CustomMessage "custom"; a plain
     * CommonMessage keeps type null.
     */
    public CommonMessage() {
        if (this instanceof NotificationMessage) {
            type = MESSAGE_TYPE_NOTIFICATION;
        }
        if (this instanceof CustomMessage) {
            type = MESSAGE_TYPE_CUSTOM;
        }
    }

    public boolean isNotification() {
        return this instanceof NotificationMessage;
    }

    public boolean isCustom() {
        return this instanceof CustomMessage;
    }

    public NotificationMessage toNotificationMessage() {
        if (this instanceof NotificationMessage) {
            return ((NotificationMessage) this);
        } else {
            return null;
        }
    }

    public CustomMessage toCustomMessage() {
        if (this instanceof CustomMessage) {
            return ((CustomMessage) this);
        } else {
            return null;
        }
    }

    /**
     * A String is taken as JSON as it stands; any other object is first serialized, then reparsed
     * into BestCustomData. messageId is only overwritten when parsing yields an object.
     */
    private void setBestCustomData(Object obj) {
        String json;
        if (obj instanceof String) {
            json = (String) obj;
        } else {
            json = GsonUtils.toJson(obj);
        }
        if (!TextUtils.isEmpty(json)) {
            bestCustomData = GsonUtils.fromJson(json, BestCustomData.class);
        }
        if (bestCustomData != null) {
            messageId = bestCustomData.msgId;
        }
    }

    /**
     * Removes BEST_EXTRA from the caller's own map before copying, so extra never holds it; other
     * values go through String.valueOf, so 5 becomes "5" and a null value becomes "null".
     */
    void setExtra(Map<String, Object> map) {
        if (map != null) {
            if (map.containsKey(BEST_EXTRA)) {
                Object bestExtraObj = map.remove(BEST_EXTRA);
                if (bestExtraObj != null) {
                    setBestCustomData(bestExtraObj);
                }
            }
            extra = new HashMap<>();
            for (String key : map.keySet()) {
                extra.put(key, String.valueOf(map.get(key)));
            }
        }
    }

    @Override
    public String toString() {
        return "CommonMessage{" +
                "type='" + type + '\'' +
                ", messageId='" + messageId + '\'' +
                ", platformMsgId='" + platformMsgId + '\'' +
                ", timestamp=" + timestamp +
                ", bestCustomData=" + bestCustomData +
                ", extra=" + extra +
                '}';
    }
}
