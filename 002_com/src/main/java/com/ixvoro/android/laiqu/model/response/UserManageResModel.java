/*
 * Holds a page of staff entries with totals and the staff limit.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

/**
 * 查询当前激活人已添加的工号列表
 */
public class UserManageResModel {
    public List<StaffListResModel> rows;
    public int total;
    public int records;
    /**
     * Holds the maximum number of staff allowed.
     */
    public int staffMax;
}
