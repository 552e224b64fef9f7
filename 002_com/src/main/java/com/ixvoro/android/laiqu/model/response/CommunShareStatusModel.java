/*
 * Response holding one integer status, with its values noted below.
 */
package com.ixvoro.android.laiqu.model.response;

public class CommunShareStatusModel{

    /**
     * status : 0
     */

    public int status;//0-未开通，1-已开通
}
