/*
 * Turns a map from message type to template, together with the user's selection, into the template
 * entries of an inbound request.
 */
package com.ixvoro.android.laiqu.util;

import com.ixvoro.android.laiqu.model.request.InBoundReqModel;
import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns chosen message templates into the templates of a request.
 */
public class TemplateUtil {

    /**
     * One entry per message type whose template is among the selected ones, in the order of
     * templates: its message type, the template's id, and "SYSTEM" for a default template (no
     * userId) or "LAIQU" for the user's own.
     */
    public static List<InBoundReqModel.StoreGoodsTemplate> buildTemplates(Map<String, MessageTemplate> templates, List<MessageTemplate> selected) {
        List<InBoundReqModel.StoreGoodsTemplate> result = new ArrayList<>();
        // If one template is mapped under two message types, it yields one entry for each.
        for (Map.Entry<String, MessageTemplate> entry : templates.entrySet()) {
            MessageTemplate template = entry.getValue();
            // A null selection gives an empty list. contains compares with equals, so a template
            // counts only if it equals one in the selection.
            if (selected == null || !selected.contains(template)) {
                continue;
            }
            InBoundReqModel.StoreGoodsTemplate item = new InBoundReqModel.StoreGoodsTemplate();
            item.messageType = entry.getKey();
            item.templateType = template.userId == null ? "SYSTEM" : "LAIQU";
            item.smsId = template.templateId;
            result.add(item);
        }
        return result;
    }
}
