/*
 * Opens a chat link inside the app, in a WebView that fills the screen. start() packs the link and
 * its context into extras, and onCreate reads only the title, for the action bar, and the link, to
 * load. Back, from the key or the action bar's up arrow, first steps back through the pages
 * visited in the WebView. Only when no page is left does it pass back to the activity and close
 * the screen.
 */
package com.ixvoro.android.discovery.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import com.ixvoro.android.discovery.ui.base.BaseActivity;

/**
 * Shows a link from a chat message in the app. The extras keep what the page was opened from:
 * title, description, image and source.
 */
public class WebActivity extends BaseActivity {

    public static void start(Context context, String title, String desc, String imgLink, String link, String source) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("imgLink", imgLink);
        intent.putExtra("link", link);
        intent.putExtra("source", source);
        // A context that is not an Activity, such as the application, has no task to start into,
        // so Android requires FLAG_ACTIVITY_NEW_TASK here or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // Without a WebViewClient, links tapped in the page would be handed to an external browser
        // instead of loading here.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            String title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                actionBar.setTitle(title);
            }
        }
        String link = getIntent().getStringExtra("link");
        if (!TextUtils.isEmpty(link)) {
            webView.loadUrl(link);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
