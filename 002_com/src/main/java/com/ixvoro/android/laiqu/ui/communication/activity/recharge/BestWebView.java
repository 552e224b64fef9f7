/*
 * An activity whose whole content is a WebView created in code, with no layout file. The intent
 * extras give the address and title, and the up arrow closes the screen.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.recharge;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.laiqu.base.net.UrlConfig;

/**
 * The in-app web page (route /web/BestWebActivity): loads the extra "url" (a bare page name is a
 * page of UrlConfig.getWebUrl), titled by the extra "bartitle" when given.
 */
public class BestWebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("bartitle");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // The app's own pages are named without a server (string resources): they are pages of
        // the app's web server.
        webView.loadUrl(url != null && Uri.parse(url).getScheme() == null ? UrlConfig.getWebUrl(url) : url);
        setContentView(webView);
    }

    /** The action bar's up arrow (the manifest's theme shows it) goes back. */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
