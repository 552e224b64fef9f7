package com.ixvoro.android.laiqu.model.response;

public class AuthListResModel{
    /**
     * code : EXS001
     * name : 顺丰
     * status : 0
     */

    public String code;
    public String name;
    /**
     * A missing status reads as 0, the unauthorized value.
     */
    public int status;//0=未授权，1=已授权
}
