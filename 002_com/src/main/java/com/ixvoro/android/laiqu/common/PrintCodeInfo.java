/*
 * Plain data holder with public code and name fields, no behaviour.
 */
package com.ixvoro.android.laiqu.common;

/**
 * A print code (来取码) the site chose: its code and name.
 */
public class PrintCodeInfo {
    public String code;
    public String name;
}
