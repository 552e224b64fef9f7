/*
 * Request naming the customer tag to delete by its id.
 */
package com.ixvoro.android.laiqu.model.request.customercare;

public class DeleteTagReqModel {
    public String  tagId ;

    public DeleteTagReqModel(String tagId) {
        this.tagId = tagId;
    }
}
