/*
 * Records whether something was submitted and the millisecond timestamp when it was last shown.
 */
package com.ixvoro.android.laiqu.model.view;

public class CloseDateConfig {
    //是否已提交
    public boolean isSubmit;
    //上次显示的时间戳
    public long lastShowMills;

    /**
     * Leaves isSubmit false and lastShowMills 0, the Java defaults.
     */
    public CloseDateConfig() {
    }

    public CloseDateConfig(boolean isSubmit, long lastShowMills) {
        this.isSubmit = isSubmit;
        this.lastShowMills = lastShowMills;
    }
}
