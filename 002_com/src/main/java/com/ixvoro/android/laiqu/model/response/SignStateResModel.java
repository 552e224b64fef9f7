/*
 * Holds a single state code for signing.
 */
package com.ixvoro.android.laiqu.model.response;

public class SignStateResModel {
    /**
     * 0标认 1重置
     */
    public int state;
}
