/*
 * Holds the list of message templates that the server returns.
 */
package com.ixvoro.android.laiqu.model.response.template;

import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;

import java.util.List;

public class TemplateListResponse {
    public List<MessageTemplate> templateList;
}
