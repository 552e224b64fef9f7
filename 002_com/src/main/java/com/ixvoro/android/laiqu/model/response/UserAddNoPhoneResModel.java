/*
 * Holds the staff id, name and user code returned when adding a user without a phone.
 */
package com.ixvoro.android.laiqu.model.response;

public class UserAddNoPhoneResModel {

    public String staffId;
    public String name;
    public String userCode;
}
