/*
 * Holds the new tag's id and its creation time, which may be null.
 */
package com.ixvoro.android.laiqu.model.response.customercare;

public class CreateTagResModel {
    public String tagId;
    public Long createTime;
}
