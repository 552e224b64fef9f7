/*
 * Request body whose app id and OS type are final initialized fields, so every instance sends the
 * same two values.
 */
package com.ixvoro.android.laiqu.model.request.training;

public class OperationConfigReqModel {
    public final String appId = "laiqu";
    public final int osType = 1;
}
