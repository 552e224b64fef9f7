/*
 * Request carrying a new nickname, taken from the constructor's name argument.
 */
package com.ixvoro.android.laiqu.model.request;

public class UserNameSettingReqModel {

    public UserNameSettingReqModel(String name){
        this.nickName=name;
    }

    public String nickName;
}
