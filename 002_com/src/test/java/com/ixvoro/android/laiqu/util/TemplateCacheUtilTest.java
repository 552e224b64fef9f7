/*
 * Seeds the SPConfig2 template cache with two templates as JSON and reads them back through
 * TemplateCacheUtil. It removes template 1 with updateCachedTemplates, stores the list again, and
 * rereads it. updateCachedTemplates changes the list passed to it and returns true; the caller
 * must write the result back itself.
 */
package com.ixvoro.android.laiqu.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TemplateCacheUtilTest {
    @Test
    public void deletedTemplateLeavesTheCachedTemplates() {
        SPConfig2.getInstance().setTemplateCache(JsonUtils.toJson(Arrays.asList(template(1, "取件通知"), template(2, "滞留提醒"))));

        List<MessageTemplate> cached = TemplateCacheUtil.getCachedTemplates();
        // The argument carries only id 1 and a null message, yet template 1 leaves the list, so
        // matching here goes by templateId.
        assertTrue(TemplateCacheUtil.updateCachedTemplates(cached, template(1, null), false));
        SPConfig2.getInstance().setTemplateCache(JsonUtils.toJson(cached));

        List<MessageTemplate> left = TemplateCacheUtil.getCachedTemplates();
        assertEquals(1, left.size());
        assertEquals(2, left.get(0).templateId);
        assertEquals("滞留提醒", left.get(0).message);
    }

    /**
     * Fills only id and message; the test needs no other field.
     */
    private static MessageTemplate template(long id, String message) {
        MessageTemplate template = new MessageTemplate();
        template.templateId = id;
        template.message = message;
        return template;
    }
}
