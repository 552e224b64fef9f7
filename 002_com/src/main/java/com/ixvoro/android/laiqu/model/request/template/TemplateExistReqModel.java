/*
 * Request body pairing a numeric template id with a template type string, both set by the
 * constructor.
 */
package com.ixvoro.android.laiqu.model.request.template;

public class TemplateExistReqModel {
    public long templateId;
    public String templateType;

    public TemplateExistReqModel(long templateId, String templateType) {
        this.templateId = templateId;
        this.templateType = templateType;
    }
}
