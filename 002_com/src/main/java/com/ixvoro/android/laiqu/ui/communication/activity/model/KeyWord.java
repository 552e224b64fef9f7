/*
 * A plain holder of one template keyword with its key, value and defaultValue.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.model;

/**
 * 模板关键字
 */
public class KeyWord {
    public String key;
    public String value;
    public String defaultValue;
}
