/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixvoro.android.discovery.db;

public class DbMarker {
}
