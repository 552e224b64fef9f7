/*
 * Holds one rejection entry as a code and a display name.
 */
package com.ixvoro.android.laiqu.base.model;

public class Rejection {

    public String code;
    public String name;
}
