/*
 * Wallet response envelope with an error code, a message, typed data and a success flag.
 */
package com.ixvoro.android.laiqu.base.model;

public class WalletResponse<T> {

    public int errorcode;
    public String message;
    public T data;
    public boolean success;

}
