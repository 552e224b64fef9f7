/*
 * Marks the agreement as accepted, opens LoginActivity and clicks the first LQURLSpan in the
 * privacy text, which must start BestWebView. It then builds that screen from the same intent and
 * reads the URL its WebView last loaded. That URL is compared with UrlConfig's agreement URL and
 * fetched over HTTP to check status and body. Last, the home menu item must finish the page.
 */
package com.ixvoro.android.laiqu.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.net.UrlConfig;
import com.ixvoro.android.laiqu.ui.communication.activity.recharge.BestWebView;
import com.ixvoro.android.laiqu.util.LQURLSpan;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The user agreement linked under the login form opens in the in-app web page, loaded from the
 * app's server setting (the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementPageTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void agreementLoadsFromTheAppsServer() throws Exception {
        // Set before the login screen is built, so the acceptance is already stored when
        // LoginActivity starts.
        SPConfig2.getInstance().setAgreementAccepted(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView privacy = login.findViewById(R.id.tvPrivacy);
        ((Spanned) privacy.getText()).getSpans(0, privacy.length(), LQURLSpan.class)[0].onClick(privacy);
        // The click starts the next screen asynchronously, so the started activity is awaited
        // rather than read once.
        Intent next = StandIn.awaitStartedActivity();
        assertEquals(BestWebView.class.getName(), next.getComponent().getClassName());

        BestWebView page = Robolectric.buildActivity(BestWebView.class, next).setup().get();
        // The WebView is taken as the first child of the content frame, so this relies on
        // BestWebView's layout placing it there.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // Under Robolectric the shadow only records the loaded URL and fetches nothing, so the
        // page is fetched separately below.
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals(UrlConfig.getWebUrl("agreement.html"), url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Status 200 shows that the server answers at the very URL the WebView was given.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户服务协议"));
        }
        // The action bar's up arrow leaves the page
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }
}
