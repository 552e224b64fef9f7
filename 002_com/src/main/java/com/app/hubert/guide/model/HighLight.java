package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * A highlighted area of a guide page.
 */
public interface HighLight {
    /**
     * The highlighted area, in the coordinates of the given view (the guide's parent layout).
     */
    RectF getRect(View target);
}
