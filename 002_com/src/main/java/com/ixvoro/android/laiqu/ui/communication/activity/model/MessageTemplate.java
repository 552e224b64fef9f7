/*
 * A serializable SMS or cloud-call template record. It defines no equals, so the lists in
 * MessageTypeTemplateFragment compare these by object identity.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.model;

import java.io.Serializable;

/**
 * 短信/云呼模板
 */
public class MessageTemplate implements Serializable {
    public long templateId;
    public String name;
    //模板内容，录音模板为录音地址
    public String message;
    //默认模板为null
    public String userId;
    public int status;
    public boolean enable;
    /**
     * When this is true, the template fragment labels it "-录音" and does not show message as text.
     */
    public boolean isRecord;
    //录音时长
    public int duration;
    public int exist;
    public boolean isDefaultTransferTemplate;
    public boolean isDefaultStorageTemplate;
    public boolean isDefaultReminderTemplate;

    public String getMessage() {
        return message;
    }
}
