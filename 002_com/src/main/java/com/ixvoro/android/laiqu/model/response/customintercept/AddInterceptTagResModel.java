/*
 * Holds the intercept id the server returns when an intercept tag is added.
 */
package com.ixvoro.android.laiqu.model.response.customintercept;

public class AddInterceptTagResModel {
    public String interceptId;
}
