package com.ixvoro.android.laiqu.model.response;

/**
 * Description : 查询授权状态
 */
public class AuthQueryResModel{

    /**
     * status : 0
     */

    public int status;//0=未授权，1=已授权，2=授权过期
}
