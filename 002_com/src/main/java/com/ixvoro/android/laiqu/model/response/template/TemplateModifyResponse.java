/*
 * Holds the int result code and the message of a template change.
 */
package com.ixvoro.android.laiqu.model.response.template;

public class TemplateModifyResponse {
    public int result;
    public String message;
}
