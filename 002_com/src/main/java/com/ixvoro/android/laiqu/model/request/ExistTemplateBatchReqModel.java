/*
 * Batch request wrapping a list of MessageTemplate objects under templates.
 */
package com.ixvoro.android.laiqu.model.request;

import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;

import java.util.List;

public class ExistTemplateBatchReqModel {
    public List<MessageTemplate> templates;
}
