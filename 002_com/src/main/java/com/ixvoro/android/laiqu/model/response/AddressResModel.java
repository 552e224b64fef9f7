/*
 * Response entry for one address node, linked to its parent through parentId.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 地址信息实体
 */
public class AddressResModel {
    /**
     * Each JsonProperty names the same key as its field, so renaming a field keeps the JSON key
     * unchanged.
     */
    @JsonProperty(value = "id")
    public long id;
    @JsonProperty(value = "name")
    public String name;
    @JsonProperty(value = "parentId")
    public long parentId;

}
