/*
 * Holds a system message tagged "system" and inherits every default from ChatMessage.
 */
package com.ixvoro.android.discovery.model;

import com.tencent.TIMMessage;

/**
 * A custom "menu" message from the system; MessageEvent removes it without showing it.
 */
public class SystemMessage extends ChatMessage {
    public SystemMessage(TIMMessage timMessage) {
        type = "system";
        message = timMessage;
    }
}
