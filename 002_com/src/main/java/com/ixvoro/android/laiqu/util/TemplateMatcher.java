package com.ixvoro.android.laiqu.util;

import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;

import java.util.List;

/**
 * Applies a changed message template to a list of templates.
 */
public class TemplateMatcher {

    /**
     * action true puts the template in place of the one with its templateId (or adds it); false
     * removes the one with its templateId. Returns whether the list changed.
     */
    public static boolean refresh(List<MessageTemplate> templates, boolean action, MessageTemplate data) {
        if (templates == null || data == null) {
            return false;
        }
        for (int i = 0; i < templates.size(); i++) {
            MessageTemplate template = templates.get(i);
            if (template != null && template.templateId == data.templateId) {
                if (action) {
                    templates.set(i, data);
                } else {
                    templates.remove(i);
                }
                return true;
            }
        }
        if (action) {
            templates.add(data);
            return true;
        }
        return false;
    }
}
