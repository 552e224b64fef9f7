/*
 * Holds three public, mutable integer barcode settings, stored by the constructor without any
 * range checks.
 */
package com.ixvoro.android.bsprinter.common;

/**
 * <p>
 * 条形码
 */
public class Barcode {
    public int narrow, ratio, height;

    public Barcode(int narrow, int ratio, int height) {
        this.narrow = narrow;
        this.ratio = ratio;
        this.height = height;
    }
}
