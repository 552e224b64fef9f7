/*
 * Per-bill reject result; agencySign stays true whenever the JSON leaves it out.
 */
package com.ixvoro.android.laiqu.model.response;

public class BillBatchRejectResModel {

    public String billCode;
    public String expressCode;
    public String message;
    public boolean success;
    public boolean agencySign = true;

}
