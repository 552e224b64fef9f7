/*
 * Holds a rejected template's id and content, and can be serialized.
 */
package com.ixvoro.android.laiqu.model.response.template;

import java.io.Serializable;

public class TemplateRejectResModel implements Serializable {
    public String templateId; // 圆通短信模板Id
    public String content; // 圆通短信模板的原因码
}
