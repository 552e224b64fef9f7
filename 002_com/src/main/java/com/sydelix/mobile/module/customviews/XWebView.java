/*
 * WebView subclass whose every constructor routes the context through getFixedContext before
 * passing it to WebView. On API 21 and 22 the view is built on a context created from a new
 * default Configuration. On other versions the given context is used as is.
 */
package com.sydelix.mobile.module.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class XWebView extends WebView {
    public XWebView(Context context) {
        super(getFixedContext(context));
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public XWebView(Context context, AttributeSet attrs, int defStyle) {
        super(getFixedContext(context), attrs, defStyle);
    }

    /**
     * Forwards to WebView's four-argument constructor, which exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public XWebView(Context context, AttributeSet attrs, int defStyle, int privateBrowsing) {
        super(getFixedContext(context), attrs, defStyle, privateBrowsing);
    }

    public static Context getFixedContext(Context context) {
        // The range runs from LOLLIPOP inclusive to M exclusive, that is API 21 and 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return context.createConfigurationContext(new Configuration());
        return context;
    }
}
