/*
 * Gives, for each template id, an exist flag sent as an int by the server.
 */
package com.ixvoro.android.laiqu.model.response.template;

import java.util.List;

public class TemplateBatchExistResModel {
    public List<TemplateExist> templates;

    public static class TemplateExist {
        public long templateId;
        public int exist;
    }
}
