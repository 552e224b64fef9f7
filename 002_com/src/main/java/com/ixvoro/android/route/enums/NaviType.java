/*
 * Navigation modes; Postcard uses KEEPALL, REPLACE and REPLACEALL.
 */
package com.ixvoro.android.route.enums;

/**
 * How a navigation treats the tracked activities.
 */
public enum NaviType {
    KEEPALL,
    REPLACE,
    REPLACEALL,
    ROLLBACK
}
