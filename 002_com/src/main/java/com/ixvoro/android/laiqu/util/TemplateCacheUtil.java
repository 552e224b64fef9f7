/*
 * Reads the cached template list from SPConfig2 through JsonUtils, and edits a template list in
 * place by templateId. updateCachedTemplates never writes back, so the cache changes only if the
 * caller saves the list.
 */
package com.ixvoro.android.laiqu.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;

import java.util.List;

/**
 * The message templates cached as JSON in SPConfig2, and applying a changed template to a list of
 * templates.
 */
public class TemplateCacheUtil {

    /**
     * The cached templates, or null when nothing is cached.
     */
    public static List<MessageTemplate> getCachedTemplates() {
        return JsonUtils.fromJson(SPConfig2.getInstance().getTemplateCache(), new TypeReference<List<MessageTemplate>>() {
        });
    }

    /**
     * action true puts the template in place of the one with its templateId (or adds it); false
     * removes the one with its templateId. Returns whether the list changed.
     */
    public static boolean updateCachedTemplates(List<MessageTemplate> templates, MessageTemplate data, boolean action) {
        if (templates == null || data == null) {
            return false;
        }
        // Only the first entry with a matching templateId is touched, and null entries are
        // skipped. For ids [1, 2, 3] and data with id 2, false leaves [1, 3] and true swaps out
        // the second entry.
        for (int i = 0; i < templates.size(); i++) {
            MessageTemplate template = templates.get(i);
            if (template != null && template.templateId == data.templateId) {
                if (action) {
                    templates.set(i, data);
                } else {
                    // Returns right after the removal, so the shifted indexes are never visited.
                    templates.remove(i);
                }
                return true;
            }
        }
        // An unknown id with action false changes nothing and returns false.
        if (action) {
            templates.add(data);
            return true;
        }
        return false;
    }
}
