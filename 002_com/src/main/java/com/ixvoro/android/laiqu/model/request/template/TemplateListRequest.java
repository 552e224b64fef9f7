/*
 * Request body with a user id and a boxed type value that stays null when not set.
 */
package com.ixvoro.android.laiqu.model.request.template;

public class TemplateListRequest {
    public String userId;
    public Integer type;
}
