/*
 * Immutable event pairing a MessageTemplate with a boolean flag; both fields are final and set
 * only by the constructor, so receivers cannot reassign them.
 */
package com.ixvoro.android.laiqu.common.event;

import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;

/**
 * A message template changed: data is the template, action what happened to it.
 */
public class TemplateUpdateEvent {
    public final MessageTemplate data;
    public final boolean action;

    public TemplateUpdateEvent(MessageTemplate data, boolean action) {
        this.data = data;
        this.action = action;
    }
}
