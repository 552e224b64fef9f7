/*
 * Request body carrying an operation string and one MessageTemplate to apply it to.
 */
package com.ixvoro.android.laiqu.model.request.template;

import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TemplateModifyRequest {
    public String operation; //操作 add insert delete modify
    /**
     * Serialized under the JSON key template rather than the field name, so renaming this field
     * does not change what is sent.
     */
    @JsonProperty(value = "template")
    public MessageTemplate messageTemplate;
}
