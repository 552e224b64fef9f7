/*
 * Per-bill result with success flag and message, without any receiver fields.
 */
package com.ixvoro.android.laiqu.model.response;

public class BillBatchCancleResModel {

    public String billCode;
    public String expressCode;
    public String message;
    public boolean success;

}
