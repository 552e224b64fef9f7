/*
 * Response holding validataKey and employeeCode strings.
 */
package com.ixvoro.android.laiqu.model.response;

public class GetBexrunnerUserInfoResModel {

    public String validataKey;
    public String employeeCode;

}
