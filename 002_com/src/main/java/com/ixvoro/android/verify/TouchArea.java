/*
 * Holds a touch point whose x and y serialize as centerX and centerY, plus a square hit area of
 * the given radius around it.
 */
package com.ixvoro.android.verify;

import android.graphics.RectF;

import com.google.gson.annotations.SerializedName;

class TouchArea {

    @SerializedName("centerX")
    public float x;
    @SerializedName("centerY")
    public float y;

    /**
     * Being transient, the bounds are excluded from serialization. They stay null until setCenter
     * runs, and contains needs them.
     */
    private transient RectF bounds;

    void setCenter(float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.bounds = new RectF(x - radius, y - radius, x + radius, y + radius);
    }

    boolean contains(float x, float y) {
        return this.bounds.contains(x, y);
    }
}
