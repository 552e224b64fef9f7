/*
 * Store profile with phone, name, id, avatar, mini program link, code image URL and bind time.
 */
package com.ixvoro.android.laiqu.model.response;

public class LQLifeInfoResModel {

    public String phone;
    public String storeName;
    public String miniProgramLink;
    public String wxaCodeUrl;
    public String storeId;
    public String avatarUrl;
    public String bindTime;
}
