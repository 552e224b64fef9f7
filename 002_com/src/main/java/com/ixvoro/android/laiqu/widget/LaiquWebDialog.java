/*
 * Shows a single page in a WebView that fills the dialog.
 */
package com.ixvoro.android.laiqu.widget;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A dialog that shows one web page.
 */
public class LaiquWebDialog extends Dialog {

    public LaiquWebDialog(Context context, String url) {
        super(context);
        WebView webView = new WebView(context);
        // A plain WebViewClient keeps link taps inside this WebView instead of passing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        setContentView(webView);
    }
}
