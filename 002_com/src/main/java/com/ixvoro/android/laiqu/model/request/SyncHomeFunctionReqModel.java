/*
 * Sends a version string, with system set to Android by default.
 */
package com.ixvoro.android.laiqu.model.request;

public class SyncHomeFunctionReqModel {
    public String version;
    public String system = "Android";
}
