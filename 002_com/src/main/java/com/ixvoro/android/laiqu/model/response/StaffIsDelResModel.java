/*
 * Holds whether a given staff id has been deleted.
 */
package com.ixvoro.android.laiqu.model.response;

public class StaffIsDelResModel {
    public String staffId; // 判断的员工id
    public int isDelete; // 是否被删除
}
