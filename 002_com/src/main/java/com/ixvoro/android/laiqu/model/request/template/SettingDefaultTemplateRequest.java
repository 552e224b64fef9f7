/*
 * Request body that names a template by its numeric id, with a boxed sort value that may be left
 * null.
 */
package com.ixvoro.android.laiqu.model.request.template;

public class SettingDefaultTemplateRequest {
    public long templateId;
    public Integer sort; //模板类型
}
