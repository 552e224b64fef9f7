/*
 * Response record of an id, a name and a parentId; the numbers default to 0.
 */
package com.ixvoro.android.laiqu.model.response;

/**
 * 区域信息实体
 */
public class DistrictResModel {
    public long id;
    public String name;
    public long parentId;
}
