/*
 * Address request under a parent id: only parentId is written to JSON.
 */
package com.ixvoro.android.laiqu.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class AddressReqModel {
    public AddressReqModel(String parentId, int mType) {
        this.parentId = parentId;
        this.mType = mType;
    }

    @JsonProperty(value = "parentId")
    public String parentId;

    @JsonIgnore
    public int mType;
}
