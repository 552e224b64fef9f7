/*
 * Paging request for the user list, with page index and page size both supplied by the
 * constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class UserManageReqModel {

    /**
     * 当前页
     */
    public int page;

    /**
     * 每页个数
     */
    public int size;

    public UserManageReqModel(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
