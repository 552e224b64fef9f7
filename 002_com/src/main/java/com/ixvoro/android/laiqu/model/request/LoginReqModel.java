/*
 * Holds a user name and a password; the empty constructor leaves both null so they can be assigned
 * later.
 */
package com.ixvoro.android.laiqu.model.request;

public class LoginReqModel {
    public String userName;
    public String password;

    public LoginReqModel() {

    }

    public LoginReqModel(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

}
