/*
 * Response carrying a single integer status value.
 */
package com.ixvoro.android.laiqu.model.response;

public class CommunShareShowStatus{

    /**
     * status : 0
     */

    public int status;
}
