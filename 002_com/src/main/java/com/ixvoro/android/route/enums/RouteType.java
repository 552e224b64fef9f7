/*
 * ACTIVITY is the only value, and RouteCenter.complete copies it onto postcards.
 */
package com.ixvoro.android.route.enums;

/**
 * Kind of a route's destination.
 */
public enum RouteType {
    ACTIVITY
}
