/*
 * Keeps appcompat's attribute ids under short names, so colours are looked up through the current
 * theme rather than fixed.
 */
package com.ixvoro.android.zview.res.compat.attrs;

/**
 * The theme attributes ZView reads its colours from: appcompat's colorPrimary and colorAccent.
 */
public final class ThemeAttrs {
    public static final int colorPrimary = androidx.appcompat.R.attr.colorPrimary;
    public static final int colorAccent = androidx.appcompat.R.attr.colorAccent;
}
