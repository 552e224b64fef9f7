package com.ixvoro.android.laiqu.model.response;

/**
 * Description : 多账号绑定返回值信息
 */
public class BindSubAccountVerifyResModel{

    /**
     * isRegistered : 0
     * isAlreadyBind : 0
     * overServiceSiteMax(int): 0-未超过最大绑定网点数, 1-已超过最大绑定网点数
     */

    public int isRegistered;
    public int isAlreadyBind;
    /**
     * Reads as 0, meaning not over the limit, when the response omits it.
     */
    public int overServiceSiteMax;

    public String validateKey;
}
