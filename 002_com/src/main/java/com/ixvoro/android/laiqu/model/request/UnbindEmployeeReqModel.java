/*
 * Wraps one employee code; the empty constructor leaves it null.
 */
package com.ixvoro.android.laiqu.model.request;

public class UnbindEmployeeReqModel {
    public String employeeCode;

    public UnbindEmployeeReqModel() {
    }

    public UnbindEmployeeReqModel(String employeeCode) {
        this.employeeCode = employeeCode;
    }
}
