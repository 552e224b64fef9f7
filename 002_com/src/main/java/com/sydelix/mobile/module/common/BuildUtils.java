/*
 * Decides the host app by package prefix: any package starting with the constant, including a
 * suffixed variant such as one ending in ".debug", counts as that host, and isWlllApp is just the
 * negation.
 */
package com.sydelix.mobile.module.common;

import android.content.Context;

/**
 * Which app the module runs in: inside the parcel-station app (its package) or on its own.
 */
public class BuildUtils {

    private static final String LAIQU_PACKAGE = "com.ixvoro.android.laiqu";

    public static boolean isLaiQuApp(Context context) {
        return context.getPackageName().startsWith(LAIQU_PACKAGE);
    }

    public static boolean isWlllApp(Context context) {
        return !isLaiQuApp(context);
    }
}
