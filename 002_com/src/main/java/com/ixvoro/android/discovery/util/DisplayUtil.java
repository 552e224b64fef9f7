/*
 * Converts dp to pixels, rounding to the nearest: 10 dp at density 2.75 is 27.5, plus 0.5 gives
 * 28.
 */
package com.ixvoro.android.discovery.util;

import android.content.Context;

public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dpToPx(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
