/*
 * Builds ReChargeActivity with a package and a service site in its intent, picks Alipay and pays,
 * then waits for the started activity whose data URI carries the payment page in its qrcode
 * parameter. It reads that page over HTTP and asks the wallet API for the order's status, once
 * before and once after billing.setPaid. Both the page text and the status number must change
 * together. The order number is the billing backend's first recorded order, so the test relies on
 * this payment being the only one.
 */
package com.ixvoro.android.laiqu.ui.communication;

import static com.ixvoro.android.laiqu.StandIn.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.model.request.OrderStatusRequest;
import com.ixvoro.android.laiqu.model.response.PackageListModel;
import com.ixvoro.android.laiqu.ui.communication.activity.recharge.ReChargeActivity;
import com.ixvoro.stub.server.BillingBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Buying a message package with Alipay on the purchase screen: the payment goes to the billing
 * stand-in, whose page the Alipay app would open, and stays unpaid until the test pays it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReChargePaymentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void alipayPaymentStaysUnpaidUntilTheTestPaysIt() throws Exception {
        // Logged in before the activity is built, so the screen starts with an account in place.
        StandIn.loginAtSite();
        PackageListModel pack = new PackageListModel();
        pack.packageId = "PK01";
        pack.packageName = "短信套餐300条";
        pack.price = 15;
        pack.smsNumber = 300;
        UserInfo.OpenService site = new UserInfo.OpenService();
        site.serviceProvideCode = "SP01";
        site.serviceSiteCode = "SS0001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReChargeActivity.class)
                .putExtra("data", pack).putExtra("serviceinfo", site);
        ReChargeActivity activity = Robolectric.buildActivity(ReChargeActivity.class, intent).setup().get();

        activity.findViewById(R.id.cbAlipay).performClick();
        activity.findViewById(R.id.btnPay).performClick();
        // The payment is started asynchronously, so the started activity is waited for rather than
        // read once.
        Intent alipay = awaitValue(() -> shadowOf(activity).getNextStartedActivity());
        // The qrcode query parameter holds the page URL, and Uri.parse decodes it from the data
        // string.
        String page = Uri.parse(alipay.getDataString()).getQueryParameter("qrcode");
        BillingBackend billing = standIn.server().getBillingBackend();
        // get(0) takes the first order the billing backend recorded; with a single payment in this
        // test, that is this payment's order.
        String order = billing.orderNumbers().get(0);
        // The page text is passed as the assertion message, so a failure shows what was served.
        assertTrue(page, read(page).contains("待支付"));
        // The status is 0 while unpaid; after setPaid it must read 1.
        assertEquals(0, rechargeStatus(order));

        billing.setPaid(order);
        assertEquals(1, rechargeStatus(order));
        assertTrue(read(page).contains("已支付"));
    }

    /** The order's status as the purchase screen polls it. */
    private static int rechargeStatus(String orderNumber) {
        OrderStatusRequest request = new OrderStatusRequest();
        request.orderNumber = orderNumber;
        ApiClient api = new ApiClient();
        // Builds a fresh ApiClient and blocks on the first emission of the RxJava observable, so
        // the call runs on the test thread. An error in the stream is rethrown by blockingFirst
        // and fails the test.
        return api.getWalletApi().getRechargeStatus(api.buildJsonBody(request)).blockingFirst().result.status;
    }

    private static String read(String url) throws Exception {
        // try-with-resources closes the stream even when reading fails. readAllBytes reads until
        // end of stream.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
