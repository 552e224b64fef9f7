/*
 * Request renaming one tag; the constructor takes the tag id first, then the new name.
 */
package com.ixvoro.android.laiqu.model.request.customercare;

public class UpdateTagReqModel {
    public String tagId;
    public String tagName;

    public UpdateTagReqModel(String TagId, String Name) {
        this.tagId = TagId;
        this.tagName = Name;
    }
}
