/*
 * Request body wrapping a list of MessageTemplate objects so they are sent together in one
 * request.
 */
package com.ixvoro.android.laiqu.model.request.template;

import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;

import java.util.List;

public class TemplateBatchExistReqModel {
    public List<MessageTemplate> templates;
}
