/*
 * Per-bill result of a batch cancel, with success flag and message, receiver details and a
 * doProblem flag.
 */
package com.ixvoro.android.laiqu.model.response;

public class BillBatchCancelResModel {

    public String billCode;
    public String expressCode;
    public String message;
    public boolean success;

    public String expressName;
    public String receiverName;
    public String receiverPhone;
    /**
     * doProblem : false
     */
    public boolean doProblem;

}
