/*
 * A chainable route request. Extras and a transition are added with the with methods, and then a
 * navigate method passes the postcard to RouteCore together with a navigation type, an activity or
 * null, and a request code that is -1 unless one is given.
 */
package com.ixvoro.android.route;

import android.app.Activity;
import android.os.Bundle;

import com.ixvoro.android.route.enums.NaviType;
import com.ixvoro.android.route.model.RouteMeta;

import java.io.Serializable;

/**
 * A route being built: path and group, the extras for the destination and the transition. The
 * destination and type are filled in when it is navigated.
 */
public final class Postcard extends RouteMeta {
    private Bundle mBundle;
    /**
     * Starts at -1, and nothing in this class changes it.
     */
    private int flags = -1;
    /**
     * Both animations stay 0 unless withTransition sets them.
     */
    private int enterAnim;
    private int exitAnim;

    public Postcard(String path, String group) {
        super(null, null, path, group);
        // Each new postcard starts with its own empty bundle.
        this.mBundle = new Bundle();
    }

    public Bundle getExtras() {
        return mBundle;
    }

    public int getFlags() {
        return flags;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    /**
     * The with methods write into the current bundle and return this for chaining; a repeated key
     * keeps the last value.
     */
    public Postcard withString(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        mBundle.putBoolean(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        mBundle.putSerializable(key, value);
        return this;
    }

    /**
     * Replaces the extras set so far with the given bundle.
     */
    public Postcard withBundle(Bundle bundle) {
        if (null != bundle) {
            // The bundle is held as given, not copied, so later with calls write into the caller's
            // bundle; a null bundle keeps the current extras.
            mBundle = bundle;
        }
        return this;
    }

    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    /**
     * Starts the destination from the top tracked activity.
     */
    public Object navigate() {
        // No activity, no request code (-1) and no callback are passed.
        return RouteCore.getInstance().navigate(null, NaviType.KEEPALL, this, -1, null);
    }

    /**
     * Navigates as REPLACE: the destination takes the place of the top tracked activity, which is
     * finished; the transition is applied to the given activity.
     */
    public Object navigateFrom(Activity activity) {
        return RouteCore.getInstance().navigate(activity, NaviType.REPLACE, this, -1, null);
    }

    public Object navigateForResult(Activity activity, int requestCode) {
        return RouteCore.getInstance().navigate(activity, NaviType.KEEPALL, this, requestCode, null);
    }

    /**
     * Navigates as REPLACEALL: the tracked activities give way to the destination.
     */
    public Object navigateClearTask() {
        return RouteCore.getInstance().navigate(null, NaviType.REPLACEALL, this, -1, null);
    }
}
