/*
 * Request carrying the name for a new customer tag.
 */
package com.ixvoro.android.laiqu.model.request.customercare;

public class CreateTagReqModel {
    public String tagName;

    public CreateTagReqModel(String name) {
        this.tagName = name;
    }
}
