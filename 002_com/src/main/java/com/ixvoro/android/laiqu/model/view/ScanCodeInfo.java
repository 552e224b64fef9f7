/*
 * A Serializable result of one scan: the code text, an image path and size, and a Coordinate.
 */
package com.ixvoro.android.laiqu.model.view;

import java.io.Serializable;

public class ScanCodeInfo implements Serializable {
    public String scanCode;
    public String imgPath;
    public Coordinate coordinate;
    public int imgWidth;
    public int imgHeight;
}
