/*
 * Response holding a count and an integer status.
 */
package com.ixvoro.android.laiqu.model.response;

public class DispListCountResModel {

    public int count;
    public int status; //0-未开通，1-已开通
}
