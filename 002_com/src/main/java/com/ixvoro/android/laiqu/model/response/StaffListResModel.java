/*
 * Holds one staff entry: id, nickname, mobile, user code and function count.
 */
package com.ixvoro.android.laiqu.model.response;

public class StaffListResModel {
    public String staffId;
    public String nickName;
    public String mobile;
    public String userCode;
    public int funcItemCount;// 小于1，未配置 ,1有一个功能权限以上
}
