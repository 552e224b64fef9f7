/*
 * Request carrying one key passed to its only constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class EmployeeInfoByKeyReqModel {
    public String key;

    public EmployeeInfoByKeyReqModel(String key) {
        this.key = key;
    }
}
