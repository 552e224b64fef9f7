/*
 * Extends the ConstraintLayout Guideline with no added behavior; each of its three constructors
 * only passes its arguments to the matching superclass constructor.
 */
package com.ixvoro.android.kit.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Guideline extends androidx.constraintlayout.widget.Guideline {
    public Guideline(Context context) {
        super(context);
    }

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Guideline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
