/*
 * Holds a message type with the templates the service site can use to send it.
 */
package com.ixvoro.android.laiqu.model.response;

import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;

import java.util.List;

/**
 * 获取服务站可用短信模版 component
 */
public class WaitSendTemplateResModel {
    public String messageType;
    public List<MessageTemplate> templates;
}
