/*
 * Mutable x, y pair; both fields can change after construction.
 */
package com.ixvoro.android.bsprinter.common;

/**
 * A print position in printer dots.
 */
public class Coordinate {
    public int x;
    public int y;

    public Coordinate(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
