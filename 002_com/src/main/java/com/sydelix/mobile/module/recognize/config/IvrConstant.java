/*
 * Public constants naming the speech service's application id, key and secret, all fixed at
 * compile time.
 */
package com.sydelix.mobile.module.recognize.config;

/**
 * The speech service's application credentials. None are held here: the speech engine in this
 * build is the stand-in of stubs/sdk, which needs none.
 */
public class IvrConstant {
    public static final String BD_APP_ID = "";
    public static final String BD_APP_KEY = "";
    public static final String BD_APP_SECRET = "";
}
