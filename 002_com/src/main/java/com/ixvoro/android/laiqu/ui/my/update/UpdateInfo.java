/*
 * Holds one release that check() fills in; downloadUrl is already resolved against the base URL.
 */
package com.ixvoro.android.laiqu.ui.my.update;

/**
 * A release the update server offers: whether to prompt the user, its version, description and
 * where its package is.
 */
public class UpdateInfo {
    /** The server asks for the update prompt. */
    public boolean showDialog;
    public String versionName;
    public int versionCode;
    public String downloadUrl;
    public String description;
}
